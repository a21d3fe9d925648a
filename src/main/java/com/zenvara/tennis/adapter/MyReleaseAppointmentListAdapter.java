/*
 * Shows the user's appointment orders as rows in an Android list, one row per order. For each row,
 * getView reuses or inflates a row layout and then switches on the order's numeric state. The
 * state sets the label, which of the two buttons show, their text and their click actions. Some
 * clicks open a booking or detail activity directly, with extras built from the order. Pay,
 * delete, appraise and book-court clicks go to an OnActionOrderListener that the host sets with
 * setOnActionOrderListener. Each row also holds a nested list of the order's court items and a
 * price line that is hidden when the price is zero.
 */
package com.zenvara.tennis.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.activity.ContractBallInfoActivity;
import com.zenvara.tennis.http.entity.MyAppointmentOrderResult;
import com.zenvara.tennis.util.tool.NumberUtil;
import com.zenvara.tennis.view.me.MyAppointmentBookingActivity;
import com.zenvara.tennis.view.widget.NoScrollListView;

import java.util.List;

/**
 * The list passed in is stored, not copied, so getCount and getView read whatever it holds at the
 * moment they run.
 */
public class MyReleaseAppointmentListAdapter extends BaseAdapter {
    private Context mContext;

    /**
     * Set by the constructor before any other method runs; if the caller passes null, getCount
     * throws as soon as the list view asks for the count.
     */
    private List<MyAppointmentOrderResult.AppointmentMineSearchVosBean> list = null;

    private int selectPosition = -1;

    /**
     * Passed unchanged as the "IsRelease" extra to every activity started from a row; the
     * constructor always replaces the true default.
     */
    private boolean isRelease = true;

    public MyReleaseAppointmentListAdapter(Context mContext, List<MyAppointmentOrderResult.AppointmentMineSearchVosBean> list, boolean isRelease) {
        this.mContext = mContext;
        this.list = list;
        this.isRelease = isRelease;
    }

    @Override
    public int getCount() {
        // Each order is exactly one row, so an empty list gives an empty list view.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the row index, so it is not stable when orders are inserted or removed
        // ahead of a row.
        return position;
    }

    /**
     * Null until setOnActionOrderListener is called; every forwarding click checks it first, so
     * with no listener set those buttons do nothing when tapped.
     */
    OnActionOrderListener onActionOrderListener;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Final so the anonymous listeners below capture this row's order. A recycled row still
        // carries listeners from the order it showed before, which is why, for states 1 through 9,
        // each visible button and the bottom area are rebound here or cleared.
        final MyAppointmentOrderResult.AppointmentMineSearchVosBean item = list.get(position);
        ViewHolder holder = null;

        // View-holder pattern: child views are looked up once, when the row is first inflated, and
        // later binds read them from the tag.
        if (convertView == null) {// 没有可复用的视图时新建，否则复用已有视图
            holder = new ViewHolder();

            // 关联布局
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_appointment, null);
            // The inflate above passes a null parent, so the root layout params of
            // item_appointment are not applied against the list.
            holder.tvPriceType = convertView.findViewById(R.id.tvPriceType);

            holder.tvOrderId = convertView.findViewById(R.id.tvOrderId);
            holder.tvState = convertView.findViewById(R.id.tvState);
            holder.listView = convertView.findViewById(R.id.listView);
            holder.tvPrice = convertView.findViewById(R.id.tvPrice);
            holder.btnPay = convertView.findViewById(R.id.btnPay);
            holder.btnCancel = convertView.findViewById(R.id.btnCancel);
            holder.rlBottom = convertView.findViewById(R.id.rlBottom);

            holder.llPrice = convertView.findViewById(R.id.llPrice);

            // 设置控件tag
            convertView.setTag(holder);
        } else {
            // The tag always holds the ViewHolder stored when this row view was first inflated.
            holder = (ViewHolder) convertView.getTag();
        }


        // A state outside 1 through 9 matches no case. The label, button visibility and listeners
        // then stay as the recycled row left them, or as the layout defines them for a new row.
        switch (item.getState()) {
            // State 1: the pay button goes to the host, and the bottom area opens the booking
            // page, keyed by the order's sku order id.
            case 1:// 待发布/ （可立即支付）
                holder.tvState.setText("待发布");
                holder.btnPay.setVisibility(View.VISIBLE);
                holder.btnPay.setText("立即支付");
                holder.btnCancel.setVisibility(View.GONE);
                holder.btnPay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onActionOrderListener != null)
                            onActionOrderListener.onPayOrderListener(item);
                    }
                });
                holder.rlBottom.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, MyAppointmentBookingActivity.class);
                        intent.putExtra("OrderId", item.getSkuOrderId());
                        intent.putExtra("IsRelease", isRelease);// 是否是发布
                        // Concatenating with "" turns the id into a String, e.g. 42 becomes "42",
                        // so the receiver reads shareId as text while "id" keeps the getter's
                        // type.
                        intent.putExtra("shareId", item.getId() + "");
                        intent.putExtra("id", item.getId());
                        mContext.startActivity(intent);
                    }
                });
                break;

            // State 2: for ContractBallInfoActivity, "OrderId" carries the order's own id, whereas
            // for MyAppointmentBookingActivity it carries the sku order id.
            case 2:// 招募中
                holder.tvState.setText("招募中");
                holder.btnPay.setVisibility(View.VISIBLE);
                holder.btnPay.setText("约球详情");
                holder.btnCancel.setVisibility(View.GONE);
                holder.btnPay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, ContractBallInfoActivity.class);
                        intent.putExtra("OrderId", item.getId());
                        intent.putExtra("appointmentOrderId", item.getAppointmentOrderId());
                        intent.putExtra("IsRelease", isRelease);// 是否是发布
                        mContext.startActivity(intent);
                    }
                });
                holder.rlBottom.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, MyAppointmentBookingActivity.class);
                        intent.putExtra("OrderId", item.getSkuOrderId());
                        intent.putExtra("id", item.getId());
                        intent.putExtra("shareId", item.getId() + "");
                        intent.putExtra("IsRelease", isRelease);// 是否是发布
                        mContext.startActivity(intent);
                    }
                });
                break;

            // Same actions as state 2, except that the bottom-area intent carries no shareId
            // extra.
            case 3:// 人满待发
                holder.tvState.setText("人满待发");
                holder.btnPay.setVisibility(View.VISIBLE);
                holder.btnPay.setText("约球详情");
                holder.btnCancel.setVisibility(View.GONE);
                holder.btnPay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, ContractBallInfoActivity.class);
                        intent.putExtra("OrderId", item.getId());
                        intent.putExtra("appointmentOrderId", item.getAppointmentOrderId());
                        intent.putExtra("IsRelease", isRelease);// 是否是发布
                        mContext.startActivity(intent);
                    }
                });
                holder.rlBottom.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, MyAppointmentBookingActivity.class);
                        intent.putExtra("OrderId", item.getSkuOrderId());
                        intent.putExtra("id", item.getId());
                        intent.putExtra("IsRelease", isRelease);// 是否是发布
                        mContext.startActivity(intent);
                    }
                });

                break;

            // States 4, 5 and 7 share this shape: only the delete button is shown, its tap goes to
            // onDelOrderListener, and the bottom area opens the booking page without shareId.
            case 4:// 已退订
                holder.tvState.setText("已退订");
                holder.btnPay.setVisibility(View.GONE);
                holder.btnCancel.setVisibility(View.VISIBLE);
                holder.btnCancel.setText("删除记录");
                holder.btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onActionOrderListener != null)
                            onActionOrderListener.onDelOrderListener(item);
                    }
                });
                holder.rlBottom.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, MyAppointmentBookingActivity.class);
                        intent.putExtra("OrderId", item.getSkuOrderId());
                        intent.putExtra("id", item.getId());
                        intent.putExtra("IsRelease", isRelease);// 是否是发布
                        mContext.startActivity(intent);
                    }
                });

                break;


            case 5:// 未成功
                holder.tvState.setText("未成功");
                holder.btnPay.setVisibility(View.GONE);
                holder.btnCancel.setVisibility(View.VISIBLE);
                holder.btnCancel.setText("删除记录");
                holder.btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onActionOrderListener != null)
                            onActionOrderListener.onDelOrderListener(item);
                    }
                });
                holder.rlBottom.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, MyAppointmentBookingActivity.class);
                        intent.putExtra("OrderId", item.getSkuOrderId());
                        intent.putExtra("id", item.getId());
                        intent.putExtra("IsRelease", isRelease);// 是否是发布
                        mContext.startActivity(intent);
                    }
                });

                break;

            // State 6: the single visible button goes to onAppraiseOrderListener with this row's
            // order.
            case 6:// 互评中
                holder.tvState.setText("互评中");
                holder.btnPay.setVisibility(View.VISIBLE);
                holder.btnPay.setText("评价");
                holder.btnCancel.setVisibility(View.GONE);
                holder.btnPay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onActionOrderListener != null)
                            onActionOrderListener.onAppraiseOrderListener(item);
                    }
                });
                holder.rlBottom.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, MyAppointmentBookingActivity.class);
                        intent.putExtra("OrderId", item.getSkuOrderId());
                        intent.putExtra("id", item.getId());
                        intent.putExtra("IsRelease", isRelease);// 是否是发布
                        mContext.startActivity(intent);
                    }
                });

                break;

            case 7:// 已评价
                holder.tvState.setText("已评价");
                holder.btnPay.setVisibility(View.GONE);
                holder.btnCancel.setVisibility(View.VISIBLE);
                holder.btnCancel.setText("删除记录");
                holder.btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onActionOrderListener != null)
                            onActionOrderListener.onDelOrderListener(item);
                    }
                });
                holder.rlBottom.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, MyAppointmentBookingActivity.class);
                        intent.putExtra("OrderId", item.getSkuOrderId());
                        intent.putExtra("id", item.getId());
                        intent.putExtra("IsRelease", isRelease);// 是否是发布
                        mContext.startActivity(intent);
                    }
                });

                break;


            // State 8: the bottom-area listener is cleared, so a recycled row that last showed
            // another state stops opening the booking page.
            case 8:// 待预订（可立即订场）
                holder.tvState.setText("待预订");
                holder.btnPay.setVisibility(View.VISIBLE);
                holder.btnPay.setText("立即订场");
                holder.rlBottom.setOnClickListener(null);
                holder.btnCancel.setVisibility(View.GONE);
                holder.btnPay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onActionOrderListener != null)
                            onActionOrderListener.onAppointmentOrderListener(item);
                    }
                });
                break;
            // State 9 shows only the label. Both buttons are GONE and the bottom area is cleared,
            // so any button listener left from an earlier bind stays attached but cannot be
            // tapped.
            case 9:// 确认中
                holder.tvState.setText("确认中");
                holder.rlBottom.setOnClickListener(null);
                holder.btnPay.setVisibility(View.GONE);
                holder.btnCancel.setVisibility(View.GONE);
                break;
        }


        // This label and everything below are set for every row, whatever its state.
        holder.tvPriceType.setText("约球订场：");
        // A new adapter is built on each bind, so the nested list always shows this order's items
        // and never those of a recycled row; the 1 is passed through as the adapter expects.
        MyBookingPlaceListAdapter adapter = new MyBookingPlaceListAdapter(mContext, item.getSkuOrderItemVos(), 1);
        holder.listView.setAdapter(adapter);
        // Every nested item opens the same order detail; pos and id are ignored, and the extras
        // match the detail buttons of states 2 and 3.
        holder.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                Intent intent = new Intent(mContext, ContractBallInfoActivity.class);
                intent.putExtra("OrderId", item.getId());
                intent.putExtra("appointmentOrderId", item.getAppointmentOrderId());
                intent.putExtra("IsRelease", isRelease);// 是否是发布
                mContext.startActivity(intent);
            }
        });
        holder.tvOrderId.setText(item.getSn());
        // The yen sign comes from the HTML entity. The price goes through string concatenation
        // first, so 25.0 reaches NumberUtil.subZeroAndDot as "25.0".
        holder.tvPrice.setText(Html.fromHtml("&yen").toString() + " " + NumberUtil.subZeroAndDot(item.getPrice() + ""));
        // Exact comparison: 0.0 hides the price line, while 0.01 shows it; the text above is set
        // either way.
        if (item.getPrice() == 0.0) {
            holder.llPrice.setVisibility(View.GONE);

        } else {
            holder.llPrice.setVisibility(View.VISIBLE);

        }
        return convertView;
    }


    /**
     * Static, so it keeps no reference to the adapter; its fields are filled once per inflated row
     * and read on every later bind.
     */
    static final class ViewHolder {
        private TextView tvPriceType, tvState, tvOrderId, tvPrice;
        private Button btnPay, btnCancel;
        private NoScrollListView listView;

        private LinearLayout llPrice;

        private RelativeLayout rlBottom;


    }


    /**
     * The click handlers read the field when tapped, not when bound, so a listener set after rows
     * are shown still applies to those rows.
     */
    public void setOnActionOrderListener(OnActionOrderListener onActionOrderListener) {
        this.onActionOrderListener = onActionOrderListener;
    }

    /**
     * Each callback receives the tapped row's order. The state picks which one fires: pay in 1,
     * delete in 4, 5 and 7, appraise in 6, and book court in 8.
     */
    public interface OnActionOrderListener {
        /**
         * 取消订单
         */
        void onCancelOrderListener(MyAppointmentOrderResult.AppointmentMineSearchVosBean item);


        /**
         * 删除订单
         **/
        void onDelOrderListener(MyAppointmentOrderResult.AppointmentMineSearchVosBean item);


        void onAppraiseOrderListener(MyAppointmentOrderResult.AppointmentMineSearchVosBean item);

        /**
         * 支付订单
         */
        void onPayOrderListener(MyAppointmentOrderResult.AppointmentMineSearchVosBean item);


        /**
         * 预定订场
         */
        void onAppointmentOrderListener(MyAppointmentOrderResult.AppointmentMineSearchVosBean item);
    }


}
