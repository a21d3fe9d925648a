/*
 * Binds a booking-task list item for a venue: order number, type icon, name, the first booked
 * item's type and time, a state text and up to two buttons. onBindViewHolder first points the
 * shared view fields at the row being bound and fills them, then lets updateButtonState pick the
 * state text and the visible buttons from venuesState, state, type and cancelType. Button clicks
 * report the row position and an action code from 1 to 4 to adapterListener, using the same state
 * checks that made the button visible.
 */
package com.zenvara.tennis.coach.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.base.AutoRVAdapter;
import com.zenvara.tennis.coach.base.ViewHolder;
import com.zenvara.tennis.coach.bean.VenuesCenterTaskBean;

import java.util.List;

public class ChangGuanTaskAdapter extends AutoRVAdapter {

    public ChangGuanTaskAdapter(Context mContext, List<VenuesCenterTaskBean.SkuOrderCenterVoBean> mList) {
        super(mContext, mList);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_changguan_task;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The view fields are shared by all rows and point at the row being bound only until the
        // next bind; the click listeners below capture vo and position instead, so they still act
        // on the right item later.
        assignViews(holder.getConvertView());
        final VenuesCenterTaskBean.SkuOrderCenterVoBean vo = (VenuesCenterTaskBean.SkuOrderCenterVoBean) list.get(position);
        sn.setText(getContext().getString(R.string.order_sn, vo.getSn()));

        // Types with no case keep 0, and setBackgroundResource(0) clears any icon a recycled row
        // had before.
        int typeIcon = 0;
        switch (vo.getType()) {
            case 1:
            case 6:
                typeIcon = R.drawable.ic_changguan_chuangdiding;
                break;
            case 2:
                typeIcon = R.drawable.ic_changguan_yueqiuyuding;
                break;
            case 3:
                typeIcon = R.drawable.ic_changguan_pinbanding;
                break;
            case 4:
                typeIcon = R.drawable.ic_changguan_zubanyuding;
                break;
            case 5:
                typeIcon = R.drawable.ic_changguan_bisai_ding;
                break;
            case 7:
                typeIcon = R.drawable.ic_changguan_neibuding;
                break;
            default:
                break;

        }


        ivIcon.setBackgroundResource(typeIcon);
        tvName.setText(vo.getName());
        VenuesCenterTaskBean.SkuOrderCenterVoBean.SkuOrderItemVosBean bean = null;
        // Only the first item is shown. When the list is empty, the type and time texts are
        // cleared.
        if (vo.getSkuOrderItemVos().size() > 0) {
            bean = vo.getSkuOrderItemVos().get(0);
        }
        if (bean != null) {
            // With venuesState 1 only the item type shows; otherwise the item SN follows after one
            // space, so type "A" and SN "3" give "A 3".
            if (vo.getVenuesState() == 1) {
                tvType.setText(bean.getSkuType());
            } else {
                tvType.setText(bean.getSkuType() + " " + bean.getSkuSN());
            }
            tvTime.setText(bean.getSkuTime());

        } else {
            tvType.setText("");
            tvTime.setText("");
        }


        // Button text and visibility are set before the listeners, which read the same states
        // again at click time.
        updateButtonState(vo);
        positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Action 1 is sent for venuesState 1 and action 2 for venuesState 2; in any other
                // state a click sends nothing, matching updateButtonState, which shows this button
                // only in those two states.
                if (adapterListener != null) {
                    if (vo.getVenuesState() == 1) {
                        adapterListener.itemListener(position, 1);
                    } else if (vo.getVenuesState() == 2) {
                        adapterListener.itemListener(position, 2);
                    }
                }
            }
        });
        navigate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (adapterListener != null) {
                    // Only venuesState 3 with state 3 shows this button; type 7 reports action 4
                    // and other types action 3, matching the two button texts set in
                    // updateButtonState.
                    if (vo.getVenuesState() == 3 && vo.getState() == 3) {
                        if (vo.getType() != 7) {
                            adapterListener.itemListener(position, 3);
                        }else
                        {
                            adapterListener.itemListener(position, 4);
                        }
                    }
                }
            }
        });
    }


    private void assignViews(View view) {
        sn = (TextView) view.findViewById(R.id.sn);
        state = (TextView) view.findViewById(R.id.state);
        actions = (RelativeLayout) view.findViewById(R.id.actions);
        positive = (Button) view.findViewById(R.id.positive);
        navigate = (Button) view.findViewById(R.id.navigate);
        llParent = (LinearLayout) view.findViewById(R.id.llParent);
        rlBooking = (RelativeLayout) view.findViewById(R.id.rlBooking);
        ivIcon = (ImageView) view.findViewById(R.id.ivIcon);
        tvName = (TextView) view.findViewById(R.id.tvName);
        tvType = (TextView) view.findViewById(R.id.tvType);
        tvTime = (TextView) view.findViewById(R.id.tvTime);
        // The divider id comes from the eshow library's R class rather than this app's.
        line = view.findViewById(com.zenvara.eshow.R.id.line);

    }

    /**
     * Per-bind view fields, reassigned by assignViews for each row.
     */
    private RelativeLayout actions;
    private Button navigate;
    private Button positive;
    private TextView sn;
    private TextView state;
    private LinearLayout llParent;
    private RelativeLayout rlBooking;
    private ImageView ivIcon;
    private TextView tvName;
    private TextView tvType;
    private TextView tvTime;
    private View line;

    /**
     * Chooses the state text and button visibility from venuesState; only venuesState 3 goes on to
     * look at state, type and cancelType.
     */
    private void updateButtonState(VenuesCenterTaskBean.SkuOrderCenterVoBean bean) {
        // Rows are recycled, so actions is made visible first and the cases below hide it again
        // where a state needs no buttons.
        actions.setVisibility(View.VISIBLE);
        switch (bean.getVenuesState()) {
            case 1:
                state.setText("等待预订场地");
                positive.setText("立即预订");
                positive.setTextColor(getContext().getResources().getColor(R.color.white));
                positive.setVisibility(View.VISIBLE);
                navigate.setVisibility(View.GONE);
                break;
            case 2:
                positive.setText("确认");
                positive.setVisibility(View.VISIBLE);
                positive.setTextColor(getContext().getResources().getColor(R.color.white));
                navigate.setVisibility(View.GONE);
                state.setText("通知场馆确认");
                break;
            case 3:
                // Both buttons are hidden first; only state 3 brings navigate back.
                positive.setVisibility(View.GONE);
                navigate.setVisibility(View.GONE);
                if (bean.getState() == 3) {
                    if (bean.getType() != 7) {
                        // The button text depends only on whether type is 7; both cases report
                        // through the navigate listener in onBindViewHolder.
                        navigate.setText("恶劣天气取消");
                        navigate.setVisibility(View.VISIBLE);
                    }else
                    {
                        navigate.setText("取消预订");
                        navigate.setVisibility(View.VISIBLE);
                    }

                    // Types 1, 2, 5 and 7 read "已预订" and types 3 and 4 read "已确认". Other types get
                    // an empty state text here.
                    if (bean.getType() == 1 || bean.getType() == 2 || bean.getType() == 5 || bean.getType() == 7) {
                        state.setText("已预订");
                    } else if (bean.getType() == 3 || bean.getType() == 4) {
                        state.setText("已确认");
                    } else {
                        state.setText("");
                    }

                    navigate.setTextColor(getContext().getResources().getColor(R.color.text_gray));
                } else if (bean.getState() == 4) {
                    // States 4, 5, 6 and 1 hide the whole actions row and leave only a state text;
                    // for state 4 that text comes from cancelType 1, 2 or 3.
                    actions.setVisibility(View.GONE);
                    positive.setVisibility(View.GONE);
                    navigate.setVisibility(View.GONE);
                    if (bean.getCancelType() == 1) {
                        state.setText("用户已取消");
                    } else if (bean.getCancelType() == 2) {
                        state.setText("场馆已取消");
                    } else if (bean.getCancelType() == 3) {
                        state.setText("系统取消");
                    }
                } else if (bean.getState() == 5) {
                    actions.setVisibility(View.GONE);
                    positive.setVisibility(View.GONE);
                    navigate.setVisibility(View.GONE);
                    state.setText("已结束");
                } else if (bean.getState() == 6) {
                    actions.setVisibility(View.GONE);
                    positive.setVisibility(View.GONE);
                    navigate.setVisibility(View.GONE);
                    state.setText("未成功");

                } else if (bean.getState() == 1) {
                    actions.setVisibility(View.GONE);
                    positive.setVisibility(View.GONE);
                    navigate.setVisibility(View.GONE);
                    state.setText("待付款");
                }

                break;
        }
    }
}
