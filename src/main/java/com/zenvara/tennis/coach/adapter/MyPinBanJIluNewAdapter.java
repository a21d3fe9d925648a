/*
 * Binds SplicingSearchVosBean records into RecyclerView rows through the AutoRVAdapter base. Each
 * row holds a collapsible ExpansionLayout whose body lists the record's items through a nested
 * MyPinBanRecordInfoAdapter. The ExpansionLayouts of all bound rows are registered in one
 * ExpansionLayoutCollection, which is set to keep at most one of them open. Taps on the action
 * button go to the listener inherited from the base adapter, together with the position and an
 * action code.
 */
package com.zenvara.tennis.coach.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.base.AutoRVAdapter;
import com.zenvara.tennis.coach.base.ViewHolder;
import com.zenvara.tennis.coach.bean.SplicingSearchBean;
import com.github.florent37.expansionpanel.ExpansionLayout;
import com.github.florent37.expansionpanel.viewgroup.ExpansionLayoutCollection;

import java.util.List;

public class MyPinBanJIluNewAdapter extends AutoRVAdapter {

    Context context;
    List<SplicingSearchBean.SplicingSearchVosBean> list;

    public MyPinBanJIluNewAdapter(Context mContex, List<SplicingSearchBean.SplicingSearchVosBean> mList) {
        super(mContex, mList);
        context = mContex;
        list = mList;
        // expansionsCollection already exists at this point because field initializers run before
        // the constructor body. openOnlyOne makes expanding one registered layout collapse the
        // others.
        expansionsCollection.openOnlyOne(true);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_mypinban_jilu_new;
    }


    /**
     * These view fields are shared by all rows. assignViews repoints them at the row being bound,
     * so they only refer to the right row inside onBindViewHolder.
     */
    private TextView tvVenueName;
    private TextView tvPinBanState;
    private TextView tvValue;
    private TextView tvNo;
    private TextView tvCreateTime;
    private AppCompatImageView ivDown;
    private RecyclerView rvList;
    private TextView btCancle;
    private ExpansionLayout expansionLayout;
    private final ExpansionLayoutCollection expansionsCollection = new ExpansionLayoutCollection();

    private void assignViews(View convertView) {
        tvVenueName = convertView.findViewById(R.id.tvVenueName);
        tvPinBanState = convertView.findViewById(R.id.tvPinBanState);
        tvValue = convertView.findViewById(R.id.tvValue);
        tvNo = convertView.findViewById(R.id.tvNo);
        tvCreateTime = convertView.findViewById(R.id.tvCreateTime);
        ivDown = convertView.findViewById(R.id.ivDown);
        rvList = convertView.findViewById(R.id.rvList);
        btCancle = convertView.findViewById(R.id.btCancle);
        expansionLayout = convertView.findViewById(R.id.expansionLayout);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Must come first, because until it runs every field used below still refers to the row
        // that was bound last.
        assignViews(holder.getConvertView());

        // Each bind registers this row's layout with the collection and then collapses it without
        // animation, so a recycled row never appears already open.
        expansionsCollection.add(expansionLayout);
        expansionLayout.collapse(false);

        // Final so that the click listener reads this record's state at tap time.
        final SplicingSearchBean.SplicingSearchVosBean searchVosBean = list.get(position);
        tvVenueName.setText(searchVosBean.getVenuesName());

        // Visible before the branches. State 1 gets the filled cancel style, states 2, 3 and 4 get
        // the outlined delete style, and any other state leaves the status label empty.
        btCancle.setVisibility(View.VISIBLE);
        String state = "";
        if (searchVosBean.getState() == 1) {
            btCancle.setText("取消拼班");
            btCancle.setBackgroundResource(R.drawable.bg_action_button_orange);
            btCancle.setTextColor(context.getResources().
                    getColor(R.color.white));
            state = "拼班中";
        } else if (searchVosBean.getState() == 2) {
            btCancle.setText("删除记录");
            btCancle.setBackgroundResource(R.drawable.bg_action_button_round_orange);
            btCancle.setTextColor(context.getResources().
                    getColor(R.color.orange));
            btCancle.setVisibility(View.VISIBLE);
            state = "已成班";
        } else if (searchVosBean.getState() == 3) {
            btCancle.setText("删除记录");
            btCancle.setBackgroundResource(R.drawable.bg_action_button_round_orange);
            btCancle.setTextColor(context.getResources().
                    getColor(R.color.orange));
            state = "已取消";
        } else if (searchVosBean.getState() == 4) {
            btCancle.setText("删除记录");
            btCancle.setBackgroundResource(R.drawable.bg_action_button_round_orange);
            btCancle.setTextColor(context.getResources().
                    getColor(R.color.orange));
            state = "未成功";
        }

        tvPinBanState.setText(state);

        // For example, a product venue X, court type Y and 90 minutes produce "X Y 90分/节".
        tvValue.setText(searchVosBean.getProductVenuesName() + " " + searchVosBean.getCourtTypeName() + " " + searchVosBean.getMinutes() + "分/节");
        tvNo.setText("拼班编号：" + searchVosBean.getSn());
        tvCreateTime.setText("创建时间：" + searchVosBean.getAddTime());

        // A new layout manager and a new nested adapter are set on each bind, so the inner list
        // always shows this record's items along with its getNum value.
        rvList.setLayoutManager(new LinearLayoutManager(context));
        MyPinBanRecordInfoAdapter madapter = new MyPinBanRecordInfoAdapter(context, searchVosBean.getSplicingItemSearchVos(), searchVosBean.getNum());
        rvList.setAdapter(madapter);

        // State 1 sends action 1 and states 2, 3 and 4 send action 3. Nothing is sent for any
        // other state or when no listener is set.
        btCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapterListener != null) {
                    if (searchVosBean.getState() == 1) {
                        adapterListener.itemListener(position, 1);
                    } else if (searchVosBean.getState() == 2) {
                        adapterListener.itemListener(position, 3);
                    } else if (searchVosBean.getState() == 3) {
                        adapterListener.itemListener(position, 3);
                    } else if (searchVosBean.getState() == 4) {
                        adapterListener.itemListener(position, 3);
                    }

                }
            }
        });
    }
}
