/*
 * Caches the photo and five text views of one card row so a RecyclerView adapter can bind them
 * without looking them up again; each view is found once, in the constructor, from the inflated
 * item view.
 */
package com.zenvara.tennis.coach.activity.banner;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvara.tennis.R;

public class ImageHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public TextView mTvName;
    public TextView mTvTime;
    public TextView mTvType;
    public TextView mTvPrice;
    public TextView mTvTag;

    public ImageHolder(View itemView) {
        super(itemView);
        imageView = (ImageView) itemView.findViewById(R.id.iv_card_photo);
        mTvName = (TextView) itemView.findViewById(R.id.tv_name);
        mTvTime = (TextView) itemView.findViewById(R.id.tv_card_time);
        mTvType = (TextView) itemView.findViewById(R.id.tv_card_type);
        mTvPrice = (TextView) itemView.findViewById(R.id.tv_card_pri);
        // mTvTag is bound to the score text view.
        mTvTag = (TextView) itemView.findViewById(R.id.tv_card_score);
    }
}
