/*
 * Shows one child's stored details as read-only text, with a back button in the title bar.
 * setupComponent must run before setupData, because setupData calls the injected presenter with
 * the user's token and the childrenInfoId intent extra. queryChildrenInfoSuccess writes into
 * binding, so it relies on setupView having already set the content view. The upload and submit
 * callbacks of the contract have no work to do on this screen.
 */
package com.zenvara.tennis.view.me;

import android.content.Intent;
import android.view.View;

import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.util.GlideUtils;
import com.zenvara.tennis.databinding.ActivityChildrenInfoBinding;
import com.zenvara.tennis.di.components.DaggerChildrenInfoComponent;
import com.zenvara.tennis.http.entity.ChildrenInfo;
import com.zenvara.tennis.util.tool.RxEvent;
import com.zenvara.tennis.view.common.DisplayUtil;
import com.zenvara.tennis.view.common.base.BaseBindingActivity;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

//少儿报名信息
public class ChildrenInfoActivity extends BaseBindingActivity implements ChildrenInfoContract.View  {
    private ActivityChildrenInfoBinding binding;
    @Inject
    ChildrenInfoPresenter presenter;

    @Override
    protected void setupComponent() {
        // The activity itself goes into ChildrenInfoPresenterModule, and inject fills the
        // presenter field that setupData uses.
        DaggerChildrenInfoComponent.builder().netComponent(getNetComponent()).childrenInfoPresenterModule(new ChildrenInfoPresenterModule(this)).
                build().inject(this);

    }

    @Override
    protected void setupData() {
        Intent intent = getIntent();
        // If the extra is absent, childrenInfoId is null and is still passed to the query.
        String childrenInfoId = intent.getStringExtra("childrenInfoId");
        presenter.queryChildrenInfo(getToken(), childrenInfoId);
    }

    @Override
    protected void setupView() {
        binding = (ActivityChildrenInfoBinding) setContentBindingView(R.layout.activity_children_info);
        binding.bar.tvTitle.setText("少儿信息");
        binding.bar.tvSubTitle.setText("家长须知");
        // The subtitle is given text but hidden, so its click subscription below has nothing
        // visible to receive taps while it stays GONE.
        binding.bar.tvSubTitle.setVisibility(View.GONE);
        binding.bar.llBack.setVisibility(View.VISIBLE);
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

            }
        });
    }


    @Override
    public void qiniuTokenResult(String result) {

    }

    @Override
    public void uploadFileResult(String result) {

    }

    @Override
    public void submitSuccess() {

    }

    @Override
    public void queryChildrenInfoSuccess(ChildrenInfo info) {
        // The photo is loaded into icon through GlideUtils, and the sex field is turned into
        // display text by DisplayUtil.Transform.getSex.
        GlideUtils.setImgCricle(this, info.getPhoto(), binding.icon);
        binding.nkname.setText(info.getName());
        binding.birthday.setText(info.getBirthday());
        binding.sex.setText(DisplayUtil.Transform.getSex(info.getMale()));
        binding.school.setText(info.getSchool());
        binding.parentName.setText(info.getParentName());
        binding.parentPhone.setText(info.getMobile());
    }
}
