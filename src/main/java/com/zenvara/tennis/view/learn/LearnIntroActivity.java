/*
 * Shows a venue's learning products in two paging banners, a left one and a right one, plus a
 * title bar that can open a question-and-answer web page. setupView reads the venue id from the
 * intent, and setupData sends it to the injected presenter. The presenter answers through
 * queryProductsSuccess, and each of its two lists fills one banner. setupData relies on venuesId
 * already being set by setupView, so the query is skipped when setupView has not run first or the
 * extra is absent.
 */
package com.zenvara.tennis.view.learn;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.app.TennisApplication;
import com.zenvara.tennis.coach.activity.WebWhiteTitleActivity;
import com.zenvara.tennis.coach.view.LeftLearnHolderView;
import com.zenvara.tennis.coach.view.RigltLearnHolderView;
import com.zenvara.tennis.di.components.DaggerLearnIntroComponent;
import com.zenvara.tennis.di.modules.LearnIntroModule;
import com.zenvara.tennis.view.common.base.BaseBindingActivity;
import com.zenvara.tennis.view.common.listhelper.SimpleItemEntity;

import java.util.List;

import javax.inject.Inject;

public class LearnIntroActivity extends BaseBindingActivity implements LearnIntroContract.View {

    LinearLayout llBack;
    TextView tvTitle;
    TextView tvSubTitle;
    LinearLayout slContent;
    private TextView tvNotPblic;
    @Inject
    LearnIntroPresenter presenter;
    ConvenientBanner banner;
    ConvenientBanner banner2;
    private String venuesId;

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void setupComponent() {
        // Passes this activity to the module, and so to the presenter it builds, and the network
        // component to the application's graph. The presenter field stays null until this inject
        // call has run.
        DaggerLearnIntroComponent.builder().learnIntroModule(new LearnIntroModule(this))
                .netComponent(TennisApplication.getInstance().getNetComponent()).build().inject(this);
    }

    @Override
    protected void setupData() {
        // With no venue id, no request is made and both banners stay empty.
        if (!ESStrUtil.isEmpty(venuesId)){
            presenter.queryProducts(venuesId);
        }
    }

    @Override
    protected void setupView() {
        setContentView(R.layout.activity_learn_intro);
        mContext = this;
        llBack = (LinearLayout) findViewById(R.id.ll_back);
        llBack.setVisibility(View.VISIBLE);
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("学球");
        tvSubTitle = (TextView) findViewById(R.id.tv_sub_title);
        tvSubTitle.setVisibility(View.VISIBLE);
        tvSubTitle.setText("学球问答");
        // Opens a web page under the server base URL. The "right" extra is set to an empty string.
        tvSubTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LearnIntroActivity.this,WebWhiteTitleActivity.class);
                intent.putExtra("title","学球问答");
                intent.putExtra("right","");
                intent.putExtra("url",TennisApplication.SERVER_BASEURL+"html/study/studyQuestionAndAnswer.jsp");
                startActivity(intent);
            }
        });
        slContent = (LinearLayout) findViewById(R.id.sl_content);
        tvNotPblic = (TextView) findViewById(R.id.tvNotPblic);
        banner = (ConvenientBanner) findViewById(R.id.banner);
        banner2 = (ConvenientBanner) findViewById(R.id.banner2);
        banner.getViewPager().setEnableWrapHeight(true);
        banner2.getViewPager().setEnableWrapHeight(true);
        // The extra key is "VenuesId" with a capital V, and setupData reads venuesId only after
        // this line has set it.
        venuesId = getIntent().getStringExtra("VenuesId");
    }

    @Override
    protected void setupEvent() {
        // Always shows the content and hides the not-public notice; neither view depends on the
        // query result.
        slContent.setVisibility(View.VISIBLE);
        tvNotPblic.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void queryProductsSuccess(List<SimpleItemEntity> leftList, List<SimpleItemEntity> rightList) {
        // setPages returns the banner itself, so leftBanner and banner refer to the same view.
        // From LearnIntroPresenter each list holds at least one item, because an empty result
        // becomes a single null entry.
        ConvenientBanner leftBanner = banner.setPages(new CBViewHolderCreator<LeftLearnHolderView>() {
            @Override
            public LeftLearnHolderView createHolder() {
                return new LeftLearnHolderView(LearnIntroActivity.this);
            }
        }, leftList);
        // With two or more pages the banner gets a centred dot indicator and turns every 3000 ms.
        // For example, 3 items give three dots with autoplay, while 1 item, which includes the
        // null placeholder, gets no indicator and turning is switched off.
        if (leftList.size() > 1) {
            leftBanner.setPageIndicator(new int[]{R.drawable.intro_page_unselected, R.drawable.intro_page_selected});
            leftBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
            leftBanner.startTurning(3000);
        } else {
            leftBanner.setTurning(false);
        }

        // Same rule as the left banner, applied to the right list and the RigltLearnHolderView
        // pages.
        ConvenientBanner rightBanner = banner2.setPages(new CBViewHolderCreator<RigltLearnHolderView>() {
            @Override
            public RigltLearnHolderView createHolder() {
                return new RigltLearnHolderView(LearnIntroActivity.this);
            }
        }, rightList);
        if (rightList.size() > 1) {
            rightBanner.setPageIndicator(new int[]{R.drawable.intro_page_unselected, R.drawable.intro_page_selected});
            rightBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
            rightBanner.startTurning(3000);
        } else {
            rightBanner.setTurning(false);
        }
    }
}
