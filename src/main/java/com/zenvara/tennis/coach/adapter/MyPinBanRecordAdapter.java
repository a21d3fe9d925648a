/*
 * Binds each class-joining record into an item_mypinban_record row with header texts, a state
 * label and an action button chosen by the record's state code. It also shows a nested list of the
 * record's sessions that expands or collapses. Each bind builds a fresh MyPinBanRecordInfoAdapter
 * from the record's item list and its num value. Expansion follows the bean's selected flag:
 * tapping the arrow only reports the position and the wanted flag to ChuckListener, so the caller
 * must update the bean and rebind for the row to change. The action button reports through the
 * inherited adapterListener.
 */
package com.zenvara.tennis.coach.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.base.AutoRVAdapter;
import com.zenvara.tennis.coach.base.ViewHolder;
import com.zenvara.tennis.coach.bean.SplicingSearchBean;

import java.util.List;

public class MyPinBanRecordAdapter extends AutoRVAdapter {


    private TextView tvVenueName;
    private TextView tvPinBanState;
    private TextView tvValue;
    private TextView tvNo;
    private TextView tvCreateTime;
    private ImageView ivDown;
    private View line;
    private RecyclerView rvList;
    private Button btCancle;
    Context context;
    List<SplicingSearchBean.SplicingSearchVosBean> list;

    public MyPinBanRecordAdapter(Context context, List<SplicingSearchBean.SplicingSearchVosBean> list) {
        super(context, list);
        this.context = context;
        this.list = list;
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_mypinban_record;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        assignViews(holder.getConvertView());
        SplicingSearchBean.SplicingSearchVosBean searchVosBean = list.get(position);

        tvVenueName.setText(searchVosBean.getVenuesName());
        // Visibility is reset to visible on every bind because rows are recycled, and none of the
        // branches below hides the button.
        btCancle.setVisibility(View.VISIBLE);
        String state;
        // State codes 1 to 4 pick the label and the button. Code 1 offers cancelling on
        // bg_action_button_orange with white text. Codes 2, 3 and 4 offer deleting the record on
        // bg_action_button_round_orange with orange text.
        if (searchVosBean.getState() == 1) {
            state = "拼班中";
            btCancle.setText("取消拼班");
            btCancle.setBackgroundResource(R.drawable.bg_action_button_orange);
            btCancle.setTextColor(context.getResources().getColor(R.color.white));
        } else if (searchVosBean.getState() == 2) {
            state = "已成班";
            btCancle.setText("删除记录");
            btCancle.setBackgroundResource(R.drawable.bg_action_button_round_orange);
            btCancle.setTextColor(context.getResources().getColor(R.color.orange));
            btCancle.setVisibility(View.VISIBLE);
        } else if (searchVosBean.getState() == 3) {
            state = "已取消";
            btCancle.setText("删除记录");
            btCancle.setBackgroundResource(R.drawable.bg_action_button_round_orange);
            btCancle.setTextColor(context.getResources().getColor(R.color.orange));

        } else if (searchVosBean.getState() == 4) {
            state = "未成功";
            btCancle.setText("删除记录");
            btCancle.setBackgroundResource(R.drawable.bg_action_button_round_orange);
            btCancle.setTextColor(context.getResources().getColor(R.color.orange));

        } else {
            // Codes outside 1 to 4 give an empty label.
            state = "";
        }
        tvPinBanState.setText(state);
        // Joins the product name, court type name and minutes with single spaces and ends with the
        // per-session unit. For example, minutes 60 ends the text with 60分/节.
        tvValue.setText(searchVosBean.getProductVenuesName()
                + " " + searchVosBean.getCourtTypeName() + " " + searchVosBean.getMinutes() + "分/节");
        tvNo.setText("拼班编号：" + searchVosBean.getSn());
        tvCreateTime.setText("创建时间：" + searchVosBean.getAddTime());
        // A new layout manager and nested adapter are made on every bind, because a recycled row
        // may still hold another record's sessions.
        rvList.setLayoutManager(new LinearLayoutManager(context));
        // num becomes the nested adapter's seat count, which sets its grid columns and empty-seat
        // padding.
        MyPinBanRecordInfoAdapter adapter = new MyPinBanRecordInfoAdapter(context, searchVosBean.getSplicingItemSearchVos(), searchVosBean.getNum());
        rvList.setAdapter(adapter);
        // The arrow's selected state and the visibility of the divider and nested list all follow
        // the same flag.
        ivDown.setSelected(searchVosBean.isSelected());
        setVivable(searchVosBean.isSelected());
        ivDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != chuckListener) {
                    // Sends the inverse of the current flag; nothing in this adapter changes the
                    // bean itself.
                    chuckListener.chuck(position, !searchVosBean.isSelected());
                }
            }
        });

        btCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != adapterListener) {
                    // Maps the state to an action code: 1 for state 1, and 3 for states 2, 3 and
                    // 4. Any other state sends nothing.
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

    private void assignViews(View view) {
        tvVenueName = view.findViewById(R.id.tvVenueName);
        tvPinBanState = view.findViewById(R.id.tvPinBanState);
        tvValue = view.findViewById(R.id.tvValue);
        tvNo = view.findViewById(R.id.tvNo);
        tvCreateTime = view.findViewById(R.id.tvCreateTime);
        ivDown = view.findViewById(R.id.ivDown);
        // This id comes from the com.zenvara.eshow resource class rather than the app's own R.
        line = view.findViewById(com.zenvara.eshow.R.id.line);
        rvList = view.findViewById(R.id.rvList);
        btCancle = view.findViewById(R.id.btCancle);
    }


    /**
     * GONE rather than INVISIBLE, so a collapsed row takes no space for the divider or the nested
     * list.
     */
    private void setVivable(boolean selected) {
        line.setVisibility(selected ? View.VISIBLE : View.GONE);
        rvList.setVisibility(selected ? View.VISIBLE : View.GONE);
    }

    ChuckListener chuckListener;

    /**
     * Callback for the expand arrow: pos is the adapter position and select is the requested
     * expanded state.
     */
    public interface ChuckListener {
        void chuck(int pos, boolean select);
    }

    public void setChuckListener(ChuckListener chuckListener) {
        this.chuckListener = chuckListener;
    }
}
