/*
 * Shows each appointment participant as a round avatar and a nickname. When the bean has a photo,
 * it is loaded through GlideUtils; otherwise a bundled placeholder image is shown.
 */
package com.zenvara.tennis.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.util.GlideUtils;
import com.zenvara.tennis.http.entity.AppointmentUserBean;
import com.zenvara.tennis.view.widget.CircleImageView;

import java.util.List;

public class ParticipationReleaseUsersAdapter extends BaseAdapter {

	private Context mContext;
	private List<AppointmentUserBean> list = null;
	private int selectPosition = -1;

	public ParticipationReleaseUsersAdapter(Context mContext, List<AppointmentUserBean> list) {
		this.mContext = mContext;
		this.list = list;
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
	public View getView(int position, View convertView, ViewGroup parent) {
		AppointmentUserBean item = list.get(position);
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			// The row's views are found once per inflation and cached in the holder tag, so
			// recycled views skip the lookups.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_appointment_usericon, null);
			viewHolder.tvName= convertView.findViewById(R.id.tvName);
			viewHolder. ivUserIcon = convertView.findViewById(R.id.ivUserIcon);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		String photos = item.getPhoto();
		// The else branch matters for recycled rows. Without it, a user with no photo would keep
		// the previous user's avatar.
		if(!ESStrUtil.isEmpty(photos)){
			GlideUtils.setImgCricle(mContext, photos, viewHolder.ivUserIcon);
		}else {
			viewHolder.ivUserIcon.setImageResource(R.drawable.ic_participation_user);
		}
		// The nickname is set on every bind, for the same recycling reason.
		viewHolder.tvName.setText(item.getNickname());
		return convertView;
	}

	/**
	 * Holds the name label and the avatar of one row.
	 */
	static final class ViewHolder {
		private TextView tvName;
		private CircleImageView ivUserIcon;
	}

}
