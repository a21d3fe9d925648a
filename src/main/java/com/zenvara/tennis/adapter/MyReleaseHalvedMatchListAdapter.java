/*
 * Binds one row per appointment order. Each order's numeric state, 1 to 9, decides the status
 * label, which of the two buttons show, their captions and what a tap does. Some taps go to an
 * OnActionOrderListener that the host registers with setOnActionOrderListener, so paying,
 * reviewing, booking a court, cancelling and deleting are handled outside this class. Other taps
 * start a detail screen directly, passing an order id and the isRelease flag under the "OrderId"
 * and "IsRelease" extras. Each row also nests a non-scrolling list of the order's booked items,
 * filled by a fresh MyBookingPlaceListAdapter on every bind.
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
import com.zenvara.tennis.http.entity.MyAppointmentOrderResult;
import com.zenvara.tennis.view.me.MyAppointmentBookingActivity;
import com.zenvara.tennis.view.me.MyAppointmentInfoActivity;
import com.zenvara.tennis.view.venues.LookVenuesActivity;
import com.zenvara.tennis.view.widget.NoScrollListView;

import java.util.List;

public class MyReleaseHalvedMatchListAdapter extends BaseAdapter {

	private Context mContext;
	/**
	 * The caller's list is kept by reference, so getCount and getView always read its current
	 * contents. It must not be null, because getCount calls size on it.
	 */
	private List<MyAppointmentOrderResult.AppointmentMineSearchVosBean> list = null;
	private int selectPosition = -1;
	/**
	 * Fixed at construction and the same for every row. It is sent as the "IsRelease" extra to the
	 * booking and info screens.
	 */
	private boolean isRelease=true;

	public MyReleaseHalvedMatchListAdapter(Context mContext, List<MyAppointmentOrderResult.AppointmentMineSearchVosBean> list, boolean isRelease) {
		this.mContext = mContext;
		this.list = list;
		this.isRelease=isRelease;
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
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Declared final so the click listeners created below capture this row's order. Each bind
		// sets new listeners, so a recycled view acts on the order it now shows.
		final MyAppointmentOrderResult.AppointmentMineSearchVosBean item = list.get(position);
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			// Inflated without a parent, so the row is not attached here. The ListView attaches
			// the returned view itself.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_appointment, null);
			viewHolder.tvOrderId = (TextView) convertView.findViewById(R.id.tvOrderId);
			viewHolder.tvState = (TextView) convertView.findViewById(R.id.tvState);
			viewHolder.listView = (NoScrollListView) convertView.findViewById(R.id.listView);
			viewHolder.tvPrice = (TextView) convertView.findViewById(R.id.tvPrice);
			viewHolder.btnPay = (Button) convertView.findViewById(R.id.btnPay);
			viewHolder.btnCancel = (Button) convertView.findViewById(R.id.btnCancel);
			viewHolder.rlBottom = (RelativeLayout) convertView.findViewById(R.id.rlBottom);
			// Keeping the holder as the view's tag lets a recycled convertView skip the
			// findViewById lookups in the else branch.
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// Each case sets the visibility of both buttons, because convertView may come from a row
		// that was in another state.
		switch (item.getState()) {
			case 1:
				viewHolder.tvState.setText("待发布");
				viewHolder.btnPay.setVisibility(View.VISIBLE);
				viewHolder.btnPay.setText("立即支付");
				viewHolder.btnCancel.setVisibility(View.GONE);
				// Paying is left to the host's callback. With no listener registered, the tap does
				// nothing.
				viewHolder.btnPay.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (onActionOrderListener != null) {
							onActionOrderListener.onPayOrderListener(item);
						}
					}
				});
				// In states 1 to 8, tapping the bottom area opens the booking screen keyed by the
				// SKU order id.
				viewHolder.rlBottom.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent skipIntent = new Intent(mContext, MyAppointmentBookingActivity.class);
						skipIntent.putExtra("OrderId", item.getSkuOrderId());
						skipIntent.putExtra("IsRelease",isRelease);
						mContext.startActivity(skipIntent);
					}
				});
				break;
			case 2:
				viewHolder.tvState.setText("招募中");
				viewHolder.btnPay.setVisibility(View.VISIBLE);
				viewHolder.btnPay.setText("约球详情");
				viewHolder.btnCancel.setVisibility(View.GONE);
				// In states 2 and 3 this button opens the appointment info screen keyed by
				// item.getId(). The bottom area uses the SKU order id instead.
				viewHolder.btnPay.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent skipIntent = new Intent(mContext, MyAppointmentInfoActivity.class);
						skipIntent.putExtra("OrderId", item.getId());
						skipIntent.putExtra("IsRelease",isRelease);
						mContext.startActivity(skipIntent);
					}
				});
				viewHolder.rlBottom.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent skipIntent = new Intent(mContext, MyAppointmentBookingActivity.class);
						skipIntent.putExtra("OrderId", item.getSkuOrderId());
						skipIntent.putExtra("IsRelease",isRelease);
						mContext.startActivity(skipIntent);
					}
				});
				break;
			case 3:
				viewHolder.tvState.setText("人满待发");
				viewHolder.btnPay.setVisibility(View.VISIBLE);
				viewHolder.btnPay.setText("约球详情");
				viewHolder.btnCancel.setVisibility(View.GONE);
				viewHolder.btnPay.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent skipIntent = new Intent(mContext, MyAppointmentInfoActivity.class);
						skipIntent.putExtra("OrderId", item.getId());
						skipIntent.putExtra("IsRelease",isRelease);
						mContext.startActivity(skipIntent);
					}
				});
				viewHolder.rlBottom.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent skipIntent = new Intent(mContext, MyAppointmentBookingActivity.class);
						skipIntent.putExtra("OrderId", item.getSkuOrderId());
						skipIntent.putExtra("IsRelease",isRelease);
						mContext.startActivity(skipIntent);
					}
				});
				break;
			case 4:
				viewHolder.tvState.setText("已取消");
				viewHolder.btnPay.setVisibility(View.GONE);
				viewHolder.btnCancel.setVisibility(View.VISIBLE);
				viewHolder.btnCancel.setText("删除记录");

				// States 4, 5 and 7 show only the second button, as a delete action, and its tap
				// goes to onDelOrderListener.
				viewHolder.btnCancel.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (onActionOrderListener != null) {
							onActionOrderListener.onDelOrderListener(item);
						}
					}
				});
				viewHolder.rlBottom.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent skipIntent = new Intent(mContext, MyAppointmentBookingActivity.class);
						skipIntent.putExtra("OrderId", item.getSkuOrderId());
						skipIntent.putExtra("IsRelease",isRelease);
						mContext.startActivity(skipIntent);
					}
				});
				break;
			case 5:
				viewHolder.tvState.setText("未成功");
				viewHolder.btnPay.setVisibility(View.GONE);
				viewHolder.btnCancel.setVisibility(View.VISIBLE);
				viewHolder.btnCancel.setText("删除记录");

				viewHolder.btnCancel.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (onActionOrderListener != null) {
							onActionOrderListener.onDelOrderListener(item);
						}
					}
				});
				viewHolder.rlBottom.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent skipIntent = new Intent(mContext, MyAppointmentBookingActivity.class);
						skipIntent.putExtra("OrderId", item.getSkuOrderId());
						skipIntent.putExtra("IsRelease",isRelease);
						mContext.startActivity(skipIntent);
					}
				});
				break;
			case 6:
				viewHolder.tvState.setText("待评价");
				viewHolder.btnPay.setVisibility(View.VISIBLE);
				viewHolder.btnPay.setText("评价");
				viewHolder.btnCancel.setVisibility(View.GONE);
				// Reviewing is handed to the host through onAppraiseOrderListener.
				viewHolder.btnPay.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (onActionOrderListener != null) {
							onActionOrderListener.onAppraiseOrderListener(item);
						}
					}
				});
				viewHolder.rlBottom.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent skipIntent = new Intent(mContext, MyAppointmentBookingActivity.class);
						skipIntent.putExtra("OrderId", item.getSkuOrderId());
						skipIntent.putExtra("IsRelease",isRelease);
						mContext.startActivity(skipIntent);
					}
				});
				break;
			case 7:
				viewHolder.tvState.setText("已评价");
				viewHolder.btnPay.setVisibility(View.GONE);
				viewHolder.btnPay.setText("查看订单");
				viewHolder.btnCancel.setVisibility(View.VISIBLE);
				viewHolder.btnCancel.setText("删除记录");
				// Starts LookVenuesActivity with the SKU order id. Unlike the other screens opened
				// here, it passes no "IsRelease" extra.
				viewHolder.btnPay.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent skipIntent = new Intent(mContext, LookVenuesActivity.class);
						skipIntent.putExtra("OrderId", item.getSkuOrderId());
						mContext.startActivity(skipIntent);
					}
				});
				viewHolder.btnCancel.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (onActionOrderListener != null) {
							onActionOrderListener.onDelOrderListener(item);
						}
					}
				});

				viewHolder.rlBottom.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent skipIntent = new Intent(mContext, MyAppointmentBookingActivity.class);
						skipIntent.putExtra("OrderId", item.getSkuOrderId());
						skipIntent.putExtra("IsRelease",isRelease);
						mContext.startActivity(skipIntent);
					}
				});
				break;
			case 8:
				viewHolder.tvState.setText("待预订");
				viewHolder.btnPay.setVisibility(View.VISIBLE);
				viewHolder.btnPay.setText("预订场地");
				viewHolder.btnCancel.setVisibility(View.VISIBLE);
				viewHolder.btnCancel.setText("取消订单");
				// State 8 is the only state that shows both buttons. The first calls
				// onAppointmentOrderListener to book a court, and the second calls
				// onCancelOrderListener.
				viewHolder.btnPay.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (onActionOrderListener != null) {
							onActionOrderListener.onAppointmentOrderListener(item);
						}
					}
				});
				viewHolder.btnCancel.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (onActionOrderListener != null) {
							onActionOrderListener.onCancelOrderListener(item);
						}
					}
				});
				viewHolder.rlBottom.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent skipIntent = new Intent(mContext, MyAppointmentBookingActivity.class);
						skipIntent.putExtra("OrderId", item.getSkuOrderId());
						skipIntent.putExtra("IsRelease",isRelease);
						mContext.startActivity(skipIntent);
					}
				});
				break;
			case 9:
				viewHolder.tvState.setText("确认中");
				viewHolder.btnPay.setVisibility(View.GONE);
				viewHolder.btnCancel.setVisibility(View.GONE);
				// Clearing the listener means tapping the bottom area does nothing in state 9.
				// Otherwise a recycled view would keep the previous order's listener.
				viewHolder.rlBottom.setOnClickListener(null);
				break;

		}

		// A new nested adapter is built on every bind, so the inner list shows this order's items
		// even in a recycled row.
		MyBookingPlaceListAdapter  myBookingPlaceListAdapter= new MyBookingPlaceListAdapter(mContext,item.getSkuOrderItemVos());
		viewHolder.listView.setAdapter(myBookingPlaceListAdapter);
		// Neither callback argument is read. Any tapped inner row opens the same info screen for
		// the whole order.
		viewHolder.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int i, long position) {
				// states 1, 8 and 9 have no appointment details to open yet
				if (item.getState() != 1 &&
						item.getState() != 8 &&
						item.getState() != 9) {
					Intent skipIntent = new Intent(mContext, MyAppointmentInfoActivity.class);
					skipIntent.putExtra("OrderId", item.getId());
					skipIntent.putExtra("IsRelease",isRelease);
					mContext.startActivity(skipIntent);
				}
			}
		});
		// The row is labelled with the order's serial number.
		viewHolder.tvOrderId.setText(item.getSn());
		// Html.fromHtml decodes the &yen entity to the yen sign, so a price of 120 shows as
		// "¥120".
		viewHolder.tvPrice.setText(Html.fromHtml("&yen").toString() + item.getPrice());
		return convertView;


	}

	/**
	 * Caches the seven child views of item_appointment, which are looked up once per inflated row.
	 */
	static final class ViewHolder {
		private TextView tvOrderId;
		private TextView tvState;
		private NoScrollListView listView;
		private TextView tvPrice;
		private Button btnPay, btnCancel;
		private RelativeLayout rlBottom;
	}

	/**
	 * Null until setOnActionOrderListener is called. Every callback site checks for null, so taps
	 * on callback-driven buttons are ignored until then.
	 */
	OnActionOrderListener onActionOrderListener;

	public void setOnActionOrderListener(OnActionOrderListener onActionOrderListener) {
		this.onActionOrderListener = onActionOrderListener;
	}

	/**
	 * Has one method per button action, and each receives the tapped row's order bean. Which
	 * method fires depends on the order's state, as mapped in getView.
	 */
	public interface OnActionOrderListener {
		void onPayOrderListener(MyAppointmentOrderResult.AppointmentMineSearchVosBean bean);

		void onAppraiseOrderListener(MyAppointmentOrderResult.AppointmentMineSearchVosBean bean);

		void onAppointmentOrderListener(MyAppointmentOrderResult.AppointmentMineSearchVosBean bean);

		void onCancelOrderListener(MyAppointmentOrderResult.AppointmentMineSearchVosBean bean);

		void onDelOrderListener(MyAppointmentOrderResult.AppointmentMineSearchVosBean bean);
	}
}
