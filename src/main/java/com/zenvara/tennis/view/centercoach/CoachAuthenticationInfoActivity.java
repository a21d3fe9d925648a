/*
 * Shows the signed-in coach's authentication details. setupComponent injects the presenter through
 * a Dagger component that receives this activity as the contract view, and setupData asks the
 * presenter to run the query with the session token. On success,
 * queryCoachAuthenticationInfoSuccess stores the record in data and fills the bound views. Tapping
 * the avatar or the standard photo opens a full-screen TransferImage viewer built from the shared
 * viewList and imageStrList, and the back key closes that viewer before it leaves the screen. The
 * edit action passes the stored record to CoachUpdataActivity, and each tap handler returns early
 * while data is still null.
 */
package com.zenvara.tennis.view.centercoach;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.activity.CoachUpdataActivity;
import com.zenvara.tennis.coach.util.GlideUtils;
import com.zenvara.tennis.coach.view.seeimge.TransferImage;
import com.zenvara.tennis.databinding.ActivityCoachAuthenticationInfoBinding;
import com.zenvara.tennis.di.components.DaggerCoachAuthenticationInfoComponent;
import com.zenvara.tennis.http.entity.CoachAuthenticationInfo;
import com.zenvara.tennis.util.tool.RxEvent;
import com.zenvara.tennis.util.tool.StartActivityUtil;
import com.zenvara.tennis.view.common.DisplayUtil;
import com.zenvara.tennis.view.common.base.BaseBindingActivity;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * @描述: 教练信息
 */

public class CoachAuthenticationInfoActivity extends BaseBindingActivity implements CoachAuthenticationInfoContract.View{

    /**
     * Set during setupComponent's inject(this) call and used by setupData, so injection has to
     * happen before the query is made.
     */
    @Inject
    CoachAuthenticationInfoPresenter presenter;

    ActivityCoachAuthenticationInfoBinding binding;

    /**
     * Origin views handed to the image viewer. Each photo tap clears the list and adds just the
     * tapped view, so it holds one entry when the viewer opens.
     */
    List<ImageView> viewList = new ArrayList<>();

    // 查看大图
    private TransferImage transferLayout;
    /**
     * URLs paired by index with viewList. The list is rebuilt on each tap, so index 0 holds the
     * URL of the tapped photo.
     */
    List<String> imageStrList = new ArrayList<>();

    /**
     * Last record from queryCoachAuthenticationInfoSuccess. It stays null until the query
     * succeeds, which is what the tap handlers check.
     */
    CoachAuthenticationInfo data;

    @Override
    protected void setupComponent() {
        DaggerCoachAuthenticationInfoComponent.builder()
                .coachAuthenticationInfoPresenterModule(new CoachAuthenticationInfoPresenterModule(this))
                .netComponent(getNetComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void setupData() {
        presenter.queryCoachAuthenticationInfo(getToken());
    }

    @Override
    protected void setupView() {
        // setupEvent reads binding, so this must run before it.
        binding = (ActivityCoachAuthenticationInfoBinding) setContentBindingView(R.layout.activity_coach_authentication_info);

        binding.bar.tvTitle.setText(R.string.coach_info);
        binding.bar.llBack.setVisibility(View.VISIBLE);
        binding.bar.tvSubTitle.setText("修改");

        viewList.add(binding.standardPhoto);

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
                // Nothing can be edited before the record arrives.
                if(data == null) return;
                Bundle bundle = new Bundle();
                // The record is stored under the key "data" as a Serializable, so the receiving
                // screen has to read it with that key.
                bundle.putSerializable("data",data);
                StartActivityUtil.toNextActivity(CoachAuthenticationInfoActivity.this, CoachUpdataActivity.class,bundle);
            }
        });

        binding.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(data == null) return;
                // Both lists are cleared first so the viewer gets exactly one URL and one origin
                // view. Because view is binding.avatar, which was just added, indexOf(view) yields
                // 0.
                imageStrList.clear();
                viewList.clear();
                imageStrList.add(data.getPhoto());
                viewList.add(binding.avatar);
                // A failure while building or showing the viewer is printed and swallowed, and
                // transferLayout keeps its previous value if create throws.
                try {
                    transferLayout = new TransferImage.Builder(CoachAuthenticationInfoActivity.this)
                            .setBackgroundColor(Color.BLACK)
                            .setMissPlaceHolder(R.drawable.touxiang_default)
                            .setOriginImageList(viewList)
                            .setImageUrlList(imageStrList)
                            .setOriginIndex(viewList.indexOf(view))
                            .setOffscreenPageLimit(0)
                            .create();

                    transferLayout.show();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        binding.standardPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same flow as the avatar tap, but it uses the coach image URL and standardPhoto
                // as the origin view.
                if(data == null) return;
                imageStrList.clear();
                viewList.clear();
                imageStrList.add(data.getCoachImg());
                viewList.add(binding.standardPhoto);
                try {
                    transferLayout = new TransferImage.Builder(CoachAuthenticationInfoActivity.this)
                            .setBackgroundColor(Color.BLACK)
                            .setMissPlaceHolder(R.drawable.touxiang_default)
                            .setOriginImageList(viewList)
                            .setImageUrlList(imageStrList)
                            .setOriginIndex(viewList.indexOf(view))
                            .setOffscreenPageLimit(0)
                            .create();

                    transferLayout.show();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public void onBackPressed() {
        // While the viewer is showing, back closes it instead of leaving the activity.
        // transferLayout stays null until the first successful photo tap, hence the null check.
        if (transferLayout != null && transferLayout.isShown()){
            transferLayout.dismiss();
        }else{
            super.onBackPressed();
        }
    }

    @Override
    public void queryCoachAuthenticationInfoSuccess(CoachAuthenticationInfo data) {
        // Kept for the edit action and the photo viewers.
        this.data = data;

        // Editable is true only when getEnabled() returns 1; any other value, for example 0, gives
        // false.
        binding.setEditable(data.getEnabled() == 1);
        binding.name.setText(data.getName());
        // Concatenating with an empty string turns the ID card value into text, and a null
        // reference becomes the text null.
        binding.id.setText(""+data.getIdCard());
        binding.state.setText("已认证");
        // The edit action is made visible once a record exists to pass on.
        binding.bar.tvSubTitle.setVisibility(View.VISIBLE);
        // DisplayUtil.Transform maps the education and speciality values to display text.
        binding.education.setText(DisplayUtil.Transform.getEducation(data.getEducation()));
        binding.qualification.setText(data.getQualifications());
        binding.learnWay.setText(DisplayUtil.Transform.getSpeciality(data.getSpeciality()));

        // The avatar goes through setImgCricle and the standard photo through setImg, both with
        // ic_coach_add_defoult as the drawable argument.
        GlideUtils.setImgCricle(this, data.getPhoto(), binding.avatar, R.drawable.ic_coach_add_defoult);

        GlideUtils.setImg(this, data.getCoachImg(), binding.standardPhoto, R.drawable.ic_coach_add_defoult);

    }
}
