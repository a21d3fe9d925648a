/*
 * Turns a banner data item into a full-page, centre-cropped picture, taken either from a drawable
 * resource or from an address loaded through GlideUtils.
 */
package com.zenvara.tennis.coach.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.zenvara.tennis.coach.util.GlideUtils;
import com.bigkoo.convenientbanner.holder.Holder;

/**
 * One banner page: a picture filling the page, from an address or from a drawable id.
 */
public class LocalImageHolderView implements Holder<Object> {

    private ImageView imageView;

    @Override
    public View createView(Context context) {
        // The ImageView is kept in the field, so UpdateUI only works after createView has run on
        // the same holder.
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, Object data) {
        // An Integer is read as a drawable resource id. Any other value goes to GlideUtils through
        // toString, and null becomes an empty string.
        if (data instanceof Integer) {
            imageView.setImageResource((Integer) data);
        } else {
            GlideUtils.setImg(context, data == null ? "" : data.toString(), imageView);
        }
    }
}
