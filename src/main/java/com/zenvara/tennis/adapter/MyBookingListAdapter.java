/*
 * Binds a list of booking orders to rows. Each row shows the venue name, a price with a currency
 * sign, a payment-channel label, a status label, up to three action buttons, and a nested
 * non-scrolling list of the order's items fed by MyBookingPlaceListAdapter. The order's integer
 * state decides which buttons appear and what they do. Pay, delete and release taps go out through
 * three optional listener interfaces set by the host, while viewing details starts
 * MyBookingInfoActivity directly. Rows are recycled through a ViewHolder kept in the view tag, so
 * every bind rewrites visibility, text and click handlers.
 */
package com.zenvara.tennis.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvara.tennis.R;
import com.zenvara.tennis.http.entity.MyBookingList;
import com.zenvara.tennis.util.tool.NumberUtil;
import com.zenvara.tennis.view.me.MyBookingInfoActivity;
import com.zenvara.tennis.view.widget.NoScrollListView;

import java.util.List;

public class MyBookingListAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Held by reference rather than copied, so the host edits this list and must call
     * notifyDataSetChanged before getCount and getView see the change.
     */
    private List<MyBookingList.SkuOrderVosBean> list = null;
    /**
     * Optional; it receives the row position when the pay button is tapped on a row whose state is
     * 1.
     */
    OnPayOrderListener listener;
    /**
     * Optional; it receives the whole order bean from the delete button shown for states 4, 5 and
     * 6.
     */
    OnCancelOrderListener onCancelOrderListener;
    /**
     * Optional; it receives release-button taps, which only exist on rows with state 3 and a
     * nonzero downwindButtonShow.
     */
    private OnClickListener onClickListener;

    private int selectPosition = -1;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Keeps the context for inflating rows and starting MyBookingInfoActivity; the list must be
     * non-null because getCount reads its size.
     */
    public MyBookingListAdapter(Context mContext,
                                List<MyBookingList.SkuOrderVosBean> list) {
        this.mContext = mContext;
        this.list = list;
    }


    @Override
    public int getCount() {
        return this.list.size();
    }

    @Override
    public MyBookingList.SkuOrderVosBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are plain positions, so they are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Made final so the click handlers assigned below act on this row's order.
        final MyBookingList.SkuOrderVosBean bean = list.get(position);
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflated with a null parent, so the layout root's own layout parameters are dropped
            // and the ListView supplies its own.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_booking, null);
            viewHolder.tvOrderId = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.tvState = (TextView) convertView.findViewById(R.id.tv_state);
            viewHolder.listView = (NoScrollListView) convertView.findViewById(R.id.listView);
            viewHolder.tvPrice = (TextView) convertView.findViewById(R.id.tv_price);
            viewHolder.tvPayType = convertView.findViewById(R.id.tv_payType);
            viewHolder.btnPay = (Button) convertView.findViewById(R.id.btn_pay);
            viewHolder.btnCancel = (Button) convertView.findViewById(R.id.btn_cancel);
            viewHolder.rlBottom = (RelativeLayout) convertView.findViewById(R.id.rl_ph);
            viewHolder.btnRelease = (Button) convertView.findViewById(R.id.btnRelease);

            // Storing the holder in the tag lets a recycled row skip the findViewById lookups on
            // later binds.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }


        // The release button shows only when downwindButtonShow is nonzero and state is 3. Every
        // other combination hides it, and this has to be done explicitly because a recycled row
        // may still have it visible.
        int state = bean.getState();
//顺风球
        if (bean.downwindButtonShow == 0) {
            viewHolder.btnRelease.setVisibility(View.GONE);
        } else
            if (state == 3) {
                viewHolder.btnRelease.setVisibility(View.VISIBLE);
                // With an empty downwindId, the tap reports the order id with an empty skuTime;
                // otherwise it reports downwindId with the first item's skuTime.
                if (TextUtils.isEmpty(bean.downwindId)) {
                    viewHolder.btnRelease.setText("发布顺风球");
                    viewHolder.btnRelease.setOnClickListener(v -> {
                        if (onClickListener != null) {
                            onClickListener.onClick(bean.getId(), "", "发布顺风球");
                        }
                    });
                } else {
                    viewHolder.btnRelease.setText("已发顺风球");
                    viewHolder.btnRelease.setOnClickListener(v -> {

                        if (onClickListener != null) {
                            // skuTime comes from the first order item only when the item list is
                            // non-null and non-empty; otherwise it is empty, so a missing list
                            // cannot throw here.
                            if (bean.getSkuOrderItemVos() != null && bean.getSkuOrderItemVos().size() > 0) {
                                onClickListener.onClick(bean.downwindId, bean.getSkuOrderItemVos().get(0).getSkuTime(), "已发顺风球");
                            } else {
                                onClickListener.onClick(bean.downwindId, "", "已发顺风球");
                            }

                        }
                    });
                }
            } else {
                viewHolder.btnRelease.setVisibility(View.GONE);
            }

        // States 4 and above get grey status text; everything below, including -1, gets orange.
        if (state >= 4) {
            viewHolder.tvState.setTextColor(Color.parseColor("#808080"));
        } else {
            viewHolder.tvState.setTextColor(Color.parseColor("#FF7800"));
        }
        // Each branch sets the visibility of tvState, btnPay and btnCancel itself because the view
        // may be reused from a row in another state. Click handlers are reassigned for the same
        // reason, so they refer to this row's bean.
        if (state == 2) {
            viewHolder.tvState.setVisibility(View.VISIBLE);
            viewHolder.tvState.setText("确认中");
            viewHolder.btnPay.setVisibility(View.GONE);
            viewHolder.btnCancel.setVisibility(View.GONE);
        } else if (state == 1) {
            viewHolder.tvState.setVisibility(View.VISIBLE);
            viewHolder.tvState.setText("待付款");
            viewHolder.btnPay.setVisibility(View.VISIBLE);
            viewHolder.btnPay.setText("立即支付");
            viewHolder.btnCancel.setVisibility(View.GONE);
            viewHolder.btnPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Only the position is passed, so the host looks the order up itself, for
                        // example through getItem on the same list.
                        listener.orderPay(position);
                    }
                }
            });
        } else if (state == 3 || state == -1) {
            viewHolder.tvState.setVisibility(View.VISIBLE);
            viewHolder.tvState.setText("已预订");
            viewHolder.btnPay.setVisibility(View.VISIBLE);
            viewHolder.btnPay.setText("查看订单");
            viewHolder.btnCancel.setVisibility(View.GONE);
            viewHolder.btnPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, MyBookingInfoActivity.class);
                    intent.putExtra("OrderId", bean.getId());
                    intent.putExtra("shareId", bean.getId());
                    mContext.startActivity(intent);
                }
            });
        } else if (state == 4) {
            viewHolder.tvState.setVisibility(View.VISIBLE);
            viewHolder.btnPay.setVisibility(View.GONE);
            viewHolder.btnPay.setText("查看订单");
            viewHolder.btnCancel.setVisibility(View.VISIBLE);
            viewHolder.btnCancel.setText("删除订单");
            viewHolder.btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onCancelOrderListener != null) {
                        onCancelOrderListener.onCancelOrderListener(bean);
                    }
                }
            });
            // The status text depends on getCancelType, and values 1, 2 and 3 each have their own
            // text.
            if (bean.getCancelType() == 1) {
                viewHolder.tvState.setText("用户退订取消");
            } else if (bean.getCancelType() == 2) {
                viewHolder.tvState.setText("恶劣天气取消");
            } else if (bean.getCancelType() == 3) {
                viewHolder.tvState.setText("交易已关闭");
            }

        } else if (state == 5) {
            viewHolder.tvState.setVisibility(View.VISIBLE);
            viewHolder.tvState.setText("已结束");
            viewHolder.btnPay.setVisibility(View.GONE);
            viewHolder.btnCancel.setVisibility(View.VISIBLE);
            viewHolder.btnCancel.setText("删除订单");
            viewHolder.btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onCancelOrderListener != null) {
                        onCancelOrderListener.onCancelOrderListener(bean);
                    }
                }
            });
        } else if (state == 6) {
            viewHolder.tvState.setVisibility(View.VISIBLE);
            viewHolder.tvState.setText("未成功");
            viewHolder.btnPay.setVisibility(View.GONE);
            viewHolder.btnCancel.setVisibility(View.VISIBLE);
            viewHolder.btnCancel.setText("删除订单");
            viewHolder.btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onCancelOrderListener != null) {
                        onCancelOrderListener.onCancelOrderListener(bean);
                    }
                }
            });
        }
        // A fresh inner adapter is built on every bind. Its sueType of -1 makes its rows show the
        // venue logo instead of type icons, and courtCount drives its court-count label.
        MyBookingPlaceListAdapter adapter = new MyBookingPlaceListAdapter(mContext, bean.getSkuOrderItemVos(), -1, bean.getVenuesSimpleVo().getLogo(), bean.getCourtCount());
        viewHolder.listView.setAdapter(adapter);

        // Tapping the bottom area, or any inner item below, opens the same detail screen as the
        // view-order button.
        viewHolder.rlBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MyBookingInfoActivity.class);
                intent.putExtra("OrderId", bean.getId());
                intent.putExtra("shareId", bean.getId());
                mContext.startActivity(intent);
            }
        });


        viewHolder.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, MyBookingInfoActivity.class);
                intent.putExtra("OrderId", bean.getId());
                intent.putExtra("shareId", bean.getId());
                mContext.startActivity(intent);
            }
        });


        viewHolder.tvOrderId.setText(bean.getVenuesSimpleVo().getName());
        // The channel must be non-null because getPaType calls equals on it.
        viewHolder.tvPayType.setText(getPaType(bean.getChannel()));
        // The currency sign comes from parsing an HTML entity; the price is then turned into a
        // string and passed through NumberUtil.subZeroAndDot.
        viewHolder.tvPrice.setText(Html.fromHtml("&yen").toString() + NumberUtil.subZeroAndDot(bean.getPrice() + ""));

        return convertView;
    }

    /**
     * Maps a payment channel code to a bracketed label by exact, case-sensitive match, and any
     * unknown code gets the catch-all label.
     */
    private String getPaType(String channel) {
        if (channel.equals("alipay")) {//支付宝
            return "(支付宝)";
        } else if (channel.equals("account")) {//余额
            return "(余额)";
        } else if (channel.equals("wx")) {//微信
            return "(微信)";
        } else if (channel.equals("wx_lite")) {//小程序
            return "(小程序)";
        } else if (channel.equals("venuesCard")) {
            return "(充值卡)";
        } else {
            return "(其他)";
        }
    }

    /**
     * Caches the row's child views, which are found once at inflation.
     */
    static final class ViewHolder {
        private TextView tvOrderId;
        private TextView tvState;
        private TextView tvPrice;
        private NoScrollListView listView;
        private TextView tvPayType;
        private Button btnPay;
        private Button btnCancel;
        private RelativeLayout rlBottom;
        private Button btnRelease;
    }

    /**
     * Receives release-button taps. id is the order id or the downwindId depending on the button's
     * label, skuTime may be empty, and btnName carries the label so the host can tell the two
     * cases apart.
     */
    public interface OnClickListener {
        void onClick(String id, String skuTime, String btnName);

    }

    public void setOnOrderPayListener(OnPayOrderListener listener) {
        this.listener = listener;
    }

    public interface OnPayOrderListener {
        void orderPay(int position);
    }

    public void setOnCancelOrderListener(OnCancelOrderListener onCancelOrderListener) {
        this.onCancelOrderListener = onCancelOrderListener;
    }

    public interface OnCancelOrderListener {
        void onCancelOrderListener(MyBookingList.SkuOrderVosBean bean);
    }


}
