/*
 * Sizes a network image view to fit a box derived from a 750-unit-wide design scaled to the screen
 * width, then loads the image at that size. setOneSize first fetches the bitmap only to learn its
 * dimensions. setLayoutParams then computes a box that keeps the aspect ratio, or a fixed video
 * box when isVideo is set, and a posted Glide request loads imgUrl resized to it. setVideo has to
 * be called before sizing for the video box to be used.
 */
package com.syvolio.man.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zenvara.tennis.view.common.DisplayUtil;
import com.syvolio.man.MApplication;
import com.syvolio.man.utils.DisplayUtils;
import com.syvolio.man.utils.MLogUtils;

public class MImageView extends NetImageView {
    private final String TAG=getClass().getSimpleName();
    /**
     * 是否是单张
     */
    private boolean isOne = false;
    private boolean isVideo=false;
    public MImageView(Context context) {
        super(context);
    }

    public MImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public boolean isOne() {
        return isOne;
    }
    public void setOne(boolean one) {
        isOne = one;
        postInvalidate();
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }

    /**
     * 获取图片的实际大小
     */
    public void setOneSize(final String imgUrl) {
        this.imgUrl = imgUrl;
        // The bitmap from this load is not displayed; only its size is used, and the resized load
        // in setLayoutParams fills the view.
        Glide.with(getContext()).asBitmap().load(imgUrl).apply(MApplication.getNormalOptions()).into(new SimpleTarget<Bitmap>(){
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                setLayoutParams(resource.getHeight(),resource.getWidth());
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                // On failure the view falls back to setNormalImg with the same URL and keeps its
                // current size.
                setNormalImg(imgUrl);
            }
        });

    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
    }

    /**
     * bm must be non-null; its height and width feed the same sizing, after which the posted load
     * of imgUrl replaces this bitmap.
     */
    public void setMImageBitmap(Bitmap bm) {
        setImageBitmap(bm);
        setLayoutParams(bm.getHeight(),bm.getWidth());

    }

    public void setAddSize() {

        ViewGroup.LayoutParams params = getLayoutParams();
        params.height= DisplayUtil.dp2px(getContext(),100);
        params.width= DisplayUtil.dp2px(getContext(),100);
    }
    private void setLayoutParams(int h, int w) {
        ViewGroup.LayoutParams params = getLayoutParams();
        int width=0;
        int height=0;
        // Example on a 1080 px wide screen: scale is 750/1080 ≈ 0.694, so the video box is 365
        // high by 648 wide and the photo limit max2 is 518.
        double scale = 750.0 / DisplayUtils.getPhoneWidth();
        if (isVideo){
            height= (int) (254/scale);
            width=(int) ((double) height/height*(int) (450/scale));
        }else {
            int max2=(int) (360 / scale);
            // The longer side gets max2 and the other side scales in proportion: an 800 high by
            // 400 wide image becomes 518 by 259. A square image takes the landscape branch.
            if (h > w) {
                //h/w=h1/w1
                height = max2;
                width = (int) ((double) max2/h*w);
                MLogUtils.Companion.i(TAG, "w2=" + width + "   H=" + height);
            } else {
                //高度适配
                width = max2;
                height = (int) ((double) max2/w*h);
                MLogUtils.Companion.i(TAG, "w3=" + width + "   H=" + height);

            }
        }
        //计算出实际适合的宽高
        params.height = height;
        params.width = width;
        setScaleType(ImageView.ScaleType.CENTER_CROP);
        setLayoutParams(params);
        // Posting runs the load on a later pass of the message queue, after the new params are
        // set, and override makes Glide decode at exactly the computed size.
        post(new Runnable() {
            @Override
            public void run() {
                Glide.with(getContext()).load(imgUrl).apply(MApplication.getNormalOptions().override(params.width,params.height)).into(MImageView.this);
            }
        });

    }
}
