/*
 * Shows pictures full screen over an Activity's decor view, paging sideways through the Builder's
 * address list. The ViewPager's adapter loads each page with Glide, using the optional
 * placeholder. show adds the viewer and opens the origin page, and a tap on any picture calls
 * dismiss, which removes the viewer. Every setting comes from the Builder, so the viewer is only
 * created through create.
 */
package com.zenvara.tennis.coach.view.seeimge;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen picture viewer laid over the current screen: the pictures page sideways, starting
 * at the one tapped, and a tap anywhere closes the viewer.
 */
public class TransferImage extends FrameLayout {

    private final Builder builder;
    private final ViewPager viewPager;

    private TransferImage(Builder builder) {
        super(builder.context);
        this.builder = builder;
        // The colour defaults to 0, which is fully transparent, when the Builder never sets one.
        setBackgroundColor(builder.backgroundColor);
        viewPager = new ViewPager(builder.context);
        // 0 or less keeps the ViewPager's default number of pages kept around the current one.
        if (builder.offscreenPageLimit > 0) {
            viewPager.setOffscreenPageLimit(builder.offscreenPageLimit);
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // The adapter reads the Builder's list reference each time, so the list the caller
                // passed in is the one paged through.
                return builder.imageUrlList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                RequestOptions options = new RequestOptions();
                // A missPlaceHolder of 0 means no placeholder: the options stay empty.
                if (builder.missPlaceHolder != 0) {
                    options = options.placeholder(builder.missPlaceHolder).error(builder.missPlaceHolder);
                }
                // The picture loads through Glide with the context of the pager's container.
                Glide.with(container.getContext()).load(builder.imageUrlList.get(position)).apply(options).into(imageView);
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap on any page closes the whole viewer.
                        dismiss();
                    }
                });
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Pages scrolled out of the kept range are removed, and instantiateItem builds
                // them again when needed.
                container.removeView((View) object);
            }
        });
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Lays the viewer over the screen, on the picture at the origin index.
     */
    public void show() {
        // Does nothing when the viewer is already attached or the context is not an Activity, so a
        // repeated call never adds it twice.
        if (getParent() != null || !(builder.context instanceof Activity)) {
            return;
        }
        ViewGroup decor = (ViewGroup) ((Activity) builder.context).getWindow().getDecorView();
        // Added to the decor view, so the viewer covers the whole window, action bar included.
        decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        int index = builder.originIndex;
        // An origin index outside the list is ignored and the viewer opens on the first picture.
        if (index >= 0 && index < builder.imageUrlList.size()) {
            viewPager.setCurrentItem(index, false);
        }
    }

    public void dismiss() {
        // Only removes the viewer from its parent. The same instance can be shown again
        // afterwards.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    /**
     * Collects the settings, and create hands this Builder itself to the viewer. Changing a
     * setting after create therefore still affects reads made later, such as the origin index in
     * show.
     */
    public static class Builder {
        private final Context context;
        private int backgroundColor;
        private int missPlaceHolder;
        private List<ImageView> originImageList = new ArrayList<>();
        private List<String> imageUrlList = new ArrayList<>();
        /**
         * Defaults to 0, the first picture.
         */
        private int originIndex;
        private int offscreenPageLimit;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        /** Shown while a picture loads and when it cannot be loaded. */
        public Builder setMissPlaceHolder(int missPlaceHolder) {
            this.missPlaceHolder = missPlaceHolder;
            return this;
        }

        /** The thumbnails tapped on the screen, in the order of the addresses. */
        public Builder setOriginImageList(List<ImageView> originImageList) {
            this.originImageList = originImageList;
            return this;
        }

        public Builder setImageUrlList(List<String> imageUrlList) {
            this.imageUrlList = imageUrlList;
            return this;
        }

        public Builder setOriginIndex(int originIndex) {
            this.originIndex = originIndex;
            return this;
        }

        public Builder setOffscreenPageLimit(int offscreenPageLimit) {
            this.offscreenPageLimit = offscreenPageLimit;
            return this;
        }

        public TransferImage create() {
            return new TransferImage(this);
        }
    }
}
