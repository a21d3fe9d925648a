/*
 * Venue management home screen that reloads the venue summary on each resume and routes taps to
 * related screens. Dagger injects a TVCenterPresenter in setupComponent. onResume asks the
 * presenter for the center info using the user token, and the presenter answers through
 * queryTeachingVenuesCenterInfoSuccess. That method stores the result in venuesCenterInfo and
 * fills the header, badges and membership area. Handlers that need the venue id or the whole info
 * read that field, so before the first successful answer they do nothing.
 */
package com.zenvara.tennis.view.centervenues;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.app.TennisApplication;
import com.zenvara.tennis.coach.activity.UserMsgActivity;
import com.zenvara.tennis.coach.activity.VenueOpenVipCommitActivity;
import com.zenvara.tennis.coach.activity.VenueTVBBScrollActivity;
import com.zenvara.tennis.coach.activity.VenueVipMagerActivity;
import com.zenvara.tennis.databinding.ActivityVenuesCenterBinding;
import com.zenvara.tennis.di.components.DaggerTVCenterComponent;
import com.zenvara.tennis.http.entity.VenuesCenterInfo;
import com.zenvara.tennis.util.tool.RxEvent;
import com.zenvara.tennis.util.tool.StartActivityUtil;
import com.zenvara.tennis.view.common.base.BaseBindingActivity;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class TVCenterActivity extends BaseBindingActivity implements TVCenterContract.View {

    @Inject
    TVCenterPresenter presenter;
    ActivityVenuesCenterBinding binding;

    @Override
    protected void setupComponent() {
        // The module gets this activity as its view so the presenter can call back into it;
        // presenter stays null until this injection runs.
        DaggerTVCenterComponent.builder().netComponent(getNetComponent()).tVCenterPresenterModule(new TVCenterPresenterModule(this)).build().inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so counts and membership state are refreshed after
        // the user comes back from any screen opened here.
        presenter.queryTeachingVenuesCenterInfo(getToken());
    }

    @Override
    protected void setupView() {
        binding = setContentBindingView(R.layout.activity_venues_center);
        binding.bar.tvTitle.setText(R.string.center_venues);
        binding.bar.llBack.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams params = binding.image.getLayoutParams();
        // The image is a quarter of the width held by TennisApplication with a 91:68 shape; for
        // width 1080 that is 270 wide and 270*68/91 = 201 high after integer division.
        params.width = TennisApplication.width / 4;
        params.height = params.width * 68 / 91;
    }

    @Override
    protected void setupData() {

    }

    @Override
    protected void setupEvent() {
        RxEvent.clicks(binding.bar.llBack).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                TVCenterActivity.this.finish();
            }
        });
        RxEvent.clicks(binding.ic1).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                showIC1View();
            }
        });
        RxEvent.clicks(binding.ic2).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                showIC2View();
            }
        });
        RxEvent.clicks(binding.ic3).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                showIC3View();
            }
        });
        RxEvent.clicks(binding.ic4).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                showIC4View();
            }
        });
        RxEvent.clicks(binding.ic5).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                showIC5View();
            }
        });
        RxEvent.clicks(binding.ic6).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                showIC6View();
            }
        });

        RxEvent.clicks(binding.rlVipMager).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                StartActivityUtil.toNextActivity(TVCenterActivity.this, VenueVipMagerActivity.class);
            }
        });
        binding.tvVipTagOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the whole info as a Serializable extra; a tap before the info has loaded
                // is ignored.
                if (venuesCenterInfo != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("venuesCenterInfo", venuesCenterInfo);
                    StartActivityUtil.toNextActivity(TVCenterActivity.this, VenueOpenVipCommitActivity.class, bundle);
                }

            }
        });
    }

    /**
     * Opens the scroll board for the loaded venue id, and does nothing until the info has arrived.
     */
    private void showIC6View() {
        if (venuesCenterInfo != null) {
            Bundle bundle = new Bundle();
            bundle.putString("id", venuesCenterInfo.getVenuesId());
            StartActivityUtil.toNextActivity(TVCenterActivity.this, VenueTVBBScrollActivity.class, bundle);
        }
    }

    /**
     * Opens the message list with fixed targetType 0, type 4 and category 2, so it needs no loaded
     * info.
     */
    private void showIC5View() {
        Bundle bundle = new Bundle();
        bundle.putInt("targetType", 0);
        bundle.putInt("type", 4);
        bundle.putInt("category", 2);

        StartActivityUtil.toNextActivity(TVCenterActivity.this, UserMsgActivity.class, bundle);
    }

    /**
     * Like the scroll board, today's view needs the venue id and ignores taps before loading.
     */
    private void showIC4View() {
        if (venuesCenterInfo != null) {
            Bundle bundle = new Bundle();
            bundle.putString("id", venuesCenterInfo.getVenuesId());
            StartActivityUtil.toNextActivity(TVCenterActivity.this, TVTodayActivity.class, bundle);
        }

    }

    /**
     * The three order entries differ only in the tab index they pass: ic1 sends 0, ic2 sends 1 and
     * ic3 sends 2.
     */
    private void showIC3View() {
        Bundle bundle = new Bundle();
        bundle.putInt("tab", 2);
        StartActivityUtil.toNextActivity(TVCenterActivity.this, TVOrdersActivity.class, bundle);
    }

    private void showIC2View() {
        Bundle bundle = new Bundle();
        bundle.putInt("tab", 1);
        StartActivityUtil.toNextActivity(TVCenterActivity.this, TVOrdersActivity.class, bundle);
    }

    private void showIC1View() {
        Bundle bundle = new Bundle();
        bundle.putInt("tab", 0);
        StartActivityUtil.toNextActivity(TVCenterActivity.this, TVOrdersActivity.class, bundle);
    }

    /**
     * Latest info from the presenter: null until the first success and replaced on each later one.
     */
    private VenuesCenterInfo venuesCenterInfo;

    @Override
    public void queryTeachingVenuesCenterInfoSuccess(VenuesCenterInfo venuesCenterInfo) {
        // The content area becomes visible only once data has arrived.
        binding.llCt.setVisibility(View.VISIBLE);
        this.venuesCenterInfo = venuesCenterInfo;
        RequestOptions requestOptions = new RequestOptions();
        // Corners are rounded with radius 10 and no margin, and the default venue drawable shows
        // while loading and on failure.
        requestOptions = RequestOptions.bitmapTransform(new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL))
                .placeholder(R.drawable.bg_venues_default)
                .error(R.drawable.bg_venues_default)
                .skipMemoryCache(false)
                .dontAnimate();

        Glide.with(this).load(venuesCenterInfo.getImg()).apply(requestOptions).into(binding.image);

        binding.venuesName.setText(venuesCenterInfo.getVenuesName());
        // The role label is fixed text and does not come from the info.
        binding.role.setText("管理员");
        binding.viewLine.setVisibility(View.VISIBLE);
        binding.phone.setText(venuesCenterInfo.getMobile());
        // Each badge shows its number only when it is positive; zero or a negative value hides it.
        // Note that num3 feeds the badge of ic5, not ic3.
        if (venuesCenterInfo.getNum1() > 0) {
            binding.ic1Count.setText("" + venuesCenterInfo.getNum1());
            binding.ic1Count.setVisibility(View.VISIBLE);
        } else {
            binding.ic1Count.setVisibility(View.GONE);
        }
        if (venuesCenterInfo.getNum2() > 0) {
            binding.ic2Count.setText("" + venuesCenterInfo.getNum2());
            binding.ic2Count.setVisibility(View.VISIBLE);
        } else {
            binding.ic2Count.setVisibility(View.GONE);
        }
        if (venuesCenterInfo.getNum3() > 0) {
            binding.ic5Count.setText("" + venuesCenterInfo.getNum3());
            binding.ic5Count.setVisibility(View.VISIBLE);
        } else {
            binding.ic5Count.setVisibility(View.GONE);
        }
        // A positive member-service flag hides the open tag and shows the expiry row only when an
        // end time is present; in every branch rlVipMager ends hidden.
        if (venuesCenterInfo.getIsVenuesMemberService() > 0) {
            //已付款
            binding.tvVipTagOpen.setVisibility(View.GONE);
            if (!ESStrUtil.isEmpty(venuesCenterInfo.getEndTime())) {
                binding.llTime.setVisibility(View.VISIBLE);
                binding.tvTime.setText("有效期至 " + venuesCenterInfo.getEndTime());
                binding.rlVipMager.setVisibility(View.GONE);
            } else {
                binding.llTime.setVisibility(View.GONE);
                binding.rlVipMager.setVisibility(View.GONE);
            }
        } else {
            //未付款
            binding.tvVipTagOpen.setVisibility(View.VISIBLE);
            binding.rlVipMager.setVisibility(View.GONE);
        }
        // This runs after both branches, so the open tag ends hidden regardless of the flag.
        binding.tvVipTagOpen.setVisibility(View.GONE);
    }
}
