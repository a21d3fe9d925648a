/*
 * Coach profile screen. A header shows the avatar, name, sex icon, teaching hours and a
 * verification tag, above a tab pager that holds a teaching-info fragment and a posts fragment.
 * The intent extra "type" picks the data source: "mine" or empty loads the profile through
 * getToken(), and any other value is sent as an id to load that coach. Dagger injects the
 * presenter, whose success callback fills the header and records the avatar URL. Tapping the
 * avatar then opens a full-screen TransferImage viewer, which the back key closes before it leaves
 * the screen.
 */
package com.zenvara.tennis.view.centercoach;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.util.GlideUtils;
import com.zenvara.tennis.coach.view.seeimge.TouchViewMotion;
import com.zenvara.tennis.coach.view.seeimge.TransferImage;
import com.zenvara.tennis.databinding.ActivityCoachHostBinding;
import com.zenvara.tennis.di.components.DaggerCoachHostComponent;
import com.zenvara.tennis.http.entity.Coachpersonalvo;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.RxEvent;
import com.zenvara.tennis.util.tool.StartActivityUtil;
import com.zenvara.tennis.view.common.CommonIndicatorPagerActivity;
import com.zenvara.tennis.view.common.listhelper.SimpleItemEntity;
import com.zenvara.tennis.view.common.listhelper.pager.FragmentPagerModelFactory;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class CoachHostActivity extends CommonIndicatorPagerActivity implements CoachHostContract.View {

    @Inject
    CoachHostPresenter presenter;
    /**
     * Starts as "mine", but initData overwrites it with the intent extra, which is null when no
     * "type" extra was passed.
     */
    private String type = "mine";
    /**
     * Thumbnails the viewer can animate from. Only binding.icon is ever added, so a tap always
     * opens at index 0.
     */
    private List<ImageView> imageViewList;//缩放用的imageview
    /**
     * Stays null until the first avatar tap that has a known URL. onBackPressed reads it to decide
     * whether back closes the viewer.
     */
    private TransferImage transferLayout;//缩放用的整个外部布局

    /**
     * Image URLs matched by position with imageViewList. Each successful load resets it to the
     * single avatar URL.
     */
    List<String> imageStrList;
    private ActivityCoachHostBinding binding;

    /**
     * Both lists are created here, before any setup hook runs, so setupView and the click listener
     * can use them without null checks.
     */
    public CoachHostActivity() {
        imageViewList = new ArrayList<>();
        imageStrList = new ArrayList<>();
    }

    @Override
    protected void initData() {
        type = getIntent().getStringExtra("type");
        // The same value is also written to the static LogUtils.VALUES field, visible
        // process-wide.
        LogUtils.VALUES=type;
    }

    @Override
    protected void setupComponent() {
        // Builds the screen's component from a module that holds this activity as the view, plus
        // the shared network component, then injects presenter; setupData relies on presenter
        // already being set.
        DaggerCoachHostComponent.builder()
                .coachHostPresenterModule(new CoachHostPresenterModule(this))
                .netComponent(getNetComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void setupData() {
        // Example: type "42" calls queryCoachDetailInfo("42") and hides the subtitle, so another
        // coach's page offers no certification-info link; "mine" or an empty type queries by token
        // instead. Because binding is read here, setupView must already have run.
        if (!ESStrUtil.isEmpty(type) && !type.equals("mine")) {
            presenter.queryCoachDetailInfo(type);
            binding.bar.tvSubTitle.setVisibility(View.GONE);
        } else {
            presenter.queryCoachHostInfo(getToken());
        }
    }

    @Override
    protected void setupView() {
        // The binding is stored first because every later step and callback reads views through
        // it.
        binding = (ActivityCoachHostBinding) setContentBindingView(R.layout.activity_coach_host);
        setupTabPager(binding.indicator, binding.pager);
        binding.bar.tvTitle.setText(R.string.coach_host);
        binding.bar.tvSubTitle.setText("认证资料");
        // The subtitle starts visible; setupData hides it again when another coach's id is being
        // viewed.
        binding.bar.tvSubTitle.setVisibility(View.VISIBLE);
        binding.bar.llBack.setVisibility(View.VISIBLE);


        imageViewList.add(binding.icon);
    }

    @Override
    protected void setupEvent() {
        // The back arrow finishes the activity, and a click on the subtitle opens
        // CoachAuthenticationInfoActivity through startEditView.
        RxEvent.clicks(binding.bar.llBack).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                finish();
            }
        });
        RxEvent.clicks(binding.bar.tvSubTitle)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        startEditView();
                    }
                });

        TouchViewMotion touchViewMotion = new TouchViewMotion();

        ShowViewHDListener showViewHDListener = new ShowViewHDListener();
        // Only the avatar gets the listener, so only it opens the full-screen viewer.
        binding.icon.setOnClickListener(showViewHDListener);
    }

    private class ShowViewHDListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            try {
                // Does nothing until queryCoachHostInfoSuccess has stored a URL, so taps made
                // before the data arrives are ignored.
                if (imageStrList.size() > 0) {
                    // Each tap builds a new viewer and replaces the old reference. The viewer gets
                    // both lists and the tapped view's position in imageViewList so it can start
                    // from that thumbnail, with touxiang_default as the miss placeholder.
                    transferLayout = new TransferImage.Builder(CoachHostActivity.this)
                            .setBackgroundColor(Color.BLACK)
                            .setMissPlaceHolder(R.drawable.touxiang_default)
                            .setOriginImageList(imageViewList)
                            .setImageUrlList(imageStrList)
                            .setOriginIndex(imageViewList.indexOf(view))
                            .setOffscreenPageLimit(0)
                            .create();
                    transferLayout.show();// 开始执行动画
                }
            } catch (Exception e) {
                // Any failure while building or showing the viewer is only printed, and the screen
                // stays as it was.
                e.printStackTrace();
            }
        }

    }

    private void startEditView() {
        StartActivityUtil.toNextActivity(CoachHostActivity.this, CoachAuthenticationInfoActivity.class);
    }

    @Override
    protected IPagerIndicator getIndicatorView() {
        // Underline in the primary colour, sized to each title in wrap-content mode, with an x
        // offset of 10 and a line height of 6.
        LinePagerIndicator indicator = new LinePagerIndicator(this);
        indicator.setColors(getResources().getColor(R.color.colorPrimary));
        indicator.setXOffset(10f);
        indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
        indicator.setLineHeight(6f);
        return indicator;
    }

    @Override
    protected IPagerTitleView initTabView(Context context, int index, CharSequence title) {
        // Normal and selected colours are the same, so the tab text never changes colour and only
        // the underline marks the selected tab.
        SimplePagerTitleView patternScoringTitleView = new ColorTransitionPagerTitleView(context);
        int color = getResources().getColor(R.color.textColorPrimary);
        patternScoringTitleView.setText(title);
        patternScoringTitleView.setTextSize(16f);
        patternScoringTitleView.setNormalColor(color);
        patternScoringTitleView.setSelectedColor(color);
        patternScoringTitleView.setTextColor(color);
        return patternScoringTitleView;
    }

    @Override
    protected void setupModelFactory(FragmentPagerModelFactory factory) {
        // Registers the two tab pages with their titles: CoachHostTeachingInfoFragment first, then
        // CoachHostCoachPostFragment.
        factory.addFragment(CoachHostTeachingInfoFragment.class, new SimpleItemEntity().setTitle("资料"));
        factory.addFragment(CoachHostCoachPostFragment.class, new SimpleItemEntity().setTitle("动态"));
    }

    /**
     * The presenter calls this for both lookups when the response status is 1. It loads the avatar
     * as a circle and makes its URL the only entry in imageStrList, which turns on the
     * tap-to-enlarge viewer.
     */
    @Override
    public void queryCoachHostInfoSuccess(Coachpersonalvo coachpersonalvo) {
        GlideUtils.setImgCricle(this, coachpersonalvo.getImg(), binding.icon);
        imageStrList.clear();
        imageStrList.add(coachpersonalvo.getImg());
        binding.userName.setText(coachpersonalvo.getRealname());
        // A male value of 1 shows the man icon and 2 the woman icon; any other value, such as 0,
        // hides the sex icon entirely.
        if (coachpersonalvo.getMale() == 1) {
            binding.sex.setImageResource(R.drawable.ic_sex_man);
        } else if (coachpersonalvo.getMale() == 2) {
            binding.sex.setImageResource(R.drawable.ic_sex_woman);
        } else {
            binding.sex.setVisibility(View.GONE);
        }
        // Appending "" turns the int hours into text, because setText with a bare int would be
        // read as a string resource id.
        binding.hours.setText(coachpersonalvo.getTeachHours() + "");
        // The tag shows only when isV equals 1 and is hidden for every other value.
        binding.ivTag.setVisibility(coachpersonalvo.getIsV() == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed() {
        // While the viewer is open, back only dismisses it; the next back press then leaves the
        // screen as usual.
        if (transferLayout != null && transferLayout.isShown()) {
            transferLayout.dismiss();
        } else {
            super.onBackPressed();
        }
    }
}
