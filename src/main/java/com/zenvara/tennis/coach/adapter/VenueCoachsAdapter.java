/*
 * Lists a venue's coaches in an AutoRVAdapter, each row an image loaded through
 * GlideUtils.setImgCricle and a nickname. Views are found afresh on every bind rather than cached.
 */
package com.zenvara.tennis.coach.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.base.AutoRVAdapter;
import com.zenvara.tennis.coach.base.ViewHolder;
import com.zenvara.tennis.coach.util.GlideUtils;
import com.zenvara.tennis.http.entity.VenuesInfoResultEntity;

import java.util.ArrayList;
import java.util.List;

public class VenueCoachsAdapter extends AutoRVAdapter {
    /**
     * The initial empty list is replaced by the raw List from the constructor, so its items must
     * be VenuesCoachVoListBean or the read in onBindViewHolder throws.
     */
    List<VenuesInfoResultEntity.VenuesvoBean.VenuesCoachVoListBean> coachList = new ArrayList<>();
    Context context;

    public VenueCoachsAdapter(Context context, List coachList) {
        super(context, coachList);
        this.context = context;
        this.coachList = coachList;
    }


    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_venue_coach;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Both views are looked up on every bind because this adapter keeps no holder fields.
        ImageView ivCoachImg = holder.getConvertView().findViewById(R.id.ivCoachImg);
        TextView tvNickname = holder.getConvertView().findViewById(R.id.tvNickname);
        VenuesInfoResultEntity.VenuesvoBean.VenuesCoachVoListBean vop = coachList.get(position);
        GlideUtils.setImgCricle(context, vop.getImg(), ivCoachImg);
        tvNickname.setText(vop.getNickname());
    }
}
