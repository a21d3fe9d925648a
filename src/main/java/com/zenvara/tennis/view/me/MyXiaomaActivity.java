/*
 * Shows the user's child tennis profile from one query and opens ranking screens from it.
 * setupComponent injects the presenter and setupData calls it with the token, and
 * queryLittleHorseSuccess later fills the binding and stores the result in littleHorseResult. The
 * ranking and division click handlers read that field, so until a result arrives they only show a
 * toast.
 */
package com.zenvara.tennis.view.me;

import android.content.Intent;

import com.zenvara.eshow.util.ESToastUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.activity.WebWhiteTitleActivity;
import com.zenvara.tennis.coach.util.GlideUtils;
import com.zenvara.tennis.databinding.ActivityMyXiaomaBinding;
import com.zenvara.tennis.di.components.DaggerMyXiaomaComponent;
import com.zenvara.tennis.di.modules.MyXiaomaPresenterModule;
import com.zenvara.tennis.http.entity.LittleHorseResult;
import com.zenvara.tennis.util.tool.RxEvent;
import com.zenvara.tennis.view.common.base.BaseBindingActivity;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

/**
 * 我的小马
 */
public class MyXiaomaActivity extends BaseBindingActivity implements MyXiaomaContract.View {
    private ActivityMyXiaomaBinding binding;
    @Inject
    MyXiaomaPresenter presenter;
    /**
     * Null until the first successful query; the ranking and division clicks check it.
     */
    LittleHorseResult littleHorseResult;
    @Override
    protected void setupComponent() {
        DaggerMyXiaomaComponent.builder().netComponent(getNetComponent())
                .myXiaomaPresenterModule(new MyXiaomaPresenterModule(this)).build().inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void setupData() {
        // Only this call starts the query; the result comes back through queryLittleHorseSuccess.
        presenter.queryLittleHorse(getToken());
    }

    @Override
    protected void setupView() {
        binding = (ActivityMyXiaomaBinding) setContentBindingView(R.layout.activity_my_xiaoma);
        binding.bar.tvTitle.setText("我的少儿网球");
        binding.bar.tvSubTitle.setText(R.string.remark);
        binding.bar.tvSubTitle.setVisibility(android.view.View.GONE);
        binding.bar.llBack.setVisibility(android.view.View.VISIBLE);
        // The division row stays disabled until a result with a set city arrives and
        // queryLittleHorseSuccess enables it.
        binding.llDivision.setEnabled(false);
    }

    @Override
    protected void setupEvent() {
        RxEvent.clicks(binding.bar.llBack).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                finish();
            }
        });


        RxEvent.clicks(binding.bar.tvSubTitle).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent intent = new Intent(MyXiaomaActivity.this, WebWhiteTitleActivity.class);
                intent.putExtra("title", "小马网球");
                intent.putExtra("url", "小马网球");
                intent.putExtra("right", "");
                startActivity(intent);
            }
        });
        //我的排名
        RxEvent.clicks(binding.llMine).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The ranking screen is blocked until a profile has loaded; once it has, the
                // screen opens with no extras.
                if (littleHorseResult != null) {
                    Intent intent = new Intent(mContext, ChildrenRankingActivity.class);
                    startActivity(intent);
                } else {
                    ESToastUtil.showToast(mContext, "请先添加少儿信息！");
                }
            }
        });
        //所在分区
        RxEvent.clicks(binding.llDivision).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Passes the loaded city and province names on to the division ranking screen.
                if (littleHorseResult != null) {
                    Intent intent = new Intent(mContext, ChildrenDivisionRankingActivity.class);
                    intent.putExtra("CityName", littleHorseResult.getLittlehorsevaluevo().getCityName());
                    intent.putExtra("ProvinceName", littleHorseResult.getLittlehorsevaluevo().getProvinceName());
                    startActivity(intent);
                } else {
                    ESToastUtil.showToast(mContext, "请先添加少儿信息！");
                }
            }
        });
    }

    @Override
    public void queryLittleHorseSuccess(LittleHorseResult littleHorseResult) {
        // Stored before the binding is filled, which unlocks the ranking and division clicks.
        this.littleHorseResult = littleHorseResult;
        binding.setData(littleHorseResult);
        // A city name containing the checked marker text is shown as is and the division row stays
        // disabled; any other city gets the fixed suffix appended and enables the division row.
        if (littleHorseResult.getLittlehorsevaluevo().getCityName().contains("待设置")) {
            binding.tvLocation.setText(littleHorseResult.getLittlehorsevaluevo().getCityName());
        } else {
            binding.tvLocation.setText(littleHorseResult.getLittlehorsevaluevo().getCityName() + "排名");
            binding.llDivision.setEnabled(true);
        }
        binding.tvAge.setText(littleHorseResult.getLittlehorsevaluevo().getAge() + "岁");
        GlideUtils.setImgCricle(this, littleHorseResult.getLittlehorsevaluevo().getChildrenInfoPhoto(), binding.icon);

        // getMale 1 shows ic_sex_man, 2 shows ic_sex_woman, and any other value hides the image.
        if (littleHorseResult.getLittlehorsevaluevo().getMale() == 1) {
            binding.ivSex.setImageResource(R.drawable.ic_sex_man);
        } else if (littleHorseResult.getLittlehorsevaluevo().getMale() == 2) {
            binding.ivSex.setImageResource(R.drawable.ic_sex_woman);
        } else {
            binding.ivSex.setVisibility(android.view.View.GONE);
        }
    }
}
