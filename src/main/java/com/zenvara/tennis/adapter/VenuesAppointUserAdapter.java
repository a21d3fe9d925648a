/*
 * Binds a list of appointment search results to the rows of a list view, one row per bean. Each
 * inflated row keeps a ViewHolder in its tag, so child lookups by id happen only when a row is
 * first created. The list given to the constructor is kept by reference and read on every call.
 * Each row shows the user's photo, nickname, a sex icon, the remark, address, court, start time,
 * price per person and how many players are still needed, plus a countdown when the time left is
 * positive.
 */
package com.zenvara.tennis.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.util.GlideUtils;
import com.zenvara.tennis.http.entity.AppointmentSearch.AppointmentSearchVosBean;
import com.zenvara.tennis.util.tool.NumberUtil;
import com.zenvara.tennis.view.widget.TimeTextView;

import java.util.List;

public class VenuesAppointUserAdapter extends BaseAdapter {
    /**
     * Read on every getCount and getView call; a null list here would throw NullPointerException
     * on the first getCount.
     */
    private List<AppointmentSearchVosBean> list = null;
    private Context mContext;
    private int selectPosition = -1;

    public VenuesAppointUserAdapter(Context mContext,List<AppointmentSearchVosBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    public int getCount() {
        return list.size();
    }

    public Object getItem(int position) {
        return list.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int parentPosition, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Every field below is set again from this bean, because a recycled row's holder still
        // shows the values of the bean it last displayed.
        final AppointmentSearchVosBean bean = list.get(parentPosition);
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_appoint_personinfo, null);
            holder.ivIcon = (ImageView) convertView.findViewById(R.id.ivIcon);
            holder.tvNickName = (TextView) convertView.findViewById(R.id.tvNickName);
            holder.ivSex = (ImageView) convertView.findViewById(R.id.ivSex);
            holder.tvIntro = (TextView) convertView.findViewById(R.id.tvIntro);
            holder.tvAppointVenues = (TextView) convertView.findViewById(R.id.tvAppointVenues);
            holder.tvAppointTime = (TextView) convertView.findViewById(R.id.tvAppointTime);
            holder.tvAppointType = (TextView) convertView.findViewById(R.id.tvAppointType);
            holder.tvAppointPrice = (TextView) convertView.findViewById(R.id.tvAppointPrice);
            holder.tvLastNum = (TextView) convertView.findViewById(R.id.tvLastNum);
            holder.tvLastTime = (TimeTextView) convertView.findViewById(R.id.tvLastTime);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        GlideUtils.setImgCricle(mContext, bean.getUserPhoto(), holder.ivIcon);
        holder.tvNickName.setText(bean.getNickname());
        // Visibility is reset first because a recycled row may have hidden the icon. A male value
        // of 1 picks the man icon and 2 the woman icon, and any other value hides it.
        holder.ivSex.setVisibility(View.VISIBLE);
        holder.ivSex.setImageResource(R.drawable.ic_sex_woman);
        if (bean.getMale() == 1) {
            holder.ivSex.setImageResource(R.drawable.ic_sex_man);
        } else if (bean.getMale() == 2) {
            holder.ivSex.setImageResource(R.drawable.ic_sex_woman);
        } else {
            holder.ivSex.setVisibility(View.GONE);
        }
        holder.tvIntro.setText(bean.getRemark());
        // The price is turned into a string and passed through NumberUtil.subZeroAndDot before the
        // per-person suffix is appended.
        holder.tvAppointPrice.setText(NumberUtil.subZeroAndDot(bean.getPrice()+"")+ "元/人");
        holder.tvAppointVenues.setText(bean.getAddress());
        holder.tvAppointType.setText(bean.getCourt());
        holder.tvAppointTime.setText(bean.getStartTime());
        holder.tvLastNum.setText("还需 "+bean.getLastNum()+" 人");
        // A countdown of zero or less hides the timer. A positive value is handed to the
        // TimeTextView and the view is shown again, since a recycled row may have left it gone.
        long times=bean.getCountdownTimes();
        if(times>0){
            holder.tvLastTime.setVisibility(View.VISIBLE);
            holder.tvLastTime.setTimes(times);
        }else{
            holder.tvLastTime.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Caches the row's child views so that getView can bind data without repeating its
     * findViewById calls.
     */
    final static class ViewHolder {
        private ImageView ivIcon;
        private TextView tvNickName;
        private ImageView ivSex;
        private TextView tvIntro;
        private TextView tvAppointVenues;
        private TextView tvAppointTime;
        private TextView tvAppointType;
        private TextView tvAppointPrice;
        private TextView tvLastNum;
        private TimeTextView tvLastTime;
    }
}
