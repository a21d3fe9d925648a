/*
 * Collects a team's registration for a match before handing it on to the payment/submit screen. It
 * reads the match id, price and notice from the launching intent, fetches an upload token, and
 * verifies the signed-in user by mobile through the presenter. Each verified player is appended to
 * the adapter list; teammates are added by phone number through an input dialog whose text returns
 * as EventBus event 102. A team photo is picked from the gallery, cropped square with UCrop and
 * uploaded, and the returned URL becomes iconUrl. submit validates the form, packs it into a
 * SerializableMap and starts the submit screen, finishing this one; dialog buttons report back as
 * numbered bus events handled in onMsgEvent.
 */
package com.zenvara.tennis.coach.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Html;
import android.text.InputType;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.eshow.util.ESToastUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.adapter.MatchJoinAdapter;
import com.zenvara.tennis.coach.interator.MatchJoinInterator;
import com.zenvara.tennis.coach.pressenter.MatchJoinPressenter;
import com.zenvara.tennis.coach.util.GlideUtils;
import com.zenvara.tennis.coach.util.UcropUtil;
import com.zenvara.tennis.http.entity.MatchNoticeVo;
import com.zenvara.tennis.http.entity.MatchUserVo;
import com.zenvara.tennis.util.tool.BusMessage;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.NumberUtil;
import com.zenvara.tennis.util.tool.SerializableMap;
import com.zenvara.tennis.util.tool.StartActivityUtil;
import com.zenvara.tennis.view.common.base.BaseActivity;
import com.zenvara.tennis.view.common.dialog.CommonInputConfig;
import com.zenvara.tennis.view.common.dialog.CommonInputDialog;
import com.zenvara.tennis.view.common.dialog.CommonMessageConfig;
import com.zenvara.tennis.view.common.dialog.CommonMessageDialog;
import com.zenvara.tennis.view.information.FeatureDetailActivity;
import com.zenvara.tennis.view.match.MatchParticipateSubmitActivity;
import com.zenvara.tennis.view.me.ChildrenInfoEditActivity;
import com.zenvara.tennis.view.widget.NoScrollListView;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MatchJoinActivity extends BaseActivity implements MatchJoinInterator.View, View.OnClickListener, MatchJoinAdapter.AdapterInteface {
    ImageView img;
    Button done;
    EditText name;
    TextView payPrice;
    MatchJoinAdapter adapter;
    /**
     * Team size parsed from the notice's team person count: 1 means a solo entry filled from the
     * user's own profile, 2 a pair, and submit also special-cases 5 and 10.
     */
    int num = 1;
    /**
     * True until the first verifyUser result arrives; it is passed to presenter.verifyUser and
     * decides whether a result is the user or a teammate.
     */
    boolean isFrist = true;
    //拍照
    private static final int CHOOSE_PICTURE = 1;
    private static final int CROP_PICTURE = 2;
    private static final String IMAGE_FILE_LOCATION = "file:///" + Environment.getExternalStorageDirectory().getPath() + "/temp.jpg";
    private Uri imageUri = Uri.parse(IMAGE_FILE_LOCATION);
    MatchJoinPressenter presenter;
    String qiniuToken = "";//七牛图片服务器上传Token
    String iconUrl = "";//图片上传完成后，服务器返回的图片路径
    MatchUserVo matchuservo;
    /**
     * Row index remembered by delete and seeInfo, because the delete confirmation comes back as
     * event 300 without a position.
     */
    int clickPosition = 0;
    /**
     * Lets only one dialog-driven navigation or finish run; each message dialog resets it to true
     * and the first handled 400–402 event clears it.
     */
    boolean isJump = true;
    String ids="";
    private String matchId;
    private int projectType;

    private String price;

    LinearLayout llBack;
    TextView tvTitle;


    MatchNoticeVo vo;

    TextView tvAdd;



    private LinearLayout lb;
    private ScrollView llContent;
    private NoScrollListView lvTeam;

    private void assignViews() {
        lb = (LinearLayout) findViewById(R.id.lb);
        llContent = (ScrollView)findViewById( R.id.llContent);
        lvTeam = (NoScrollListView)findViewById( R.id.lvTeam);
        name = (EditText)findViewById( R.id.name);
        img = (ImageView)findViewById( R.id.img);
        payPrice = (TextView)findViewById( R.id.payPrice);
        done = (Button)findViewById( R.id.done);
        llBack = (LinearLayout)findViewById( R.id.ll_back);
        tvTitle = (TextView)findViewById( R.id.tv_title);
        tvAdd = (TextView)findViewById( R.id.tvAdd);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_join);
        EventBus.getDefault().register(this);
        assignViews();
        initData();

        setData();


    }


    private void initData() {
        presenter = new MatchJoinPressenter(this);

        matchId = getIntent().getStringExtra("matchId");
        projectType = getIntent().getIntExtra("projectType", 0);
        price = getIntent().getStringExtra("price");

        vo = (MatchNoticeVo) getIntent().getSerializableExtra("vo");
        // Requires the "vo" extra with a numeric team size; a missing extra or a non-numeric value
        // throws here and the screen never opens.
        num = Integer.parseInt(vo.getTeamPersonNum());

        tvAdd.setOnClickListener(this);
        img.setOnClickListener(this);
        done.setOnClickListener(this);
        // Both stay disabled until a verified user record arrives, so nothing can be submitted or
        // added before matchuservo is set.
        done.setEnabled(false);
        tvAdd.setEnabled(false);
        llBack.setOnClickListener(this);
    }


    private void setData() {
        tvTitle.setText("报名详情");

        done.setText("确认报名");

        // The yen sign comes from parsing the HTML entity; the amount is the intent's price string
        // as formatted by NumberUtil.
        payPrice.setText(Html.fromHtml("&yen").toString() + " " + NumberUtil.subZeroAndDot(price));


        // Uploads use qiniuToken, which stays empty until qiniuTokenResult runs, so a photo
        // cropped before then is uploaded with an empty token.
        presenter.getQiniuToken();

        adapter = new MatchJoinAdapter(MatchJoinActivity.this);
        adapter.setAdapterInteface(this);
        lvTeam.setAdapter(adapter);

        // With no signed-in user nothing is verified and the buttons stay disabled.
        if (null != getUser_2()) {
            presenter.verifyUser(matchId, getUser_2().getMobile(),isFrist);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void verifyUserSuccess(MatchUserVo vo) {

        dismissWaitingDialog();
        // First result: the user becomes matchuservo, later sent as teamid and name. For a solo
        // team, iconUrl takes the profile photo so submit's photo check passes; without one the
        // photo picker stays enabled.
        if(isFrist){
            isFrist = false;
            done.setEnabled(true);
            matchuservo = vo;
            if (num == 1) {
                name.setText(vo.getPlayName());
                GlideUtils.setImgCricle(MatchJoinActivity.this, vo.getPhoto(), img);

                tvAdd.setVisibility(View.GONE);
                name.setEnabled(false);
                img.setEnabled(ESStrUtil.isEmpty(vo.getPhoto()));
                adapter.setShowDelete(false);
                iconUrl = vo.getPhoto();
            } else {
                tvAdd.setEnabled(true);
                tvAdd.setVisibility(View.VISIBLE);
            }
        }else {
            // Later results are teammates: a pair is complete once one teammate is added, so the
            // add button hides; other sizes keep it shown.
            if(num ==2){
                tvAdd.setVisibility(View.GONE);
            }else {
                tvAdd.setVisibility(View.VISIBLE);
            }
        }
        // Every result, the user's own or a teammate's, becomes a row of the team list.
        adapter.AddData(vo);
        // Posting the scroll defers it until after the list has laid out the new row, so it
        // reaches the real bottom.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                llContent.fullScroll(ScrollView.FOCUS_DOWN);
            }

        });
    }

    @Override
    public void MatchDatielsSuccess(MatchUserVo vo) {
        matchuservo = vo;
        done.setEnabled(true);
        if (num == 1) {
            name.setText(vo.getPlayName());
            GlideUtils.setImgCricle(MatchJoinActivity.this, vo.getPhoto(), img);

            tvAdd.setVisibility(View.GONE);
            name.setEnabled(false);
            img.setEnabled(ESStrUtil.isEmpty(vo.getPhoto()));
            adapter.setShowDelete(false);
            iconUrl = vo.getPhoto();
        } else {
            tvAdd.setEnabled(true);
            tvAdd.setVisibility(View.VISIBLE);
        }
        adapter.AddData(vo);
    }



    private void selectFromLocal() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, CHOOSE_PICTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or crop can return no data; both steps need data, so they stop here.
        if (data == null) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case CHOOSE_PICTURE:
                    // The picked content Uri is turned into a file path and cropped at a 1:1
                    // ratio; the crop result returns under UCrop.REQUEST_CROP.
                    UcropUtil.startUCrop(MatchJoinActivity.this, UcropUtil.getRealPathFromURI(MatchJoinActivity.this, data.getData()), UCrop.REQUEST_CROP, 1.0F, 1.0F);
                    break;
                case UCrop.REQUEST_CROP:
                    LogUtils.e("aaaaa", "REQUEST_CROP");
                    final Uri resultUri = UCrop.getOutput(data);
                    if (resultUri != null) {
                        try {

                            // UCrop's output Uri becomes a java.net.URI so File can open it;
                            // File(URI) accepts only file: URIs.
                            File file = new File(new URI(resultUri.toString()));
                            // The upload result comes back through uploadFileResult.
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
    public void qiniuTokenResult(String token) {
        qiniuToken = token;
    }

    @Override
    public void uploadFileResult(String url) {
        // Replaces any earlier photo URL, including a solo user's profile photo, and is what
        // submit sends as teamPhoto.
        iconUrl = url;
        GlideUtils.setImgCricle(MatchJoinActivity.this, url, img);
        ESToastUtil.showToast(mContext, "头像上传完毕！");
    }






    @Override
    public void noMatchValue(String data) {
        // Re-arms isJump so this dialog's buttons (401 to complete match info, 400 to leave) can
        // act once.
        isJump = true;
        CommonMessageDialog dialog = new CommonMessageDialog();
        dialog.setArguments(new CommonMessageConfig.Builder()
                .title(data)
                .icon(R.drawable.settings_success)
                .showIcon(true)
                .positiveFeedEvent(401)
                .positiveText("去完善")
                .navigateFeedEvent(400)
                .navigateText("再想想")
                .feedEvent(true)
                .build());
        dialog.show(getSupportFragmentManager(),"messageDialog");
    }

    @Override
    public void nojuvenileValue(String data) {
        // Same dialog as noMatchValue, but its positive button sends 402, which opens the
        // children-info editor instead.
        isJump = true;
        CommonMessageDialog dialog = new CommonMessageDialog();
        dialog.setArguments(new CommonMessageConfig.Builder()
                .title(data)
                .icon(R.drawable.settings_success)
                .showIcon(true)
                .positiveFeedEvent(402)
                .positiveText("去完善")
                .navigateFeedEvent(400)
                .navigateText("再想想")
                .feedEvent(true)
                .build());
        dialog.show(getSupportFragmentManager(),"messageDialog");
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.img:
                selectFromLocal();
                break;
            case R.id.tvAdd:
                showAddParticipateView();
                break;
            case R.id.done:
                submit();
                break;
            case R.id.ll_back:
                finish();
                break;

        }

    }

    /**
     * 显示删除确认框
     *
     */
    private void showDeleteConfirmView(Object o) {
        CommonMessageDialog dialog = new CommonMessageDialog();
        // The row object travels as dialog data, but the 300 handler deletes by clickPosition.
        dialog.setArguments(new CommonMessageConfig.Builder()
                .title("请确认是否删除？")
                .navigateText("再想想")
                .positiveText("确认删除")
                .positiveFeedEvent(300)
                .data(o)
                .build());
        dialog.show(getSupportFragmentManager(),"messageDialog");
    }

    /**
     * 显示添加队员对话框
     */
    private void showAddParticipateView() {
        CommonInputDialog dialog = new CommonInputDialog();
        dialog.setArguments(new CommonInputConfig.Builder()
                .title("请输入队友注册手机号")
                .hint("输入手机")
                .feedTextChangedEvent(false)
                .inputType(InputType.TYPE_CLASS_PHONE)
                .feedEvent(true)
                .positiveText("确认")

                .build());
        dialog.show(getSupportFragmentManager(),"inputDialog");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(BusMessage msg) {
        if (msg.getEvent() == 102) {
            String iphone = msg.getText();
            // Entering one's own mobile is rejected; any other number is verified, and a match
            // adds a row through verifyUserSuccess.
            if (!getUser_2().getMobile().equals(iphone)) {
                presenter.verifyUser(matchId, iphone,isFrist);
            } else {
                ESToastUtil.showToast(this, "不能添加自己");
            }


            //让软键盘关闭
            this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);


        } else if (msg.getEvent() == 300) {
            adapter.reomveData(clickPosition);

            // Removing a member frees a slot, so the add button is shown again if a full pair had
            // hidden it.
            if(tvAdd.getVisibility()==View.GONE){
                tvAdd.setVisibility(View.VISIBLE);
            }

            Handler handler = new Handler();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    llContent.fullScroll(ScrollView.FOCUS_DOWN);
                }

            });

        } else if (msg.getEvent() == 401) {
            // Several 40x events may arrive while finish is pending; isJump makes only the first
            // one navigate and finish.
            if (isJump) {
                LogUtils.e(getClass().getName(), "401");
                Intent intent = new Intent(mContext, MineMatchActivity.class);
                startActivity(intent);
                isJump = false;
                finish();
            }


        } else if (msg.getEvent() == 402) {
            if (isJump) {
                LogUtils.e(getClass().getName(), "402");
                StartActivityUtil.toNextActivity(this, ChildrenInfoEditActivity.class);
                isJump = false;
                finish();
            }

        } else if (msg.getEvent() == 400) {
            if (isJump) {
                isJump = false;
                finish();
            }
        }

    }

    @Override
    public void delete(int position) {
        clickPosition = position;
        showDeleteConfirmView(adapter.getList().get(position));

    }

    @Override
    public void seeInfo(int position) {
        clickPosition = position;
        Intent intent = new Intent(this, FeatureDetailActivity.class);
        Bundle bundle = new Bundle();
        // The detail page is opened by the player's id under the key "featureID".
        bundle.putString("featureID", adapter.getList().get(position).getId());
        intent.putExtras(bundle);
        startActivity(intent);
    }



    /**
     * 提交报名
     */
    private void submit() {
        //整理数据
        Map<String, String> map = new HashMap<>();

        // Rebuilt on each submit from the current rows, e.g. ids 11 and 12 give "11,12," and then
        // "11,12" after the trailing comma is cut.
        ids = "";
        for (MatchUserVo vo : adapter.getList()) {
            ids += vo.getId() + ",";
        }
        if (!ESStrUtil.isEmpty(ids)) {
            ids = ids.substring(0, ids.length() - 1);
        }

        String sbTeamName = name.getText().toString();


        // Checks run in order (team name, photo, members, pair completeness, size 5 or 10) and
        // stop at the first failure with a message dialog.
        if (ESStrUtil.isEmpty(sbTeamName)) {
            showMessageDialog("请输入对阵用名");
            return;
        }if (ESStrUtil.isEmpty(iconUrl)) {
            showMessageDialog("请选择对阵头像");
            return;
        }
        if (ESStrUtil.isEmpty(ids)) {
            showMessageDialog("请添加队员");
            return;
        }
        // A pair with only the user listed (one row) still needs a teammate.
        if (num == 2 && adapter.getList().size() == 1) {
            showMessageDialog("还需添加一名队员");
            return;
        }
        if (num == 5 || num == 10) {
            if (adapter.getList().size() < 1) {
                showMessageDialog("人员不能少于一名");
                return;
            }
        }

        map.put("matchId", matchId);
        map.put("teamName", sbTeamName);
        map.put("teamPhoto", iconUrl);
        map.put("ids", ids);
        map.put("couponIds", "");
        map.put("matchOrder.price", price);

        // teamid and name come from the first verified user, not from the edited name field.
        map.put("teamid", matchuservo.getId());
        map.put("name", matchuservo.getPlayName());
        SerializableMap sMap = new SerializableMap(map);
        Bundle bundle = new Bundle();
        // The original extras (matchId, projectType, price, vo) are copied, then vo and the form
        // map are added before this screen finishes.
        bundle.putAll(getIntent().getExtras());
        bundle.putSerializable("vo", vo);
        bundle.putSerializable("map", sMap);
        StartActivityUtil.toNextActivityAndFinish(MatchJoinActivity.this, MatchParticipateSubmitActivity.class, bundle);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; bus events stop reaching this activity after it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
