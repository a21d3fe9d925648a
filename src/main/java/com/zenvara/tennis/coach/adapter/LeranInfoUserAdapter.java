/*
 * Binds a list of users into avatar rows with a name and a state marker, and treats null entries
 * as open slots. A null element shows a default photo, a fixed placeholder name and no marker. A
 * non-null element loads its photo as a circle through GlideUtils and shows the marker only when
 * its state is 1.
 */
package com.zenvara.tennis.coach.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.base.AutoRVAdapter;
import com.zenvara.tennis.coach.base.ViewHolder;
import com.zenvara.tennis.coach.bean.UserVosBean;
import com.zenvara.tennis.coach.util.GlideUtils;

import java.util.List;

public class LeranInfoUserAdapter extends AutoRVAdapter {
    boolean isBanZhang=false;
    List<UserVosBean> list;
    Context context;
    public LeranInfoUserAdapter(Context context, List list_userVo) {
        super(context, list_userVo);
        this.list=list_userVo;
        this.context=context;
    }

    /**
     * Same as the two-argument constructor, but it also sets isBanZhang.
     */
    public LeranInfoUserAdapter(Context context, List list_userVo, boolean isBanZhang) {
        super(context, list_userVo);
        this.list=list_userVo;
        this.context=context;
        this.isBanZhang=isBanZhang;
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_learn_info_user;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ImageView ivIcon = (ImageView)holder.getConvertView(). findViewById(R.id.ivUserIcon);
        TextView tvName = (TextView)holder.getConvertView(). findViewById(R.id.tvName);
        TextView tvState = (TextView)holder.getConvertView(). findViewById(R.id.tvState);

        UserVosBean vo = list.get(position);
        if (vo!=null){
            GlideUtils.setImgCricle(context,vo.getPhoto(),ivIcon);

            // The null check guards the unboxing of the Integer state; null or any value other
            // than 1 hides the marker.
            if (vo.getState()!=null && vo.getState()==1 ){
                tvState.setVisibility(View.VISIBLE);
            }else {
                tvState.setVisibility(View.GONE);
            }


            tvName.setText(vo.getNickname());
        }else {
            // Recycled rows must reset all three views here, since a previous bind may have left a
            // real photo, a name or a visible marker.
            ivIcon.setImageResource(R.drawable.ic_ball_userphoto);
            tvName.setText("待加入");
            tvState.setVisibility(View.GONE);
        }

    }


}
