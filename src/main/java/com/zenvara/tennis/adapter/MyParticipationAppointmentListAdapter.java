/*
 * Binds the user's joined appointment orders to list rows. Each row shows the order number, a
 * status label, the total price and a nested list of the order's booked items. The numeric state
 * (1 to 7) decides which of the two buttons is visible, what it says and what tapping it does.
 * Some taps open a detail screen with the order ids as intent extras. Others are passed to a
 * listener that the host must register through setOnActionOrderListener. The isRelease flag from
 * the constructor is only passed along to those screens as the "IsRelease" extra.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.activity.ContractBallInfoActivity;
import com.zenvara.tennis.http.entity.MyAppointmentOrderResult;
import com.zenvara.tennis.util.tool.NumberUtil;
import com.zenvara.tennis.view.me.MyJoinAppointmentInfoActivity;
import com.zenvara.tennis.view.widget.NoScrollListView;

import java.util.List;

/**
 * The list is kept by reference, not copied, so changes the caller makes to it appear after
 * notifyDataSetChanged; getCount and getItem read it directly.
 */
public class MyParticipationAppointmentListAdapter extends BaseAdapter {
    private Context mContext;
    private List<MyAppointmentOrderResult.AppointmentMineSearchVosBean> list = null;
    private int selectPosition = -1;

    /**
     * Not used to choose any layout here; getView only forwards it to the detail activities.
     */
    private boolean isRelease = true;
    /**
     * Stays null until setOnActionOrderListener is called; the pay button in state 1 calls it
     * without a null check.
     */
    MyReleaseAppointmentListAdapter.OnActionOrderListener onActionOrderListener;

    public MyParticipationAppointmentListAdapter(Context mContext, List<MyAppointmentOrderResult.AppointmentMineSearchVosBean> list, boolean isRelease) {
        this.mContext = mContext;
        this.list = list;
        this.isRelease = isRelease;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Declared final so the anonymous click listeners below can capture it. Every bind
        // installs new listeners, so a recycled row's buttons act on the item now shown, not the
        // one it held before.
        final MyAppointmentOrderResult.AppointmentMineSearchVosBean item = list.get(position);
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflating with a null parent means the root's layout_* attributes from the XML are
            // not applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_appointment, null);

            viewHolder.tvOrderId = (TextView) convertView.findViewById(R.id.tvOrderId);
            viewHolder.tvState = (TextView) convertView.findViewById(R.id.tvState);
            viewHolder.listView = (NoScrollListView) convertView.findViewById(R.id.listView);
            viewHolder.tvPrice = (TextView) convertView.findViewById(R.id.tvPrice);
            viewHolder.btnPay = (Button) convertView.findViewById(R.id.btnPay);
            viewHolder.btnCancel = (Button) convertView.findViewById(R.id.btnCancel);
            viewHolder.rlBottom = (RelativeLayout) convertView.findViewById(R.id.rlBottom);
            viewHolder.tvPriceType =  (TextView) convertView.findViewById(R.id.tvPriceType);

            // Caching the holder in the tag lets recycled rows skip the findViewById lookups on
            // later binds.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Every case sets the visibility of both buttons because rows are recycled and may still
        // show the previous item's buttons. A state outside 1 to 7 matches no case, so a recycled
        // row keeps the label, buttons and listeners of the item it last showed.
        switch (item.getState()) {
            case 1://待支付
                viewHolder.tvState.setText("待付款");

                viewHolder.btnPay.setVisibility(View.VISIBLE);
                viewHolder.btnPay.setText("立即支付");
                viewHolder.btnPay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // This call needs the listener to be set before the pay button is tapped;
                        // otherwise onClick throws NullPointerException.
                        onActionOrderListener.onPayOrderListener(item);
                    }
                });

                viewHolder.btnCancel.setVisibility(View.GONE);

                viewHolder.rlBottom.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, MyJoinAppointmentInfoActivity.class);
                        // The detail screen receives the appointment order id under the key
                        // "OrderId". In this state no "IsRelease" extra is added, unlike the other
                        // states.
                        intent.putExtra("OrderId", item.getAppointmentOrderId());
                        mContext.startActivity(intent);
                    }
                });
                break;
            case 2://招募中
                viewHolder.tvState.setText("招募中");

                viewHolder.btnPay.setVisibility(View.VISIBLE);
                viewHolder.btnPay.setText("约球详情");
                viewHolder.btnPay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        // ContractBallInfoActivity receives two ids: item.getId() under "OrderId"
                        // and the appointment order id under "appointmentOrderId". So the same key
                        // holds a different id than it does for MyJoinAppointmentInfoActivity.
                        Intent intent = new Intent(mContext, ContractBallInfoActivity.class);
                        intent.putExtra("OrderId", item.getId());
                        intent.putExtra("appointmentOrderId", item.getAppointmentOrderId());
                        intent.putExtra("IsRelease", isRelease);
                        mContext.startActivity(intent);
                    }
                });

                viewHolder.btnCancel.setVisibility(View.GONE);
                viewHolder.rlBottom.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, MyJoinAppointmentInfoActivity.class);
                        intent.putExtra("OrderId", item.getAppointmentOrderId());
                        intent.putExtra("IsRelease", isRelease);
                        mContext.startActivity(intent);
                    }
                });
                break;
            // Apart from the label, state 3 wires the same actions as state 2.
            case 3://人满待发
                viewHolder.tvState.setText("人满待发");
                viewHolder.btnPay.setVisibility(View.VISIBLE);
                viewHolder.btnPay.setText("约球详情");
                viewHolder.btnCancel.setVisibility(View.GONE);
                viewHolder.btnPay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        Intent intent = new Intent(mContext, ContractBallInfoActivity.class);
                        intent.putExtra("OrderId", item.getId());
                        intent.putExtra("appointmentOrderId", item.getAppointmentOrderId());
                        intent.putExtra("IsRelease", isRelease);
                        mContext.startActivity(intent);
                    }
                });
                viewHolder.rlBottom.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, MyJoinAppointmentInfoActivity.class);
                        intent.putExtra("OrderId", item.getAppointmentOrderId());
                        intent.putExtra("IsRelease", isRelease);
                        mContext.startActivity(intent);
                    }
                });
                break;

            case 4://取消
                viewHolder.tvState.setText("已取消");

                viewHolder.btnPay.setVisibility(View.GONE);

                // In states 4 and 7 the second button becomes a delete action, and the pay button
                // is hidden.
                viewHolder.btnCancel.setVisibility(View.VISIBLE);
                viewHolder.btnCancel.setText("删除记录");
                viewHolder.btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (onActionOrderListener != null)
                            onActionOrderListener.onDelOrderListener(item);
                    }
                });

                viewHolder.rlBottom.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, MyJoinAppointmentInfoActivity.class);
                        intent.putExtra("OrderId", item.getAppointmentOrderId());
                        intent.putExtra("IsRelease", isRelease);
                        mContext.startActivity(intent);
                    }
                });
                break;


            case 5://未成功
                viewHolder.tvState.setText("未成功");

                viewHolder.btnPay.setVisibility(View.GONE);

                viewHolder.btnCancel.setVisibility(View.GONE);
                viewHolder.btnCancel.setText("删除记录");
                viewHolder.btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (onActionOrderListener != null)
                            onActionOrderListener.onDelOrderListener(item);
                    }
                });


                viewHolder.rlBottom.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, MyJoinAppointmentInfoActivity.class);
                        intent.putExtra("OrderId", item.getAppointmentOrderId());
                        intent.putExtra("IsRelease", isRelease);
                        mContext.startActivity(intent);
                    }
                });
                break;

            // In state 6 the pay button is reused as the appraise action and forwards the item to
            // onAppraiseOrderListener.
            case 6://待评价
                viewHolder.tvState.setText("待评价");

                viewHolder.btnPay.setVisibility(View.VISIBLE);
                viewHolder.btnPay.setText("评价");
                viewHolder.btnPay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (onActionOrderListener != null)
                            onActionOrderListener.onAppraiseOrderListener(item);
                    }
                });

                viewHolder.btnCancel.setVisibility(View.GONE);
                viewHolder.rlBottom.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, MyJoinAppointmentInfoActivity.class);
                        intent.putExtra("OrderId", item.getAppointmentOrderId());
                        intent.putExtra("IsRelease", isRelease);
                        mContext.startActivity(intent);
                    }
                });
                break;
            case 7://已评价
                viewHolder.tvState.setText("已评价");

                viewHolder.btnPay.setVisibility(View.GONE);

                viewHolder.btnCancel.setVisibility(View.VISIBLE);
                viewHolder.btnCancel.setText("删除记录");
                viewHolder.btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (onActionOrderListener != null)
                            onActionOrderListener.onDelOrderListener(item);
                    }
                });
                viewHolder.rlBottom.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, MyJoinAppointmentInfoActivity.class);
                        intent.putExtra("OrderId", item.getAppointmentOrderId());
                        intent.putExtra("IsRelease", isRelease);
                        mContext.startActivity(intent);
                    }
                });
                break;
        }

        // A new nested adapter is built on every bind from the item's SKU order items.
        // NoScrollListView shows them inside this row.
        MyBookingPlaceListAdapter adapter = new MyBookingPlaceListAdapter(mContext, item.getSkuOrderItemVos(), 2);

        viewHolder.listView.setAdapter(adapter);
        // Tapping any nested row opens the same screen for the whole order; the nested position
        // and id are ignored.
        viewHolder.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, ContractBallInfoActivity.class);
                intent.putExtra("OrderId", item.getId());
                intent.putExtra("appointmentOrderId", item.getAppointmentOrderId());
                intent.putExtra("IsRelease", isRelease);
                mContext.startActivity(intent);
            }
        });
        // These three fields do not depend on state, so they are set after the switch for every
        // item.
        viewHolder.tvPriceType.setText("合计：");
        viewHolder.tvOrderId.setText(item.getSn());//订单编号
        // Html.fromHtml turns the "&yen" entity into the ¥ sign. The price is concatenated with ""
        // to make a String, which NumberUtil.subZeroAndDot then formats.
        viewHolder.tvPrice.setText(Html.fromHtml("&yen").toString() + " "+ NumberUtil.subZeroAndDot("" + item.getPrice()));//订单总价
        return convertView;
    }


    /**
     * Holds the row's child views, found once per inflated view and reused on every later bind.
     */
    static final class ViewHolder {
        private TextView tvOrderId, tvState, tvPrice, tvPriceType;
        private NoScrollListView listView;
        private Button btnPay, btnCancel;
        private RelativeLayout rlBottom;
    }

    /**
     * The argument is typed as MyReleaseAppointmentListAdapter's listener interface, not the one
     * declared below. Passing null makes the state 4, 6 and 7 buttons do nothing.
     */
    public void setOnActionOrderListener(MyReleaseAppointmentListAdapter.OnActionOrderListener onActionOrderListener) {
        this.onActionOrderListener = onActionOrderListener;
    }

    /**
     * Of the callbacks listed here, getView calls only the pay, appraise and delete ones.
     */
    public interface OnActionOrderListener {

        void onPayOrderListener(MyAppointmentOrderResult.AppointmentMineSearchVosBean order);

        void onCancelOrderListener(MyAppointmentOrderResult.AppointmentMineSearchVosBean order);

        void onAppraiseOrderListener(MyAppointmentOrderResult.AppointmentMineSearchVosBean order);

        void onAppointmentOrderListener(MyAppointmentOrderResult.AppointmentMineSearchVosBean order);

        void onDelOrderListener(MyAppointmentOrderResult.AppointmentMineSearchVosBean order);
    }
}
