/*
 * Binds group-class card orders (SplicingOrderSearchVosBean) into RecyclerView rows of
 * item_pinban_card_record. On each bind, assignViews looks up the row's views into adapter fields,
 * so those fields point at the row currently being bound. onBindViewHolder then fills the order
 * number, product, venue, count and price. getState styles the status text and the action button
 * from the order state. Tapping the button reports the position and a state-dependent code to the
 * base class's adapterListener.
 */
package com.zenvara.tennis.coach.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.base.AutoRVAdapter;
import com.zenvara.tennis.coach.base.ViewHolder;
import com.zenvara.tennis.coach.bean.SplicingOrderSearchBean;
import com.zenvara.tennis.util.tool.NumberUtil;

import java.util.List;

public class PinBanCardRecordAdapter extends AutoRVAdapter {

    Context context;
    private TextView tvNo;
    private TextView tvState;
    private TextView tvPrice;
    private Button btDo;
    private LinearLayout llParent;
    private View line;
    private RelativeLayout rlBooking;
    private ImageView ivIcon;
    private TextView tvName;
    private TextView tvType;
    private TextView tvTime;


    public PinBanCardRecordAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The view fields are shared across rows and overwritten here. Everything below, including
        // getState, must use them within this same bind.
        assignViews(holder.getConvertView());
        final SplicingOrderSearchBean.SplicingOrderSearchVosBean vosBean = (SplicingOrderSearchBean.SplicingOrderSearchVosBean) list.get(position);

        ivIcon.setImageResource(R.drawable.order_product_join_card);
        tvNo.setText("订单编号: "+vosBean.getSn());
        tvName.setText(vosBean.getProductName());
        tvType.setText(vosBean.getVenuesName());
        tvTime.setText("拼班卡 *"+vosBean.getNum());
        // Html.fromHtml turns "&yen" into the yen sign, which is placed before the formatted
        // price.
        tvPrice.setText("合计: " + Html.fromHtml("&yen").toString()+" "+ NumberUtil.subZeroAndDot(vosBean.getPrice()));

        // Must run after assignViews because it writes to this row's btDo and tvState.
        getState(vosBean.getState());

        btDo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // State 1 (awaiting payment) sends code 1 and state 3 (cancelled) sends code 2.
                // State 2 and any other state send nothing. With no listener set, the tap is
                // ignored.
                if (adapterListener != null){
                    if (vosBean.getState()==1) {
                        adapterListener.itemListener(position, 1);
                    }else if (vosBean.getState()==2){
                    }else if (vosBean.getState()==3){
                        adapterListener.itemListener(position, 2);
                    }

                }
            }
        });

    }

    private void assignViews(View view) {
        tvNo=view.findViewById(R.id.tvNo);
        tvState=view.findViewById(R.id.tvState);
        tvPrice=view.findViewById(R.id.tvPrice);
        btDo=view.findViewById(R.id.btDo);

        llParent=view.findViewById(R.id.llParent);
        rlBooking=view.findViewById(R.id.rlBooking);
        ivIcon=view.findViewById(R.id.ivIcon);
        tvName=view.findViewById(R.id.tvName);
        tvType=view.findViewById(R.id.tvType);
        tvTime=view.findViewById(R.id.tvTime);
        // The line view id comes from the com.zenvara.eshow resource package rather than the app's
        // own R.
        line=view.findViewById(com.zenvara.eshow.R.id.line);

    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_pinban_card_record;
    }

    /**
     * 获取状态
     */
    private void getState(int state){
        String str="";

        // Reset to visible first, because a recycled row may have been hidden by an earlier state
        // 2 bind.
        btDo.setVisibility(View.VISIBLE);
        switch (state){
            // Awaiting payment: orange button labelled "pay now".
            case 1:
                btDo.setBackgroundResource(R.drawable.bg_action_button_orange);
                btDo.setTextColor(getContext().getResources().getColor(R.color.white));
                str="待付款";
                btDo.setText("立即支付");
                break;
            // Paid: the button is restyled but then stays gone, so only the status text shows.
            case 2:
                btDo.setVisibility(View.GONE);
                btDo.setTextColor(getContext().getResources().getColor(R.color.gray));
                btDo.setBackgroundResource(R.drawable.bg_round_gray);
                str="已付款";
                btDo.setText("查看详情");
                break;
            // Cancelled: gray button labelled "delete record".
            case 3:
                btDo.setTextColor(getContext().getResources().getColor(R.color.gray));
                btDo.setBackgroundResource(R.drawable.bg_round_gray);
                str="已取消";
                btDo.setText("删除记录");
                break;
            // An unknown state leaves the button visible with no text and sets the status text to
            // empty.
            default:
                btDo.setText("");
                break;
        }

        tvState.setText(str);

    }

}
