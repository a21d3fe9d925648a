/*
 * Binds one row per session item of a successful group-class booking, filling most of each row
 * from the parent bean and only the time from the row's own item. The constructor keeps the parent
 * bean vo and the item list. onBindViewHolder first looks up the row's views through assignViews.
 * It then writes a fixed icon, the venue name and the combined type line taken from vo, and the
 * item's start time.
 */
package com.zenvara.tennis.coach.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.base.AutoRVAdapter;
import com.zenvara.tennis.coach.base.ViewHolder;
import com.zenvara.tennis.coach.bean.SplicingSaveBean;

import java.util.List;

public class LearnCardSuccessAdapter extends AutoRVAdapter {
    /**
     * The same list is handed to the base adapter and is indexed by position in onBindViewHolder.
     */
    List<SplicingSaveBean.SplicingsearchvoBean.SplicingItemSearchVosBean> list;
    Context context;
    private LinearLayout llParent;
    private RelativeLayout rlBooking;
    private ImageView ivIcon;
    private TextView tvName, tvType, tvTime;
    SplicingSaveBean vo;

    public LearnCardSuccessAdapter(Context context, SplicingSaveBean vo, List<SplicingSaveBean.SplicingsearchvoBean.SplicingItemSearchVosBean> list) {
        super(context, list);
        this.context = context;
        this.list = list;
        this.vo = vo;

    }


    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_learn_list;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The view fields are reassigned on every bind, so they always point at the row being
        // bound and carry nothing from one row to the next.
        assignViews(holder.getConvertView());

        SplicingSaveBean.SplicingsearchvoBean.SplicingItemSearchVosBean bean = list.get(position);

        ivIcon.setImageResource(R.drawable.ic_pingban_shangke);
        tvName.setText(vo.getSplicingsearchvo().getVenuesName());

        // Every row shows the same name and type text, because both come from vo and not from the
        // row's bean; only the time line differs between rows.
        tvType.setText(vo.getSplicingsearchvo().getProductVenuesName() + " | 拼班  " + vo.getSplicingsearchvo().getCourtTypeName());
        tvTime.setText(bean.getStartTime());
    }

    private void assignViews(View convertView) {
        llParent = (LinearLayout) convertView.findViewById(R.id.llParent);
        rlBooking = (RelativeLayout) convertView.findViewById(R.id.rlBooking);
        ivIcon = (ImageView) convertView.findViewById(R.id.ivIcon);
        tvName = (TextView) convertView.findViewById(R.id.tvName);
        tvType = (TextView) convertView.findViewById(R.id.tvType);
        tvTime = (TextView) convertView.findViewById(R.id.tvTime);

    }


}
