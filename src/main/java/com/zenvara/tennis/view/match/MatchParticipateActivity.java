/*
 * Screen where a user builds a team entry for a match: a team name, an avatar, and members added
 * by phone number, which are then handed on to MatchParticipateSubmitActivity. The list is one
 * adapter of typed entities, and each entity's model view class decides which row it draws. Events
 * from those rows and from the dialogs come through onMsgEvent and drive adding, deleting and
 * avatar picking. The presenter answers through the contract callbacks, which store the current
 * user, the upload token and the avatar URL in fields that submit reads later.
 */
package com.zenvara.tennis.view.match;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.InputType;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.eshow.util.ESToastUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.util.UcropUtil;
import com.zenvara.tennis.databinding.ActivityMatchParticipateBinding;
import com.zenvara.tennis.di.components.DaggerMatchParticipateComponent;
import com.zenvara.tennis.http.entity.MatchNoticeVo;
import com.zenvara.tennis.http.entity.MatchUserVo;
import com.zenvara.tennis.util.tool.BusMessage;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.RxEvent;
import com.zenvara.tennis.util.tool.SerializableMap;
import com.zenvara.tennis.util.tool.StartActivityUtil;
import com.zenvara.tennis.view.common.base.BaseBindingActivity;
import com.zenvara.tennis.view.common.dialog.CommonInputConfig;
import com.zenvara.tennis.view.common.dialog.CommonInputDialog;
import com.zenvara.tennis.view.common.dialog.CommonMessageConfig;
import com.zenvara.tennis.view.common.dialog.CommonMessageDialog;
import com.zenvara.tennis.view.common.listhelper.SimpleEntityCreator;
import com.zenvara.tennis.view.common.listhelper.SimpleItemEntity;
import com.zenvara.tennis.view.common.listhelper.recycler.RecyclerModelFactory;
import com.zenvara.tennis.view.common.listhelper.recycler.SimpleRecyclerModelAdapter;
import com.zenvara.tennis.view.information.FeatureDetailActivity;
import com.zenvara.tennis.view.match.modeview.MatchParticipateAddMemberModelView;
import com.zenvara.tennis.view.match.modeview.MatchParticipateMemberInfoModelView;
import com.zenvara.tennis.view.match.modeview.MatchParticipateTeamInfoEditModelView;
import com.yalantis.ucrop.UCrop;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class MatchParticipateActivity extends BaseBindingActivity implements MatchParticipateContract.View {

    /**
     * Its getList() is changed in place by the callbacks and by limitUserCountIfNeeded, so every
     * change must be followed by a notifyDataSetChanged.
     */
    private SimpleRecyclerModelAdapter adapter;
    private ActivityMatchParticipateBinding binding;

    private List<SimpleItemEntity> data = new ArrayList<>();

    private String matchId;
    /**
     * Sets the member cap in limitUserCountIfNeeded and the count rule in chuckCount. It is 0 when
     * the extra is missing, which allows no members at all.
     */
    private int projectType;
    private String price;

    /**
     * Set by MatchDatielsSuccess. Once validation passes, submit reads its id and play name, so
     * this must be set before a submit can get that far.
     */
    MatchUserVo matchuservo;
    MatchNoticeVo vo;
    /**
     * Member ids joined with commas. submit rebuilds it from the list each time, and chuckCount
     * then splits it.
     */
    String ids = "";

    @Inject
    MatchParticipatePresenter presenter;

    private static final int CHOOSE_PICTURE = 1;
    private static final int CROP_PICTURE = 2;

    private static final String IMAGE_FILE_LOCATION = "file:///" + Environment.getExternalStorageDirectory().getPath() + "/temp.jpg";//temp file
    private Uri imageUri = Uri.parse(IMAGE_FILE_LOCATION);

    /**
     * Empty until qiniuTokenResult arrives, and used for the avatar upload after cropping.
     */
    String qiniuToken = "";
    /**
     * submit refuses to continue while this is empty. It is filled by uploadFileResult, or for
     * project types 1 and 2 from the current user's photo.
     */
    String iconUrl = "";
    String msg = "";

    @Override
    protected void setupComponent() {
        DaggerMatchParticipateComponent.builder()
                .matchParticipatePresenterModule(new MatchParticipatePresenterModule(this))
                .netComponent(getNetComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void setupData() {

        // Resize mode keeps the list and the bottom bar reachable while the phone dialog's
        // keyboard is open.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Clears the static LogUtils fields that MatchDatielsSuccess and uploadFileResult set, so
        // values from an earlier visit don't carry over.
        LogUtils.STATE="";
        LogUtils.VALUES="";

        matchId = getIntent().getStringExtra("matchId");
        projectType = getIntent().getIntExtra("projectType", 0);
        price = getIntent().getStringExtra("price");
        vo = (MatchNoticeVo) getIntent().getSerializableExtra("vo");

        // This reads binding and adapter, so setupView must already have run.
        binding.balance.payPrice.setText(price);
        List<SimpleItemEntity> participateEntities = getParticipateEntities();
        adapter.handleModelList(participateEntities);

        // The reply comes back through MatchDatielsSuccess, which adds the current user as the
        // first member.
        presenter.getMatchDatiels(getToken());

    }

    @Override
    protected void setupView() {
        binding = (ActivityMatchParticipateBinding) setContentBindingView(R.layout.activity_match_participate);
        binding.bar.tvTitle.setText("报名详情");
        binding.bar.llBack.setVisibility(android.view.View.VISIBLE);

        // Registers the three row types the list can show: member info, team info editing, and the
        // add-member row.
        adapter = new SimpleRecyclerModelAdapter(this, new RecyclerModelFactory.Builder()
                .addModel(MatchParticipateMemberInfoModelView.class)
                .addModel(MatchParticipateTeamInfoEditModelView.class)
                .addModel(MatchParticipateAddMemberModelView.class)
                .build());

        binding.list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.list.setAdapter(adapter);

        binding.balance.done.setText(R.string.sing_up_confirm);


        // This already calls the injected presenter, so setupComponent must have run before
        // setupView. The token comes back through qiniuTokenResult.
        presenter.getQiniuToken();
    }

    @Override
    protected void setupEvent() {

        RxEvent.clicks(binding.bar.llBack).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                finish();
            }
        });

        RxEvent.clicks(binding.balance.done).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                submit();

            }
        });

    }

    @Override
    public void onMsgEvent(BusMessage event) {
        // Event codes: 233 opens the phone-number dialog and 102 carries the number entered. 234
        // asks to confirm a deletion, and 235 is that dialog's positive event carrying the row to
        // remove. 301 opens the gallery, PHOTO opens the tapped member's detail, and 300 is
        // ignored.
        if (event.getEvent() == 233) {
            showAddParticipateView();
        } else if (event.getEvent() == 102) {
            String data = event.getText();

            // Blocks adding the logged-in user's own mobile. Any other number goes to the
            // presenter, and a match comes back through verifyUserSuccess.
            if(!getUser_2().getMobile().equals(data)){
                presenter.verifyUser(matchId,data);
            }else{
                ESToastUtil.showToast(MatchParticipateActivity.this,"不能添加自己");
            }
            // Hides the keyboard left open by the input dialog.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        } else if (event.getEvent() == 234) {
            showDeleteConfirmView(event.getData());
        } else if (event.getEvent() == 235) {
            adapter.remove((SimpleItemEntity) event.getData());
            // Recounting after a removal can bring the add-member row back if the cap allows it.
            updateAdapter();
        }else if (event.getEvent() == 300) {
        } else if(event.getEvent() == 301){
            selectFromLocal();
        } else if(event.getEvent() == MatchParticipateMemberInfoModelView.PHOTO){


            MatchUserVo data = (MatchUserVo) event.getData();
            Intent intent = new Intent(MatchParticipateActivity.this, FeatureDetailActivity.class);
            Bundle bundle = new Bundle();
            // Passes the member's id to the detail screen under the featureID key.
            bundle.putString("featureID", data.getId());
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * Reads the team name and member ids from the rows and validates them in order: name, avatar,
     * members, then count, showing only the first failure. It then packs the request into a
     * SerializableMap and hands it to the submit screen together with the original extras.
     */
    private void submit() { //拼接参数
        Map<Object, Object> map = new HashMap<>();

        List<SimpleItemEntity> list = adapter.getList();
        String teamName = null;
        String teamPhoto = null;
        ids="";
        for (SimpleItemEntity itemEntity : list) {
            if (itemEntity.getModelView() == MatchParticipateTeamInfoEditModelView.class) {
                // If the attribute is missing, teamName stays null, which fails the empty check
                // below.
                teamName = itemEntity.getAttr("teamName") == null ? null : "" + itemEntity.getAttr("teamName");
                teamPhoto = "" + itemEntity.getAttr("teamPhoto");
            } else if (itemEntity.getModelView() == MatchParticipateMemberInfoModelView.class) {
                MatchUserVo o = (MatchUserVo) itemEntity.getContent();
                // For example, members with ids a and b give "a,b,", and the trim below turns that
                // into "a,b".
                ids+=o.getId()+",";
            }
        }

        if(!ESStrUtil.isEmpty(ids)){
            ids = ids.substring(0,ids.length()-1);
        }

        if(ESStrUtil.isEmpty(teamName)){
            showMessageDialog("请输入对阵用名");
            return;
        }

        if(ESStrUtil.isEmpty(iconUrl)){
            showMessageDialog("请选择对阵头像");
            return;
        }

        if(ESStrUtil.isEmpty(ids)){
            showMessageDialog("请添加队员");
            return;
        }


        // chuckCount fills msg with the reason before it returns false.
        if(!chuckCount()){
            showMessageDialog(msg);
            return;
        }

        map.put("matchId", matchId);
        map.put("teamName",teamName);
        map.put("teamPhoto",iconUrl);
        map.put("ids",ids);
        map.put("couponIds","");
        map.put("matchOrder.price",price);
        // The team id and name come from the current user loaded by MatchDatielsSuccess.
        map.put("teamid",matchuservo.getId());
        map.put("name",matchuservo.getPlayName());


        SerializableMap userMap = new SerializableMap(map);

        Bundle bundle = new Bundle();
        // Copies every original extra, such as matchId, projectType and price, so the next screen
        // sees the same inputs; vo and the request map go in after them.
        bundle.putAll(getIntent().getExtras());
        bundle.putSerializable("vo",vo);
        bundle.putSerializable("map", userMap);

        // Finishes this screen, so going back from the submit screen does not return here.
        StartActivityUtil.toNextActivityAndFinish(MatchParticipateActivity.this,MatchParticipateSubmitActivity.class,bundle);

    }

    private void showDeleteConfirmView(Object data) {
        CommonMessageDialog messageDialog = new CommonMessageDialog();
        // The positive button posts event 235 with the same data, and onMsgEvent uses it to remove
        // that exact row.
        messageDialog.setArguments(new CommonMessageConfig.Builder()
                .title("请确认是否删除？")
                .navigateText("再想想")
                .positiveText("确认删除")
                .positiveFeedEvent(235)
                .data(data)
                .build());
        messageDialog.show(getSupportFragmentManager(), "messageDialog");
    }

    private void showAddParticipateView() {
        CommonInputDialog dialog = new CommonInputDialog();
        // Restricts the keyboard to phone input; the entered text comes back as a bus event.
        dialog.setArguments(new CommonInputConfig.Builder()
                .title("请输入队友注册手机号")
                .hint("输入手机")
                .feedTextChangedEvent(false)
                .inputType(InputType.TYPE_CLASS_PHONE)
                .feedEvent(true)
                .positiveText("确认")
                .build());
        dialog.show(getSupportFragmentManager(), "inputDialog");
    }

    /**
     * Starting list: the team info row, then the add-member row. Member rows are added later by
     * the presenter callbacks.
     */
    private List<SimpleItemEntity> getParticipateEntities() {
        List<SimpleItemEntity> participateModels = SimpleEntityCreator.create();
        SimpleEntityCreator.create("").setModelView(MatchParticipateTeamInfoEditModelView.class).attach(participateModels);
        //创建“添加参赛成员”框
        SimpleEntityCreator.create("").setModelView(MatchParticipateAddMemberModelView.class).attach(participateModels);
        return participateModels;
    }

    @Override
    public void verifyUserSuccess(MatchUserVo userVo) {
        // updateAdapter then recounts the members and restores the add row only if the cap still
        // allows another one.
        adapter.removeByModelView(MatchParticipateAddMemberModelView.class);
        SimpleEntityCreator.create(userVo).setModelView(MatchParticipateMemberInfoModelView.class).attach(adapter.getList());
        updateAdapter();
    }

    @Override
    public void MatchDatielsSuccess(MatchUserVo matchuservo) {

        // Kept for submit, which sends this user's id and play name.
        this.matchuservo = matchuservo;

        adapter.removeByModelView(MatchParticipateAddMemberModelView.class);
        SimpleEntityCreator.create(matchuservo).setModelView(MatchParticipateMemberInfoModelView.class).attach(adapter.getList());

        LogUtils.STATE="";
        LogUtils.VALUES="";

        updateAdapter();

        // For project types 1 and 2, the user's own photo becomes the avatar, so submit's avatar
        // check passes without an upload. STATE and VALUES carry the play name, photo and nickname
        // joined by the MATH_1 marker.
        if(projectType == 1 || projectType == 2){
            LogUtils.STATE="MATH_1";
            LogUtils.VALUES=matchuservo.getPlayName()+"MATH_1" + matchuservo.getPhoto()+"MATH_1"+matchuservo.getNickname();
            iconUrl =  matchuservo.getPhoto();
            adapter.notifyDataSetChanged();
        }else{
            LogUtils.STATE="";
        }


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared static fields so the values from this screen don't reach the next one.
        LogUtils.STATE="";
        LogUtils.VALUES="";
    }


    private void updateAdapter() {
        limitUserCountIfNeeded();
        adapter.notifyDataSetChanged();
    }

    /**
     * Caps members by project type: types 1 and 2 allow one, types 3, 4 and 7 allow two, types 5,
     * 6 and 8 allow any number (-1), and any other type allows zero. It removes every add row,
     * counts the member rows, and appends one add row only while under the cap. For example, type
     * 3 with the user plus one teammate counts 2, which is not below 2, so there is no add row;
     * deleting the teammate gives 1 and the row returns.
     */
    private void limitUserCountIfNeeded() {
        int maxUserCount = 0;
        switch (projectType) {
            case 1:
            case 2:
                maxUserCount = 1;
                break;
            case 3:
            case 4:
            case 7:
                maxUserCount = 2;
                break;
            case 5:
            case 6:
            case 8:
                maxUserCount = -1; //不限制个数
                break;
        }
        int userCount = 0;
        List<SimpleItemEntity> list = adapter.getList();
        // Loops over a copy because adapter.remove changes the list while the loop is running.
        for (SimpleItemEntity entity : new ArrayList<>(list)) {
            if (entity.getModelView() == MatchParticipateMemberInfoModelView.class) {
                userCount++;
            } else if (entity.getModelView() == MatchParticipateAddMemberModelView.class) {
                adapter.remove(entity);
            }
        }

        if (userCount < maxUserCount || maxUserCount == -1) {
            SimpleEntityCreator.create("").setModelView(MatchParticipateAddMemberModelView.class).attach(adapter.getList());
        }
    }


    private void selectFromLocal() {
        // Opens the gallery; the picked image returns in onActivityResult under CHOOSE_PICTURE.
        Intent i=new Intent(Intent.ACTION_PICK,null);
        i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,"image/*");
        startActivityForResult(i,CHOOSE_PICTURE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A null result intent, as from a cancelled pick, ends the handling for every request
        // code.
        if(data==null){
            return;
        }

        if(resultCode==RESULT_OK){
            switch (requestCode){
                case CHOOSE_PICTURE:
                    // Hands the picked image's file path to UcropUtil to be cropped; the crop
                    // result returns under UCrop.REQUEST_CROP.
                    UcropUtil.startUCrop(MatchParticipateActivity.this,UcropUtil.getRealPathFromURI(this,data.getData()),69,1,1);
                    break;
                case UCrop.REQUEST_CROP:

                    LogUtils.e("aaaaa","REQUEST_CROP");

                    final Uri resultUri = UCrop.getOutput(data);
                    if (resultUri != null) {
                        try {
                            // Turns the file URI of the cropped image into a path and uploads it
                            // with the stored token. The URL comes back through uploadFileResult.
                            File file = new File(new URI(resultUri.toString()));
                            presenter.uploadFile(file.getAbsolutePath(), qiniuToken);

                        } catch (URISyntaxException e) {
                            e.printStackTrace();
                        }


                    }
                    break;
            }

        }
    }

    @Override
    public void qiniuTokenResult(String qiniuToken) {
        this.qiniuToken = qiniuToken;
    }

    @Override
    public void uploadFileResult(String iconUrl) { //图片上传以后回传
        // Stores the URL that submit checks and sends. STATE MATH_2 and VALUES carry the URL, and
        // the notify redraws the rows.
        this.iconUrl = iconUrl;
        LogUtils.STATE="MATH_2";
        LogUtils.VALUES=this.iconUrl;
        adapter.notifyDataSetChanged();
        ESToastUtil.showToast(mContext,"头像上传完毕！");
    }


    /**
     * Checks the member count by project type on the trimmed ids and writes the failure reason to
     * msg for submit. Types 3, 4 and 7 need exactly two ids: "a,b" splits into 2 and passes, while
     * "a" gives 1 and fails. Other types pass.
     */
    private boolean chuckCount(){

        if(projectType == 3||projectType == 4||projectType == 7){

            if(ids.split(",").length!=2){
                msg = "还需添加一名队员";
                return false;
            }


        }else if(projectType == 5||projectType == 6||projectType == 8){

            if(ids.split(",").length < 1){
                msg = "人员不能少于一名";
                return false;
            }

        }

        return true;
    }



}
