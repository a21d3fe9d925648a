/*
 * Lists the users attached to a coach's task. Each row shows an avatar, an optional tag icon, the
 * nickname, the mobile number and a course count, plus a phone icon that places a call through
 * ESAppUtil.callPhone. Each bind first refreshes the shared view fields via assignViews and then
 * fills them from the user at that position.
 */
package com.zenvara.tennis.coach.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvara.eshow.util.ESAppUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.base.AutoRVAdapter;
import com.zenvara.tennis.coach.base.ViewHolder;
import com.zenvara.tennis.coach.bean.CoachTaskInfoBean;
import com.zenvara.tennis.coach.util.GlideUtils;

import java.util.List;

public class TaskInfoUserAdapter extends AutoRVAdapter {
    List<CoachTaskInfoBean.AcademiccoursecoachvoBean.CourserRecordUserVosBean>list;

    public TaskInfoUserAdapter(Context context, List list) {
        super(context, list);
        this.list=list;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        assignViews(holder.getConvertView());
        CoachTaskInfoBean.AcademiccoursecoachvoBean.CourserRecordUserVosBean acvb=list.get(position);
        GlideUtils.setImgCricle(getContext(),acvb.getPhoto(),ivPhoto);
        // State "1" shows the tag drawable; any other value hides it so a reused row loses an
        // earlier tag. A null state throws NullPointerException here.
        if(acvb.getState().equals("1")){
            ivTag.setVisibility(View.VISIBLE);
            ivTag.setImageResource(R.drawable.ic_tag_banzhang);
        }else{
            ivTag.setVisibility(View.GONE);
        }
        tvName.setText(acvb.getNickname());
        tvPhone.setText(acvb.getMobile());
        // For example, a course tip of 12 is shown as 累计12节.
        tvSize.setText("累计"+acvb.getCourseTip()+"节");
        // The listener captures this bind's user, so the call goes to the number shown on this
        // row.
        ivPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ESAppUtil.callPhone(getContext(),acvb.getMobile());
            }
        });

    }

    /**
     * These fields hold the views of the last bound row only; onBindViewHolder must call
     * assignViews before using them.
     */
    private ImageView ivPhoto;
    private ImageView ivTag;
    private TextView tvName;
    private TextView tvPhone;
    private TextView tvSize;
    private ImageView ivPhone;
    private void assignViews(View view) {
        ivPhoto=view.findViewById(R.id.ivPhoto);
        ivTag=view.findViewById(R.id.ivTag);
        tvName=view.findViewById(R.id.tvName);
        tvPhone=view.findViewById(R.id.tvPhone);
        tvSize=view.findViewById(R.id.tvSize);
        ivPhone=view.findViewById(R.id.ivPhone);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_taskinfo_user;
    }
}
