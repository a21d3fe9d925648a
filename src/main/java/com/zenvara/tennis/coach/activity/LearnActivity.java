/*
 * Shows two auto-advancing ViewPagers of venue products, each with its own row of page dots. The
 * presenter's getVenuesProduct loads data for the "VenuesId" extra, and getVenuesProductSuccess
 * builds both pagers from the two returned lists. A Handler drives the cycle: setLeftPoint and
 * setRightPoint redraw the dots and post message 1 or 3, which schedules message 2 or 4 four
 * seconds later to move to the next page and schedule again. onDestroy clears the handler so no
 * queued step runs after the screen is gone.
 */
package com.zenvara.tennis.coach.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.zenvara.tennis.R;
import com.zenvara.tennis.app.TennisApplication;
import com.zenvara.tennis.coach.adapter.LearnViewAdapter;
import com.zenvara.tennis.coach.interator.LearnInterator;
import com.zenvara.tennis.coach.pressenter.LearnPressener;
import com.zenvara.tennis.coach.view.FixedSpeedScroller;
import com.zenvara.tennis.http.entity.VenuesProductResultEntity;
import com.zenvara.tennis.view.common.base.BaseActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class LearnActivity extends BaseActivity implements LearnInterator.View {
    private ViewPager vpLeft;
    private ViewPager vpRight;
    LinearLayout llpointLeft, llpointRight;
    private String venuesId;
    LearnPressener presenter;
    LearnViewAdapter leftAdapter, rightAdapter;
    List<VenuesProductResultEntity.ProductvenueslistvoBean.ProductVenuesSearchVo1sBean> leftList = new ArrayList<>();
    List<VenuesProductResultEntity.ProductvenueslistvoBean.ProductVenuesSearchVo2sBean> rightList = new ArrayList<>();
    List<View> leftViewLsit = new ArrayList<>();
    List<View> rightViewLsit = new ArrayList<>();
    /**
     * Current page of each pager, shared by the page listeners and the handler's advance step.
     */
    int selPositionLeft = 0;
    int selPositionRight = 0;


    private void assignViews() {
        initToobar();
        setBack();
        vpLeft = findViewById(R.id.vpLeft);
        vpRight = findViewById(R.id.vpRight);
        llpointLeft = findViewById(R.id.llpointLeft);
        llpointRight = findViewById(R.id.llpointRight);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_learn);
        assignViews();
        initData();
        seData();
    }

    @Override
    protected void onDestroy() {
        // Drops the pending delayed advance messages, which would otherwise still fire after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void initData() {
        setTitle("学球");
        setSubTitle("学球问答");
        venuesId = getIntent().getStringExtra("VenuesId");
        presenter = new LearnPressener(this);

        tvSubTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LearnActivity.this, WebWhiteTitleActivity.class);
                intent.putExtra("title", "学球问答");
                intent.putExtra("right", "");
                intent.putExtra("url", TennisApplication.SERVER_BASEURL+"html/study/studyQuestionAndAnswer.jsp");
                startActivity(intent);
            }
        });

    }

    /**
     * 获取数据
     */
    private void seData() {
        try {
            // Swaps ViewPager's private mScroller field for a FixedSpeedScroller with duration 300
            // on both pagers. One Field object serves both pagers because it belongs to the class.
            // Any exception is swallowed, leaving the default scroller in place and the data load
            // below unaffected.
            Field mField = ViewPager.class.getDeclaredField("mScroller");
            mField.setAccessible(true);
            FixedSpeedScroller mScroller1 = new FixedSpeedScroller(vpLeft.getContext(), new AccelerateInterpolator());
            mField.set(vpLeft, mScroller1);
            mScroller1.setmDuration(300);
            FixedSpeedScroller mScroller2 = new FixedSpeedScroller(vpRight.getContext(), new AccelerateInterpolator());
            mField.set(vpRight, mScroller2);
            mScroller2.setmDuration(300);
        } catch (Exception e) {

        }

        presenter.getVenuesProduct(venuesId);


    }

    @Override
    public void getVenuesProductSuccess(List<VenuesProductResultEntity.ProductvenueslistvoBean.ProductVenuesSearchVo1sBean> list, List<VenuesProductResultEntity.ProductvenueslistvoBean.ProductVenuesSearchVo2sBean> list2) {
        leftList = list;
        rightList = list2;
        // Both adapters get both lists and the venue id; they differ only in the int argument, 1
        // for the left pager and 2 for the right.
        leftAdapter = new LearnViewAdapter(getSupportFragmentManager(), list, list2, 1, venuesId);
        vpLeft.setAdapter(leftAdapter);
        vpLeft.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                handler.removeMessages(1, LEFT);
                // setLeftPoint posts message 1, which cancels the queued advance and restarts the
                // four-second wait, so a manual swipe resets the timer.
                setLeftPoint(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        rightAdapter = new LearnViewAdapter(getSupportFragmentManager(), list, list2, 2, venuesId);
        vpRight.setAdapter(rightAdapter);
        vpRight.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // As on the left, this posts message 3 and restarts the right pager's wait.
                setRightPoint(position);
                handler.removeMessages(3, RIGHT);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Draws the initial dots and, for any list with more than one item, starts that pager's
        // auto-advance cycle.
        setLeftPoint(0);
        setRightPoint(0);
    }

    /**
     * Rebuilds the dot row from scratch, with one dot per item in leftList and the dot at
     * seletepage selected. With zero or one item, the row is hidden and message 1 is not sent, so
     * that pager never auto-advances.
     */
    private void setLeftPoint(int seletepage) {
        selPositionLeft = seletepage;
        llpointLeft.removeAllViews();
        if (leftList.size() > 1) {
            for (int j = 0; j < leftList.size(); j++) {
                ImageView pointiv = new ImageView(this);
                pointiv.setPadding(0, 0, 5, 5);
                if (seletepage != j) {
                    pointiv.setImageResource(R.drawable.intro_page_unselected);
                } else {
                    pointiv.setImageResource(R.drawable.intro_page_selected);
                }
                llpointLeft.addView(pointiv);
            }
            llpointLeft.setVisibility(View.VISIBLE);
            handler.sendEmptyMessage(1);
        } else {
            llpointLeft.setVisibility(View.GONE);
        }

    }

    /**
     * Mirror of setLeftPoint for rightList, sending message 3.
     */
    private void setRightPoint(int seletepage) {
        selPositionRight = seletepage;
        llpointRight.removeAllViews();
        if (rightList.size() > 1) {
            for (int j = 0; j < rightList.size(); j++) {
                ImageView pointiv = new ImageView(this);
                pointiv.setPadding(0, 0, 5, 5);

                if (seletepage != j) {
                    pointiv.setImageResource(R.drawable.intro_page_unselected);
                } else {
                    pointiv.setImageResource(R.drawable.intro_page_selected);
                }
                llpointRight.addView(pointiv);
            }
            llpointRight.setVisibility(View.VISIBLE);
            handler.sendEmptyMessage(3);
        } else {
            llpointRight.setVisibility(View.GONE);
        }

    }

    /**
     * Used only as the obj argument of removeMessages in the page listeners.
     */
    final static int LEFT = 2;
    final static int RIGHT = 4;

    // 1/3 schedule the next auto-scroll of the left/right pager, 2/4 perform it
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case 1:
                    // Removing any queued 2 before posting keeps a single pending advance, even
                    // though case 2 reaches here twice, through setLeftPoint and through its own
                    // sendEmptyMessage(1).
                    handler.removeMessages(2);
                    handler.sendEmptyMessageDelayed(2, 4000);
                    break;
                case 2:
                    // The next page wraps around: with three items, 0 goes to 1, 1 to 2 and 2 back
                    // to 0; with two items it alternates between 0 and 1.
                    if (selPositionLeft == 0) {
                        selPositionLeft = 1;
                    } else {
                        if (selPositionLeft == leftList.size() - 1) {
                            selPositionLeft = 0;
                        } else {
                            selPositionLeft++;
                        }
                    }
                    setLeftPoint(selPositionLeft);
                    // setCurrentItem also triggers onPageSelected, which redraws the dots and
                    // posts message 1 again.
                    vpLeft.setCurrentItem(selPositionLeft);

                    handler.sendEmptyMessage(1);
                    break;
                case 3:
                    // Same scheduling as case 1 for the right pager, using message 4.
                    handler.removeMessages(4);
                    handler.sendEmptyMessageDelayed(4, 4000);

                    break;
                case 4:
                    // Same wrap-around as case 2, over rightList.
                    if (selPositionRight == 0) {
                        selPositionRight = 1;
                    } else {
                        if (selPositionRight == rightList.size() - 1) {
                            selPositionRight = 0;
                        } else {
                            selPositionRight++;
                        }
                    }
                    setRightPoint(selPositionRight);
                    vpRight.setCurrentItem(selPositionRight);
                    handler.sendEmptyMessage(3);

                    break;
            }
        }
    };
}
