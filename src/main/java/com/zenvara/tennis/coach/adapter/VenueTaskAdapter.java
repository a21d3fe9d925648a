/*
 * Binds venue booking orders into list rows, showing the order number, a type icon, the name, the
 * first SKU's type and time, a status label and up to two action buttons. For each row,
 * onBindViewHolder first re-finds the row's views into the shared fields and then fills the
 * content. updateButtonState then picks the status text and button visibility from venuesState,
 * state, type and cancelType. Each click handler reports the row position and an action code from
 * 1 to 4 to adapterListener. Before reporting, it re-tests the same conditions under which
 * updateButtonState shows that button.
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

/**
 * 预约
 *
 */
public class VenueTaskAdapter extends AutoRVAdapter {

    /**
     * These fields hold the views of whichever row is being bound. assignViews overwrites them on
     * every bind, so they are only valid during the current onBindViewHolder call. The click
     * listeners therefore capture vo and position rather than reading these fields later.
     */
    private LinearLayout llParent;
    private RelativeLayout rlBooking;
    private TextView sn;
    private TextView state;
    private ImageView ivIcon;
    private TextView tvName;
    private TextView tvType;
    private TextView tvTime;
    private RelativeLayout actions;
    private Button positive;
    private Button navigate;
    private View line;

    /**
     * 构造方法
     *
     * @param context
     * @param list
     */
    public VenueTaskAdapter(Context context, List list) {
        // The list is expected to hold VenuesCenterTaskBean.SkuOrderCenterVoBean items, because
        // onBindViewHolder casts each element to that type.
        super(context, list);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_changguan_task;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // This must run before any view is touched, otherwise the fields would still point at the
        // previously bound row.
        assignViews(holder.getConvertView());

        // The cast throws ClassCastException if the list holds any other type. The value is final
        // so the anonymous listeners below can capture it.
        final VenuesCenterTaskBean.SkuOrderCenterVoBean vo = (VenuesCenterTaskBean.SkuOrderCenterVoBean) list.get(position);


        // The order number is inserted into the R.string.order_sn format string.
        sn.setText(getContext().getString(R.string.order_sn, vo.getSn()));

        // Types 1 and 6 share one icon. Any type outside 1 to 7 leaves drawable at 0, and
        // setBackgroundResource(0) removes the background, so a recycled row shows no stale icon.
        int drawable = 0;
        switch (vo.getType()) {
            case 1:
            case 6:
                drawable = R.drawable.ic_changguan_chuangdiding;
                break;
            case 2:
                drawable = R.drawable.ic_changguan_yueqiuyuding;
                break;
            case 3:
                drawable = R.drawable.ic_changguan_pinbanding;
                break;
            case 4:
                drawable = R.drawable.ic_changguan_zubanyuding;
                break;
            case 5:
                drawable = R.drawable.ic_changguan_bisai_ding;
                break;
            case 7:
                drawable = R.drawable.ic_changguan_neibuding;
                break;
        }

        ivIcon.setBackgroundResource(drawable);


        tvName.setText(vo.getName());


        // Only the first SKU item is shown. With an empty list, tvType and tvTime are cleared.
        VenuesCenterTaskBean.SkuOrderCenterVoBean.SkuOrderItemVosBean itemBean = null;
        if (vo.getSkuOrderItemVos().size() > 0) {
            itemBean = vo.getSkuOrderItemVos().get(0);
        }


        // If getSkuOrderItemVos() returned null, the size() call above would throw before this
        // check is reached.
        if (itemBean != null) {

            //尚未预订场地时不显示场地编号
            if (vo.getVenuesState() == 1) {
                // When venuesState is 1 only the SKU type is shown. Every other state appends a
                // space and the SKU number, for example type "A" and number "3" give "A 3".
                tvType.setText(itemBean.getSkuType());
            } else {
                tvType.setText(itemBean.getSkuType() + " " + itemBean.getSkuSN());
            }


            tvTime.setText(itemBean.getSkuTime());
        } else {
            tvType.setText("");
            tvTime.setText("");
        }


        // This runs after the content is set and before the listeners are attached. It decides
        // which of the two buttons can be seen.
        updateButtonState(vo);

        // A new listener is set on every bind, which replaces the one left from the row's previous
        // use.
        positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapterListener != null) {
                    // Code 1 is reported when venuesState is 1 and code 2 when it is 2. These are
                    // the only two states in which updateButtonState makes this button visible.
                    if (vo.getVenuesState() == 1) {
                        adapterListener.itemListener(position, 1);
                    } else if (vo.getVenuesState() == 2) {
                        adapterListener.itemListener(position, 2);
                    }
                }
            }
        });

        // This button is shown only when venuesState is 3 and state is 3, so the handler checks
        // both before reporting.
        navigate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapterListener != null) {


                    if (vo.getVenuesState() == 3 && vo.getState() == 3) {
                        // Type 7 reports code 4, and every other type reports code 3. This matches
                        // the two labels set for the button in updateButtonState.
                        if (vo.getType() != 7) {
                            adapterListener.itemListener(position, 3);
                        } else {
                            adapterListener.itemListener(position, 4);
                        }

                    }

                }
            }
        });

    }

    /**
     * Status text and button visibility are derived from venuesState, and for venuesState 3 also
     * from state, type and cancelType. For a venuesState other than 1, 2 or 3, only the actions
     * container is changed.
     */
    private void updateButtonState(VenuesCenterTaskBean.SkuOrderCenterVoBean vo) {
        // The actions container is made visible first because rows are recycled, and an earlier
        // bind may have hidden it. Only the branches for state 4, 5, 6 and 1 hide it again.
        actions.setVisibility(View.VISIBLE);
        int venuesState = vo.getVenuesState();
        // In cases 1 and 2 the positive button is shown in white and navigate is hidden. The two
        // cases differ only in their texts.
        switch (venuesState) {
            case 1:
                state.setText("\u7b49\u5f85\u9884\u8ba2\u573a\u5730");
                positive.setText("\u7acb\u5373\u9884\u8ba2");
                positive.setTextColor(getContext().getResources().getColor(R.color.white));
                positive.setVisibility(View.VISIBLE);
                navigate.setVisibility(View.GONE);
                break;

            case 2:
                positive.setText("\u786e\u8ba4");
                positive.setVisibility(View.VISIBLE);
                positive.setTextColor(getContext().getResources().getColor(R.color.white));
                navigate.setVisibility(View.GONE);
                state.setText("\u901a\u77e5\u573a\u9986\u786e\u8ba4");
                break;

            case 3:
                // Both buttons start hidden here. Only state 3 shows navigate again, so a state
                // not listed below leaves both buttons hidden and the status text unchanged.
                positive.setVisibility(View.GONE);
                navigate.setVisibility(View.GONE);
                if (vo.getState() == 3) {
                    if (vo.getType() != 7) {
                        navigate.setText("\u6076\u52a3\u5929\u6c14\u53d6\u6d88");
                        navigate.setVisibility(View.VISIBLE);
                    } else {
                        navigate.setText("\u53d6\u6d88\u9884\u8ba2");
                        navigate.setVisibility(View.VISIBLE);
                    }
                    // Type 6 is labelled like type 1, with which it shares an icon.
                    if (vo.getType() == 1 || vo.getType() == 2 || vo.getType() == 5 || vo.getType() == 6 || vo.getType() == 7) {
                        state.setText("\u5df2\u9884\u8ba2");
                    } else if (vo.getType() == 3 || vo.getType() == 4) {

                        state.setText("\u5df2\u786e\u8ba4");

                    }


                    // Gray text marks the navigate button in this branch. The positive button is
                    // given white text in cases 1 and 2.
                    navigate.setTextColor(getContext().getResources().getColor(R.color.text_gray));
                } else if (vo.getState() == 4) {
                    // In these terminal states the whole actions container is hidden as well as
                    // the two buttons, leaving only the status label.
                    actions.setVisibility(View.GONE);
                    positive.setVisibility(View.GONE);
                    navigate.setVisibility(View.GONE);

                    // The label depends on cancelType 1, 2 or 3. Any other value keeps the label
                    // the row last showed.
                    if (vo.getCancelType() == 1) {
                        state.setText("\u7528\u6237\u5df2\u53d6\u6d88");
                    } else if (vo.getCancelType() == 2) {
                        state.setText("\u573a\u9986\u5df2\u53d6\u6d88");
                    } else if (vo.getCancelType() == 3) {
                        state.setText("\u7cfb\u7edf\u53d6\u6d88");
                    }

                } else if (vo.getState() == 5) {
                    actions.setVisibility(View.GONE);
                    positive.setVisibility(View.GONE);
                    navigate.setVisibility(View.GONE);
                    state.setText("\u5df2\u7ed3\u675f");
                } else if (vo.getState() == 6) {
                    actions.setVisibility(View.GONE);
                    positive.setVisibility(View.GONE);
                    navigate.setVisibility(View.GONE);
                    state.setText("\u672a\u6210\u529f");
                } else if (vo.getState() == 1) {
                    actions.setVisibility(View.GONE);
                    positive.setVisibility(View.GONE);
                    navigate.setVisibility(View.GONE);
                    state.setText("\u5f85\u4ed8\u6b3e");
                }
                break;
        }
    }

    /**
     * Each lookup searches the row's view tree on every bind. The view for R.id.navigate is the
     * one the handler above reports with codes 3 and 4.
     */
    private void assignViews(View view) {

        sn = (TextView) view.findViewById(R.id.sn);
        state = (TextView) view.findViewById(R.id.state);
        actions = (RelativeLayout) view.findViewById(R.id.actions);
        positive = (Button) view.findViewById(R.id.positive);
        navigate = (Button) view.findViewById(R.id.navigate);//取消订单
        llParent = (LinearLayout) view.findViewById(R.id.llParent);
        rlBooking = (RelativeLayout) view.findViewById(R.id.rlBooking);
        ivIcon = (ImageView) view.findViewById(R.id.ivIcon);
        tvName = (TextView) view.findViewById(R.id.tvName);
        tvType = (TextView) view.findViewById(R.id.tvType);
        tvTime = (TextView) view.findViewById(R.id.tvTime);
        line = view.findViewById(R.id.line);

    }

}
