/*
 * Shows a list of media strings in a horizontal ViewPager2 through IncubationVpAdapter, with one
 * of two controls for moving between pages. When setData gets isMootie true, a two-button radio
 * group jumps to page 0 or 1 and is hidden for a single item; otherwise a dot indicator with one
 * dot per item is shown. A page-change callback, rebuilt on each setData, keeps the radio buttons
 * and the indicator in step with the pager, while clicks on either control move the pager.
 */
package com.syvolio.man.widget.tabview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.zenvara.tennis.R;
import com.zenvara.tennis.adapter.IncubationVpAdapter;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;

//展示视频和图片
public class MovieAndPhotoView extends FrameLayout {
    private Context mContext;
    ViewPager2 viewPager;
    MagicIndicator magicIndicator;
    RadioGroup radioGroup;
    RadioButton rbMovie;
    RadioButton rbImg;

    /**
     * Created once with an empty list and reused; setData swaps its contents.
     */
    IncubationVpAdapter incubationVpAdapter;
    private ViewPager2.OnPageChangeCallback pageChangeCallback;

    public MovieAndPhotoView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public MovieAndPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public MovieAndPhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.layout_moive_photo, this, true);
        viewPager = inflate.findViewById(R.id.viewPager);
        magicIndicator = inflate.findViewById(R.id.magic_indicator3);
        radioGroup = inflate.findViewById(R.id.rg_movie_img);
        rbMovie = inflate.findViewById(R.id.rb_movie);
        rbImg = inflate.findViewById(R.id.rb_img);

        viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        incubationVpAdapter = new IncubationVpAdapter(new ArrayList<>());
        viewPager.setAdapter(incubationVpAdapter);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // onPageSelected checks the radio buttons in both modes, so without this guard a
                // dot click from page 0 to page 3 in image mode would check rbImg and send the
                // pager back to page 1.
                if (radioGroup.getVisibility() != View.VISIBLE) {
                    return;
                }
                int index = 0;
                // The movie button maps to page 0 and any other check to page 1, so the radio
                // group only ever reaches the first two pages.
                if (checkedId == R.id.rb_movie) {
                    index = 0;
                } else {
                    index = 1;
                }
                viewPager.setCurrentItem(index);
            }
        });
    }

    public void setData(ArrayList<String> data, boolean isMootie) {
        if (isMootie) {
            magicIndicator.setVisibility(View.GONE);
            // With one item there is nothing to switch to, so the radio group is hidden; in this
            // mode the indicator is hidden for any count.
            if (data.size() == 1) {
                radioGroup.setVisibility(View.GONE);
            } else {
                radioGroup.setVisibility(View.VISIBLE);
            }
        } else {
            magicIndicator.setVisibility(View.VISIBLE);
            radioGroup.setVisibility(View.GONE);
        }
        // Each new list starts from its first page.
        viewPager.setCurrentItem(0);
        // The mode flag reaches the adapter before the new list does.
        incubationVpAdapter.setFristMiove(isMootie);
        incubationVpAdapter.setList(data);
        initMagicIndicator3(data);
    }

    public void stopVideo() {
        incubationVpAdapter.stopVideo();
    }

    private void initMagicIndicator3(ArrayList<String> data) {
        // A new navigator is built on each call, sized to the list, so a list of 4 draws 4 circles
        // and an empty list draws none.
        ScaleCircleNavigator circleNavigator = new ScaleCircleNavigator(mContext);
        circleNavigator.setCircleCount(data.size());
        circleNavigator.setNormalCircleColor(Color.LTGRAY);
        circleNavigator.setSelectedCircleColor(Color.DKGRAY);
        circleNavigator.setCircleClickListener(new ScaleCircleNavigator.OnCircleClickListener() {
            @Override
            public void onClick(int index) {
                // Dot clicks move the pager; the page callback below then moves the selected dot.
                viewPager.setCurrentItem(index);
            }
        });
        magicIndicator.setNavigator(circleNavigator);
        // Each setData call replaces the callback registered on the pager by the previous call.
        if (pageChangeCallback != null) {
            viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
        }
        pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // Scroll offsets are forwarded so the indicator follows drags as well as settled
                // selections.
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Page 0 checks the movie button and any later page checks the image button.
                rbMovie.setChecked(position == 0);
                rbImg.setChecked(position != 0);
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                magicIndicator.onPageScrollStateChanged(state);
            }
        };
        viewPager.registerOnPageChangeCallback(pageChangeCallback);
    }


}
