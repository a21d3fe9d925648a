/*
 * Shows the users in the list, giving each bound row a round avatar and nickname, plus the
 * ic_tag_banzhang tag when the user's state is 1. A null entry stands for an open place and is
 * drawn with the ic_participation_user icon and the 待加入 text. The view fields are looked up again
 * on each bind, so they always point at the row currently being bound.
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

/**
 * 拼班-参与的用户 adapter
 */
public class PinBanUserAdapter extends AutoRVAdapter {
    /**
     * These fields are shared across rows and hold the right views only during the current
     * onBindViewHolder call, after assignViews has run.
     */
    private ImageView ivUserIcon;
    private ImageView ivTag;
    private TextView tvName;
    Context context;
    List<UserVosBean> list;

    public PinBanUserAdapter(Context context, List list) {
        super(context, list);
        this.context = context;
        this.list = list;
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_pinban_user;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        assignViews(holder.getConvertView());
        UserVosBean bean = list.get(position);
        if (bean != null) {
            GlideUtils.setImgCricle(context, bean.getPhoto(), ivUserIcon);
            GlideUtils.setImgCricle(context, bean.getPhoto(), ivUserIcon);
            tvName.setText(bean.getNickname());
            // Every branch sets ivTag's visibility, because a recycled row may still carry the tag
            // from another user.
            if (bean.getState() == 1) {
                ivTag.setImageResource(R.drawable.ic_tag_banzhang);
                ivTag.setVisibility(View.VISIBLE);
            } else
                ivTag.setVisibility(View.GONE);
        } else {
            ivUserIcon.setImageResource(R.drawable.ic_participation_user);
            ivTag.setVisibility(View.GONE);
            tvName.setText("待加入");
        }


    }

    private void assignViews(View rootView) {
        ivUserIcon = (ImageView) rootView.findViewById(R.id.ivUserIcon);
        ivTag = (ImageView) rootView.findViewById(R.id.ivTag);
        tvName = (TextView) rootView.findViewById(R.id.tvName);
    }

}
