/*
 * Binds venue beans to list rows and wires each row's controls to open other screens. A non-null
 * bean fills the venue card with its logo, name, address and optional distance. It also sets three
 * buttons whose enabled state and background depend on which of the digits 1, 2 and 3 appear in
 * the bean's system model string. A null entry shows a full-width image card that opens a web page
 * instead. Clicking btnDingChang first asks VipChuckUtils for a status, and that status decides
 * whether a screen opens, a VipApplyDialog appears or the message is shown as a toast.
 */
package com.zenvara.tennis.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.eshow.util.ESToastUtil;
import com.zenvara.eshow.util.ESViewUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.app.TennisApplication;
import com.zenvara.tennis.coach.activity.ContractBallActivity;
import com.zenvara.tennis.coach.activity.LearnActivity;
import com.zenvara.tennis.coach.activity.TVBBScrollTwoActivity;
import com.zenvara.tennis.coach.activity.VenueDetailsActvity;
import com.zenvara.tennis.coach.activity.WebActivity;
import com.zenvara.tennis.coach.bean.NormalStateBean;
import com.zenvara.tennis.coach.dialog.VipApplyDialog;
import com.zenvara.tennis.coach.util.GlideUtils;
import com.zenvara.tennis.coach.util.ImgUtils;
import com.zenvara.tennis.coach.weight.VipChuckUtils;
import com.zenvara.tennis.http.entity.VenuesResultList;
import com.zenvara.tennis.view.venues.BookVenuesActivity;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class VenuesListAdapter extends BaseAdapter {

	private Context mContext;

	/**
	 * The constructor replaces this empty list with its argument, so the adapter shares the
	 * caller's list and sees later changes to it.
	 */
	private List<VenuesResultList.VenuesVosBean> list = new ArrayList<>();

	public VenuesListAdapter(Context context, List<VenuesResultList.VenuesVosBean> lists) {
		this.mContext = context;
		list = lists;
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
		final ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_venues, null);
			viewHolder.rlBg = (RelativeLayout)convertView.findViewById(R.id.rlBg);
			viewHolder.llVenueParent = (LinearLayout) convertView.findViewById(R.id.llVenueParent);
			// Scaling runs only when the row is inflated, so a recycled row is not scaled a second
			// time.
			ESViewUtil.scaleContentView(viewHolder.llVenueParent);
			viewHolder.ivIcon = (ImageView) convertView.findViewById(R.id.ivIcon);
			viewHolder.tvName = (TextView) convertView.findViewById(R.id.tvName);
			viewHolder.tvAddress = (TextView) convertView.findViewById(R.id.tvAddress);
			viewHolder.ivLocation = (ImageView) convertView.findViewById(R.id.ivLocation);
			viewHolder.ivHeZuo = (ImageView) convertView.findViewById(R.id.ivHeZuo);
			viewHolder.tvFrom = (TextView) convertView.findViewById(R.id.tvFrom);
			viewHolder.btnDingChang = (Button) convertView.findViewById(R.id.btnDingChang);
			viewHolder.btnXueqiu = (Button) convertView.findViewById(R.id.btnXueqiu);
			viewHolder.btnYueqiu = (Button) convertView.findViewById(R.id.btnYueqiu);
			viewHolder.llFrom=(LinearLayout)convertView.findViewById(R.id.llFrom);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// The bean is looked up after the holder is ready. A null entry takes the else branch and
		// shows the image card instead of venue details.
		final VenuesResultList.VenuesVosBean bean = list.get(position);
		if(bean != null) {
			// Both visibilities are reset on every bind because a recycled row may last have shown
			// the other card.
			viewHolder.rlBg.setVisibility(View.VISIBLE);
			viewHolder.ivHeZuo.setVisibility(View.GONE);
			GlideUtils.setImg(mContext, bean.getLogo(), viewHolder.ivIcon);
			viewHolder.tvName.setText(bean.getName());
			viewHolder.tvAddress.setText(bean.getAddress());

			// The distance string is shown as given with a km suffix, and the whole line is hidden
			// when ESStrUtil reports it empty.
			if (!ESStrUtil.isEmpty(bean.getDistance())){
				viewHolder.llFrom.setVisibility(View.VISIBLE);
				viewHolder.tvFrom.setText(bean.getDistance() + "km");
			}else{
				viewHolder.llFrom.setVisibility(View.GONE);
			}

			// Each button looks for its own digit anywhere in the system model string. For
			// example, "13" enables btnDingChang and btnXueqiu and disables btnYueqiu. A string
			// that ESStrUtil reports empty disables all three.
			if(!ESStrUtil.isEmpty(bean.getSystemModel()) && bean.getSystemModel().indexOf("1")>-1){
				viewHolder.btnDingChang.setEnabled(true);
				viewHolder.btnDingChang.setBackgroundResource(R.drawable.btn_dingchang);
				// Within the enabled case, a system type other than 1 swaps in a second
				// background.
				if(bean.getSystemType()!=1){
					viewHolder.btnDingChang.setBackgroundResource(R.drawable.dingchang_zizhu);
				}
			}else{
				viewHolder.btnDingChang.setBackgroundResource(R.drawable.main_dingchang_hui);
				viewHolder.btnDingChang.setEnabled(false);
			}

			if(!ESStrUtil.isEmpty(bean.getSystemModel()) && bean.getSystemModel().indexOf("2")>-1){
				viewHolder.btnYueqiu.setEnabled(true);
				viewHolder.btnYueqiu.setBackgroundResource(R.drawable.btn_yueqiu);
			}else{
				viewHolder.btnYueqiu.setEnabled(false);
				viewHolder.btnYueqiu.setBackgroundResource(R.drawable.main_yueqiu_hui);
			}

			if(!ESStrUtil.isEmpty(bean.getSystemModel()) && bean.getSystemModel().indexOf("3")>-1){
				viewHolder.btnXueqiu.setEnabled(true);
				viewHolder.btnXueqiu.setBackgroundResource(R.drawable.btn_xueqiu);
			}else{
				viewHolder.btnXueqiu.setEnabled(false);
				viewHolder.btnXueqiu.setBackgroundResource(R.drawable.main_xueqiu_hui);
			}

			// Listeners are set again on every bind, replacing those of the row's previous bean,
			// so each click acts on the bean captured here.
			viewHolder.llVenueParent.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(mContext, VenueDetailsActvity.class);
					intent.putExtra("info", bean);
					mContext.startActivity(intent);
				}
			});
			viewHolder.btnYueqiu.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(mContext, ContractBallActivity.class);
					intent.putExtra("info", bean);
					mContext.startActivity(intent);
				}
			});

			viewHolder.btnDingChang.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					VipChuckUtils vipChuckUtils=new VipChuckUtils(mContext);
					// The result arrives in backChuck, and navigation happens only there.
					vipChuckUtils.getVipChuck(bean.getId(),mContext, new VipChuckUtils.VipChuckListener() {
						@Override
						public void backChuck(NormalStateBean stateBean) {
							// Status "1" opens a screen. A system type other than 1 goes to
							// TVBBScrollTwoActivity with the id and TAG 1, and any other type goes
							// to BookVenuesActivity with the venue id and name.
							if(stateBean.getStatus().equals("1")) {
								Intent intent;
								if (!ESStrUtil.isEmpty(bean.getSystemType()+"") && bean.getSystemType()!=1){
									intent = new Intent(mContext, TVBBScrollTwoActivity.class);
									intent.putExtra("id", bean.getId());
									intent.putExtra("TAG", 1);
								}else{
									intent = new Intent(mContext, BookVenuesActivity.class);
									intent.putExtra("VenuesId", bean.getId());
									intent.putExtra("VenuesName", bean.getName());
								}
								mContext.startActivity(intent);
							}else if(stateBean.getStatus().equals("-5")){
								int TAG=4;
								if(stateBean.getMsg().contains("认定中")){
									TAG=2;
								}else if(stateBean.getMsg().contains("非会员预订")){
									TAG=4;
								}
								new VipApplyDialog(mContext,TAG,bean.getId()).show();
							} else {
								ESToastUtil.showToast(mContext, stateBean.getMsg());
							}
						}
					});
				}
			});

			viewHolder.btnXueqiu.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent=new Intent(mContext, LearnActivity.class);
					intent.putExtra("VenuesId",bean.getId());
					mContext.startActivity(intent);
				}
			});

		}else{
			// The image height is 27 percent of the app-wide width using integer math, so a width
			// of 1080 gives 1080*27/100 = 291.
			ImgUtils.setImgHightWith(viewHolder.ivHeZuo,TennisApplication.width,TennisApplication.width*27/100);
			viewHolder.rlBg.setVisibility(View.GONE);
			viewHolder.ivHeZuo.setVisibility(View.VISIBLE);
			viewHolder.ivHeZuo.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Opens WebActivity with empty title and right extras and a fixed page
					// address.
					Intent intent=new Intent(mContext, WebActivity.class);
					intent.putExtra("title", "");
					intent.putExtra("url", "http://app-api.court-booking.example/htmlTemp/join.jsp");
					intent.putExtra("right", "");
					mContext.startActivity(intent);
				}
			});
		}
		return convertView;
	}

	/**
	 * Formats a distance in metres. Values below 1000 are rounded to whole metres with an m
	 * suffix, so 850.4 gives "850m". Larger values are divided by 1000 and kept to one decimal, so
	 * 1234 gives "1.2km". The default-locale NumberFormat applies grouping, so 999.6 stays on the
	 * metre branch yet prints "1,000m" in an English locale.
	 */
	public String getLatLngDistance(double distance) {
		NumberFormat nFormat = NumberFormat.getNumberInstance();
		if (distance < 1000) {
			nFormat.setMaximumFractionDigits(0);
			return nFormat.format(distance) + "m";
		} else {
			nFormat.setMaximumFractionDigits(1);
			distance = distance / 1000;
			return nFormat.format(distance) + "km";
		}
	}

	/**
	 * Holds the row's views and is stored in the row's tag, so a recycled row is bound without
	 * looking its views up again.
	 */
	class ViewHolder {
		RelativeLayout rlBg;
		LinearLayout llFrom;
		LinearLayout llVenueParent;
		ImageView ivIcon;
		TextView tvName;
		TextView tvAddress;
		ImageView ivLocation;
		ImageView ivHeZuo;
		TextView tvFrom;
		Button btnDingChang, btnYueqiu, btnXueqiu;
	}
}
