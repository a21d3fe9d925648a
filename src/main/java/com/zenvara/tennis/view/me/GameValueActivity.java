/*
 * Shows the signed-in player's game-value summary page. After Dagger injects the presenter, the
 * activity asks it for the summary with the user's token, both in setupData and on every resume.
 * The answer comes back through queryGameValueFirstSuccess or queryGameValueFirstFaild. A success
 * binds the result to the layout and keeps the match-info id and value bean that the click
 * handlers read. Header buttons open the explanation web page, the match-info editor, the division
 * ranking and the personal ranking.
 */
package com.zenvara.tennis.view.me;

import android.content.Intent;

import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.app.TennisApplication;
import com.zenvara.tennis.coach.activity.WebWhiteTitleActivity;
import com.zenvara.tennis.coach.util.GlideUtils;
import com.zenvara.tennis.databinding.ActivityGameValueFirstBinding;
import com.zenvara.tennis.di.components.DaggerGameValueComponent;
import com.zenvara.tennis.di.modules.GameValuePresenterModule;
import com.zenvara.tennis.http.entity.GameValueFirstResult;
import com.zenvara.tennis.util.tool.RxEvent;
import com.zenvara.tennis.util.tool.StartActivityUtil;
import com.zenvara.tennis.view.common.base.BaseBindingActivity;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

/**
 * <b>功能描述: 比赛值主页面 </b> <br>
 */
public class GameValueActivity extends BaseBindingActivity implements GameValueContract.View {

    private ActivityGameValueFirstBinding binding;
    Intent intent;

    @Inject
    GameValuePresenter presenter;
    /**
     * Empty until a successful query fills it. While it is empty, the settings button ignores
     * clicks.
     */
    private String matchInfoId = ""; // 参赛信息id
    /**
     * Null until a successful query fills it, and the division button ignores clicks until then.
     * It supplies the city, province and player name passed to the ranking page.
     */
    private GameValueFirstResult.MatchvaluevoBean matchvaluevoBean = null;

    @Override
    protected void setupComponent() {
        // Passes this activity in as the contract view, then fills the @Inject presenter field, so
        // the presenter can't be used before this runs.
        DaggerGameValueComponent.builder()
                .netComponent(getNetComponent())
                .gameValuePresenterModule(new GameValuePresenterModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs the query again each time the page comes back to the foreground, so values changed
        // in pages opened from here show up on return.
        presenter.queryGameValueFirst(getToken());
    }

    @Override
    protected void setupData() {
        presenter.queryGameValueFirst(getToken());
    }

    @Override
    protected void setupView() {
        binding = (ActivityGameValueFirstBinding) setContentBindingView(R.layout.activity_game_value_first);
        binding.bar.tvTitle.setText(R.string.game_value);
        binding.bar.tvSubTitle.setText(R.string.remark);
        binding.bar.tvSubTitle.setVisibility(android.view.View.VISIBLE); // 比赛值说明

        binding.bar.llBack.setVisibility(android.view.View.VISIBLE);
        // Stays disabled until a successful answer carries a city that is set. Once enabled, no
        // later answer turns it off.
        binding.llDivision.setEnabled(false);
    }

    @Override
    protected void setupEvent() {
        RxEvent.clicks(binding.bar.llBack)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        finish();
                    }
                });
        RxEvent.clicks(binding.bar.tvSubTitle)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        intent = new Intent(mContext, WebWhiteTitleActivity.class);
                        intent.putExtra("title", "比赛值");
                        intent.putExtra("right", "");
                        // The explanation page is the server base URL plus a fixed page path,
                        // opened with a title and an empty right-hand action.
                        intent.putExtra("url", TennisApplication.SERVER_BASEURL + "html/match/matchValue.jsp");
                        startActivity(intent);
                    }
                });
        RxEvent.clicks(binding.ibSetting)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Without an id from a successful query, the click does nothing.
                        if (ESStrUtil.isEmpty(matchInfoId)) {
                            // 比赛信息不完善，不能操作
                            return;
                        }
                        Intent intent = new Intent(mContext, MyMatchInfoActivity.class);
                        intent.putExtra("MatchInfoId", matchInfoId);
                        startActivity(intent);
                    }
                });

        RxEvent.clicks(binding.llDivision)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (matchvaluevoBean == null) {
                            // 比赛信息不完善，不能操作
                            return;
                        }
                        Intent intent = new Intent(mContext, DivisionRankingActivity.class);
                        intent.putExtra("CityName", matchvaluevoBean.getCityName());
                        intent.putExtra("name", matchvaluevoBean.getMatchUserInfoName());
                        intent.putExtra("ProvinceName", matchvaluevoBean.getProvinceName());
                        startActivity(intent);
                    }
                });
        RxEvent.clicks(binding.llMine)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Intent intent = new Intent(mContext, MyRankingActivity.class);
                        startActivity(intent);
                    }
                });
    }

    private void startEditView() {
        StartActivityUtil.toNextActivity(this, UserHostEditUserInfoActivity.class);
    }

    @Override
    public void queryGameValueFirstSuccess(GameValueFirstResult bean) {
        // Data binding shows the result. The id and bean kept next are what the click handlers
        // read.
        binding.setGameValue(bean);
        matchInfoId = bean.getMatchvaluevo().getMatchUserInfoId();
        matchvaluevoBean = bean.getMatchvaluevo();
        // The photo is loaded as a circle only when a URL is present; otherwise the icon keeps its
        // layout image.
        if (!ESStrUtil.isEmpty(bean.getMatchvaluevo().getMatchUserInfoPhoto())) {
            GlideUtils.setImgCricle(this, bean.getMatchvaluevo().getMatchUserInfoPhoto(), binding.icon);
        }
        // A city name holding the placeholder text is shown as it is and leaves the division
        // button off. A real city gets the ranking suffix appended and enables the button.
        if (bean.getMatchvaluevo().getCityName().contains("待设置")) {
            binding.tvLocation.setText(bean.getMatchvaluevo().getCityName());
        } else {
            binding.tvLocation.setText(bean.getMatchvaluevo().getCityName() + "排名");
            binding.llDivision.setEnabled(true);
        }
        // Success sets the location badge and clears the name's background, which the failure path
        // sets.
        binding.tvLocation.setBackgroundResource(R.drawable.bg_round_white_corner_10);
        binding.tvName.setBackgroundResource(R.color.transparent);
    }

    @Override
    public void queryGameValueFirstFaild() {
        // Failure only marks the name as incomplete. The stored id and bean keep the values from
        // any earlier success, so the buttons still use them.
        binding.tvName.setText("待完善");
        binding.tvName.setBackgroundResource(R.drawable.bg_round_white_corner_10);
    }
}
