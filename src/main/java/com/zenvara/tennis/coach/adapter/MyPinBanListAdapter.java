/*
 * Binds each splicing-card entry from the supplied list into an item_my_pinban_list row and sends
 * taps on that row to an AdapterListener. onBindViewHolder first calls assignViews so the view
 * fields point at the row being bound. It then fills the texts, styles the join button from the
 * card count, and installs click handlers that capture the row's bean. The listener is optional
 * and is set through setAdapterListener; until it is set, taps do nothing.
 */
package com.zenvara.tennis.coach.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.base.AutoRVAdapter;
import com.zenvara.tennis.coach.base.ViewHolder;
import com.zenvara.tennis.coach.bean.MyPinBanCardListBean;

import java.util.List;

public class MyPinBanListAdapter extends AutoRVAdapter {


    /**
     * These view fields are shared by every row. assignViews overwrites them on each bind, so they
     * refer only to the row bound most recently and should not be read outside onBindViewHolder.
     */
    private LinearLayout llRight;
    private RelativeLayout llbg;
    private RelativeLayout rlBottom;
    private TextView tvBuyInfo;
    private ImageView ivImg;
    private TextView tvVenueName;
    private TextView tvCardName;
    private TextView tvCardType;
    private TextView tvCardSize;
    private Button btBuy;
    private Button btPinBan;
    private TextView tvSee;
    private TextView tvHaveSize;
    Context context;
    /**
     * Keeps the list reference given to the constructor; onBindViewHolder reads it by adapter
     * position.
     */
    List<MyPinBanCardListBean.SplicingCardSearchVosBean> list;

    public MyPinBanListAdapter(Context context, List list) {
        super(context, list);
        this.context = context;
        this.list = list;
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_my_pinban_list;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Must run first, since every view reference used below comes from it.
        assignViews(holder.getConvertView());
        MyPinBanCardListBean.SplicingCardSearchVosBean vosBean = list.get(position);
        // setFlags replaces all of the paint's flags with the underline flag alone, which is why
        // anti-aliasing is turned back on right after.
        tvBuyInfo.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvBuyInfo.getPaint().setAntiAlias(true);//抗锯齿


        tvVenueName.setText(vosBean.getVenuesName());
        tvCardName.setText(vosBean.getProductVenuesName());
        tvCardType.setText("拼班卡");
        // Appending an empty string turns the int count into text; an int passed directly would be
        // taken as a string resource id.
        tvCardSize.setText(vosBean.getNum() + "");

        // A count of zero shows the join button in gray. The click handler below checks the same
        // count, so a tap in that state is ignored.
        if (vosBean.getNum() == 0) {
            btPinBan.setBackgroundResource(R.drawable.bg_round_gray);
            btPinBan.setTextColor(context.getResources().getColor(R.color.textColorLight));
        } else {

            btPinBan.setBackgroundResource(R.drawable.bg_round_blue);
            btPinBan.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        }

        tvHaveSize.setText(vosBean.getSplicingNum() + "");

        tvSee.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvSee.getPaint().setAntiAlias(true);//抗锯齿

        // Each handler captures this row's bean at bind time. Rebinding a recycled row replaces
        // the handlers, so a tap reports the bean last shown in that row.
        btBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.goBuy(vosBean);
                }
            }
        });

        btPinBan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button stays clickable when the count is 0, so this check is what keeps
                // goPinBan from firing for an empty card.
                if (null != listener && vosBean.getNum() != 0) {
                    listener.goPinBan(vosBean);
                }
            }
        });

        rlBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.seeJiLu(vosBean);
                }
            }
        });

        tvBuyInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.info(vosBean);
                }
            }
        });
    }


    private void assignViews(View view) {
        llbg = view.findViewById(R.id.llbg);
        rlBottom = view.findViewById(R.id.rlBottom);
        tvBuyInfo = view.findViewById(R.id.tvBuyInfo);
        ivImg = view.findViewById(R.id.ivImg);
        tvVenueName = view.findViewById(R.id.tvVenueName);
        tvCardName = view.findViewById(R.id.tvCardName);
        tvCardType = view.findViewById(R.id.tvCardType);
        llRight = view.findViewById(R.id.llRight);
        btBuy = view.findViewById(R.id.btBuy);
        btPinBan = view.findViewById(R.id.btPinBan);
        tvCardSize = view.findViewById(R.id.tvCardSize);
        tvSee = view.findViewById(R.id.tvSee);
        tvHaveSize = view.findViewById(R.id.tvHaveSize);

    }

    /**
     * Callbacks for the row actions; each receives the tapped row's bean rather than its position.
     */
    public interface AdapterListener {
        void goBuy(MyPinBanCardListBean.SplicingCardSearchVosBean vosBean);

        void goPinBan(MyPinBanCardListBean.SplicingCardSearchVosBean vosBean);

        void seeJiLu(MyPinBanCardListBean.SplicingCardSearchVosBean vosBean);

        void have(MyPinBanCardListBean.SplicingCardSearchVosBean vosBean);

        void info(MyPinBanCardListBean.SplicingCardSearchVosBean vosBean);

    }

    /**
     * Null until setAdapterListener is called; every handler checks it before use.
     */
    MyPinBanListAdapter.AdapterListener listener;

    public void setAdapterListener(MyPinBanListAdapter.AdapterListener listener) {
        this.listener = listener;
    }

}
