/*
 * Binds each invite-order record into an item_my_zuban row. The row shows an icon marking whether
 * the user started the group, a state label, the venue, product, lesson count and total price,
 * plus one action button whose text and style follow the state code. Taps go through the inherited
 * adapterListener with the row position and an action code: 1 for the button and 2 for the bottom
 * area. The caller decides what each code means for the record's state. The whole bind runs inside
 * a try block, so an exception only prints its stack trace.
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
import com.zenvara.tennis.coach.bean.InviteOrderSearchBean;
import com.zenvara.tennis.coach.util.StateUtils;
import com.zenvara.tennis.util.tool.NumberUtil;

import java.util.ArrayList;
import java.util.List;

public class MyZuBanAdapter extends AutoRVAdapter {


    /**
     * The constructor replaces this empty list with the one it is given.
     */
    List<InviteOrderSearchBean.InviteOrderSearchVosBean> list = new ArrayList<>();
    /**
     * assignViews overwrites these view fields on each bind, so they refer only to the row being
     * bound.
     */
    private TextView tvNo;
    private TextView tvState;
    private TextView tvHeJi;
    private Button btDo;
    private LinearLayout llParent;
    private RelativeLayout rlBottom;
    private RelativeLayout rlBooking;
    private ImageView ivIcon;
    private TextView tvName;
    private TextView tvType;
    private TextView tvTime;
    private View line;

    public MyZuBanAdapter(Context context, List list) {
        super(context, list);
        this.list = list;
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_my_zuban;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        assignViews(holder.getConvertView());

        InviteOrderSearchBean.InviteOrderSearchVosBean vosBean = list.get(position);

        try {
            // isInitiated 1 marks the group's initiator; any other value is treated as a
            // participant.
            if (vosBean.getIsInitiated() == 1) {
                ivIcon.setImageResource(R.drawable.ic_zuban_faqi);
            } else {
                ivIcon.setImageResource(R.drawable.ic_zuban_canjia);
            }
            //查询组班身份(1:组班发起人用户id，0不是)
            boolean identity = vosBean.getIsInitiated() != 1;
            // identity is true for a non-initiator, the inverse of isInitiated == 1, and is passed
            // to StateUtils in that form.
            tvState.setText(StateUtils.getZnBanState(identity, vosBean.getState()));
            tvName.setText(vosBean.getVenuesName());
            tvType.setText(vosBean.getProductName());
            // Example: num 8 gives 8节课.
            tvTime.setText(vosBean.getNum() + "节课");
            // The HTML entity is decoded into its character for the currency prefix. The price is
            // turned into a string before NumberUtil formats it.
            tvHeJi.setText("合计: " + Html.fromHtml("&yen").toString() + " " + NumberUtil.subZeroAndDot(vosBean.getPrice() + ""));


            // The orange style and visibility are reset first. Cases 3, 6 and 5 with no lessons
            // left switch to gray; states without a case hide the button.
            btDo.setBackgroundResource(R.drawable.bg_action_button_orange);
            btDo.setTextColor(getContext().getResources().getColor(R.color.white));
            btDo.setVisibility(View.VISIBLE);

            // In state 1 only the initiator gets the pay text. Others get an INVISIBLE button,
            // which still keeps its space in the layout, unlike GONE.
            switch (vosBean.getState()) {
                case 1:
                    if (vosBean.getIsInitiated() == 1) {
                        btDo.setText("立即支付");
                    } else {
                        //组班身份1用户发起人、0非组班发起人
                        btDo.setVisibility(View.INVISIBLE);
                    }
                    break;
                case 3:
                    btDo.setText("删除订单");
                    btDo.setTextColor(getContext().getResources().getColor(R.color.textColor));
                    btDo.setBackgroundResource(R.drawable.bg_action_button_gray);
                    break;
                case 4:
                    btDo.setText("组班详情");
                    break;
                case 5:
                    // Example: lastNum 3 gives 余3节 | 预约上课 in the orange style. A value of 0 or
                    // less switches to the delete text in gray.
                    if (vosBean.getLastNum() > 0) {
                        btDo.setText("余" + vosBean.getLastNum() + "节" + " | " + "预约上课");
                    } else {
                        btDo.setText("余0节" + " | " + "删除记录");
                        btDo.setTextColor(getContext().getResources().getColor(R.color.textColor));
                        btDo.setBackgroundResource(R.drawable.bg_action_button_gray);
                    }
                    break;
                case 6:
                    btDo.setText("删除订单");
                    btDo.setTextColor(getContext().getResources().getColor(R.color.textColor));
                    btDo.setBackgroundResource(R.drawable.bg_action_button_gray);
                    break;
                default:
                    btDo.setVisibility(View.INVISIBLE);
                    break;
            }
            // Action code 1 is sent for every state, so the caller must read the record's state to
            // know which action the button text offered.
            btDo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != adapterListener) {
                        adapterListener.itemListener(position, 1);
                    }

                }
            });
            // The bottom area sends code 2 whatever the state.
            rlBottom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != adapterListener) {
                        adapterListener.itemListener(position, 2);
                    }
                }
            });
        } catch (Exception e) {
            // An exception ends the bind at the step that threw, so views set after that step keep
            // their previous content.
            e.printStackTrace();
        }
    }


    private void assignViews(View view) {
        tvNo = view.findViewById(R.id.tvNo);
        tvState = view.findViewById(R.id.tvState);
        tvHeJi = view.findViewById(R.id.tvHeJi);
        btDo = view.findViewById(R.id.btDo);
        llParent = view.findViewById(R.id.llParent);
        rlBottom = view.findViewById(R.id.rlBottom);
        rlBooking = view.findViewById(R.id.rlBooking);
        ivIcon = view.findViewById(R.id.ivIcon);
        tvName = view.findViewById(R.id.tvName);
        tvType = view.findViewById(R.id.tvType);
        tvTime = view.findViewById(R.id.tvTime);
        line = view.findViewById(com.zenvara.eshow.R.id.line);
    }
}
