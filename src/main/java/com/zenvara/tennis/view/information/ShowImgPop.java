/*
 * Full-screen popup that pages through a list of images with a ViewPager, loading each page into a
 * zoomable PhotoView with Glide. The constructor inflates the layout and wires the pager, adapter
 * and download icon once; callers then pass a list and a start page to updateData and call show.
 * The currentPosition field is shared: updateData sets it, the page-change listener keeps it in
 * step with swipes, and the download click reads it. Tapping a photo or the area around it closes
 * the popup.
 */
package com.zenvara.tennis.view.information;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.zenvara.tennis.R;
import com.syvolio.main.entity.bean.ImageItemBean;
import com.syvolio.man.utils.DisplayUtils;
import com.syvolio.man.widget.photoview.OnOutsidePhotoTapListener;
import com.syvolio.man.widget.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

public class ShowImgPop extends PopupWindow {
    private Activity mContext;
    private List<ImageItemBean> imgs = new ArrayList<>();
    private SamplePagerAdapter adapter;
    private int currentPosition = 0;
    private ImageView imageView;
    private boolean showDownload = true;

    public ShowImgPop(Activity context) {
        this.mContext = context;
        init();
    }

    /**
     * Updates the flag and, once the icon exists, its visibility, so the call takes effect whether
     * or not the popup is showing.
     */
    public void setShowDownload(boolean showDownload) {
        this.showDownload = showDownload;
        if (imageView != null) {
            imageView.setVisibility(showDownload ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The adapter gets the new list before setCurrentItem because ViewPager clamps the item to the
     * current page count; for example, position 3 with a fresh five-image list opens on the fourth
     * image.
     */
    public void updateData(List<ImageItemBean> imgs, int position) {
        currentPosition = position;
        this.imgs = imgs;
        adapter.updateImg(imgs);
        viewPager.setCurrentItem(currentPosition);
    }

    /**
     * Anchors to the first child of the activity's content frame, so the activity must already
     * have its layout set; the popup sits bottom-centred with no offset.
     */
    public void show() {
        showAtLocation(((ViewGroup) (mContext.findViewById(android.R.id.content))).getChildAt(0),
                Gravity.CENTER | Gravity.BOTTOM, 0, 0);
    }

    private void init() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_showimg, null, false);
        this.setContentView(contentView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Height is the phone height from DisplayUtils rather than MATCH_PARENT.
        this.setHeight(DisplayUtils.getPhoneHeight());
        this.setAnimationStyle(R.style.order_animation);
        // The popup is focusable with outside touches off, so it takes key input, and closing by
        // tap comes from the photo listeners instead.
        this.setFocusable(true);
        this.setOutsideTouchable(false);
        // semi-transparent black backdrop
        this.setBackgroundDrawable(new ColorDrawable(0x80000000));

        adapter = new SamplePagerAdapter();
        viewPager = (ViewPager) contentView.findViewById(R.id.viewpager);
        viewPager.setAdapter(adapter);
        imageView = (ImageView) contentView.findViewById(R.id.iv_download);
        // This reads showDownload at its default of true, because init runs from the constructor
        // before any setter call.
        imageView.setVisibility(showDownload ? View.VISIBLE : View.GONE);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int count = adapter.getCount();
                int index = currentPosition;
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps currentPosition in step with swipes so the download handler sees the
                // visible page.
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }


    /**
     * Set once in init and read by updateData to move to the requested page.
     */
    ViewPager viewPager;

    /**
     * Pager adapter that builds one PhotoView per image when the pager asks for it and removes it
     * when the page is dropped; the view itself serves as the page key.
     */
    private class SamplePagerAdapter extends PagerAdapter {
        List<ImageItemBean> data = new ArrayList<>();

        /**
         * Stores the caller's list reference as is, then tells the pager to rebuild its pages.
         */
        public void updateImg(List<ImageItemBean> data) {
            this.data = data;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // A null list counts as zero pages.
            return data == null ? 0 : data.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, final int position) {
            // Each page gets a fresh PhotoView; both a tap on the image and a tap outside its
            // bounds dismiss the whole popup.
            PhotoView photoView = new PhotoView(container.getContext());
            photoView.setOnOutsidePhotoTapListener(new OnOutsidePhotoTapListener() {
                @Override
                public void onOutsidePhotoTap(ImageView imageView) {
                    dismiss();
                }
            });
            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
            // Glide is bound to the activity, so loads follow its lifecycle; position indexes data
            // directly, so data must still hold that index.
            Glide.with(mContext).load(data.get(position).getImg()).into(photoView);

            // Now just add PhotoView to ViewPager and return it
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object is the PhotoView that instantiateItem returned, so it can be removed
            // directly.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Matches because instantiateItem returns the view itself as the page key.
            return view == object;
        }
    }
}
