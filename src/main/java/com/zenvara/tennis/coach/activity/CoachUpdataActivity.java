/*
 * Lets a coach review and change profile data: the CoachAuthenticationInfo passed as "data" fills
 * the name, ID card, education, qualification, speciality and two images, and the pre-filled
 * values are also kept in fields. Image replacement runs as a chain: showContacts checks storage
 * permissions, selectFromLocal opens the gallery, onActivityResult hands the picked image to UCrop
 * and then uploads the cropped file with the token from qiniuTokenResult, and uploadFileResult
 * stores the returned URL. phoneType decides whether that URL becomes the avatar or the
 * certificate photo. The presenter must be created before initData, which already asks it for an
 * upload token.
 */
package com.zenvara.tennis.coach.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.zenvara.eshow.util.ESToastUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.interator.CoachUpataInterator;
import com.zenvara.tennis.coach.pressenter.CoachUpdatePressener;
import com.zenvara.tennis.coach.util.GlideUtils;
import com.zenvara.tennis.coach.util.UcropUtil;
import com.zenvara.tennis.http.entity.CoachAuthenticationInfo;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.view.common.DisplayUtil;
import com.zenvara.tennis.view.common.base.BaseActivity;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CoachUpdataActivity extends BaseActivity implements View.OnClickListener, CoachUpataInterator.View {
    private static final int CHOOSE_PICTURE = 1;
    /**
     * Read from the "data" serializable extra; it is null when the extra is absent, and
     * setCoachInfo's catch absorbs the resulting exception.
     */
    CoachAuthenticationInfo data;

    private TextView etRelName;
    private TextView etCardId;
    private RelativeLayout rlName;
    private RelativeLayout rlEducation;

    private TextView tvQualifications;



    private TextView tvEducation;
    private ImageView ivAvatar;
    private ImageView tvAvatarAdd;
    private ImageView ivStandard;
    private ImageView tvStandardAdd;
    /**
     * Option labels in display order; leansList follows the speciality codes 1, 2 and 3 that
     * setCoachInfo maps to the same labels.
     */
    List<String> eductionList = new ArrayList<>();
    List<String> qualificationsList = new ArrayList<>();
    List<String> leansList = new ArrayList<>();

    private RelativeLayout rlQualifications;
    private RelativeLayout rlLeans;
    private TextView tvLeans;

    /**
     * A value of 1 routes an uploaded URL to the avatar; any other value routes it to the
     * certificate photo.
     */
    int phoneType =1;
    CoachUpdatePressener pressenter;
    /**
     * Upload token, empty until qiniuTokenResult delivers one; an upload started before that is
     * sent with the empty string.
     */
    String token = "";

    private RelativeLayout rlCardId;
    private RelativeLayout rlCity;
    private TextView tvCity;
    private RelativeLayout rlVenue;
    private TextView tvVenue;
    private Button btCommit;

    HashMap<String,String> map;

    /**
     * Current profile values: education and speciality as text codes, qualification text, and the
     * avatar and certificate image URLs, first taken from data and then replaced by uploads.
     */
    String eduction = "";
    String qualifications = "";
    String leans = "";
    String phone_user = "";
    String phone_zhizhao = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coach_info_updata);
        assignViews();
        // Must come before initData, which calls pressenter.getQiniuToken().
        pressenter = new CoachUpdatePressener(this);
        initData();
        setData();

    }

    private void assignViews() {
        rlCity = (RelativeLayout) findViewById(R.id.rlCity);
        tvCity = (TextView) findViewById(R.id.tvCity);
        rlVenue = (RelativeLayout) findViewById(R.id.rlVenue);
        tvVenue = (TextView) findViewById(R.id.tvVenue);

        rlName = (RelativeLayout) findViewById(R.id.rlName);
        etRelName = (TextView) findViewById(R.id.etRelName);
        rlCardId = (RelativeLayout) findViewById(R.id.rlCardId);
        etCardId = (TextView) findViewById(R.id.etCardId);
        rlEducation = (RelativeLayout) findViewById(R.id.rlEducation);
        tvEducation = (TextView) findViewById(R.id.tvEducation);
        rlQualifications = (RelativeLayout) findViewById(R.id.rlQualifications);
        tvQualifications = (TextView) findViewById(R.id.tvQualifications);
        rlLeans = (RelativeLayout) findViewById(R.id.rlLeans);
        tvLeans = (TextView) findViewById(R.id.tvLeans);
        ivAvatar = (ImageView) findViewById(R.id.ivAvatar);
        tvAvatarAdd = (ImageView) findViewById(R.id.tvAvatarAdd);
        ivStandard = (ImageView) findViewById(R.id.ivStandard);
        tvStandardAdd = (ImageView) findViewById(R.id.tvStandardAdd);
        btCommit = (Button) findViewById(R.id.btCommit);
    }

    private void initData() {
        initToobar();
        setBack();
        setTitle("教练信息");


        eductionList.add("大专");
        eductionList.add("本科");
        eductionList.add("研究生及以上");
        eductionList.add("其他");
        qualificationsList.add("PTR");
        qualificationsList.add("USPTA");
        qualificationsList.add("ITF");
        qualificationsList.add("其他");
        leansList.add("网球专业");
        leansList.add("体校兼修");
        leansList.add("业余爱好");
        data = (CoachAuthenticationInfo) getIntent().getSerializableExtra("data");

        pressenter.getQiniuToken();
    }

    private void setData() {


        // data is read in initData, so the views can be filled only after it.
        setCoachInfo();
        rlName.setOnClickListener(this);

        rlCardId.setOnClickListener(this);
        rlEducation.setOnClickListener(this);
        rlQualifications.setOnClickListener(this);
        rlLeans.setOnClickListener(this);

        tvAvatarAdd.setOnClickListener(this);
        tvStandardAdd.setOnClickListener(this);
        btCommit.setOnClickListener(this);

        pressenter.getQiniuToken();
    }

    @Override
    public void onClick(View v) {
    }

    public void showContacts() {
        // Both storage permissions must already be granted to open the gallery directly; otherwise
        // one request is made and the gallery opens from onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(this ,permissions[0] ) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this ,permissions[1] ) == PackageManager.PERMISSION_GRANTED) {
            selectFromLocal();
        } else {
            ActivityCompat.requestPermissions(this,permissions, BAIDU_READ_PHONE_STATE);
        }
    }
    String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    private static final int BAIDU_READ_PHONE_STATE = 100;

    @Override//请求结果回调.第一个参数就是刚才定义的常量.
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result, the write permission, is checked before opening the
        // gallery; a denial does nothing further.
        if (requestCode == BAIDU_READ_PHONE_STATE) {
            if (grantResults != null) {
                try {
                    if (grantResults.length >0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        selectFromLocal();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    @Override
    public void upDataSuccess(String     msg) {
        ESToastUtil.showToast(this, msg);
    // Closes the screen after a successful update, returning to the caller.
    finish();
    }


    @Override
    public void qiniuTokenResult(String str) {
        token = str;
        LogUtils.e(getClass().getName(), "token   received");

    }

    @Override
    public void uploadFileResult(String imgUrl) {

        LogUtils.e(getClass().getName(), phoneType + "    imgUrl   " + imgUrl);
        // Example: with phoneType 1 the URL replaces phone_user and is drawn as a circle in
        // tvAvatarAdd; with 2 it replaces phone_zhizhao and is drawn in tvStandardAdd.
        if(phoneType==1){
            phone_user = imgUrl;

            GlideUtils.setImgCricle(this, imgUrl, tvAvatarAdd);
            ESToastUtil.showToast(mContext, "头像上传完毕！");
        }else {
            phone_zhizhao = imgUrl;

            GlideUtils.setImg(this, imgUrl, tvStandardAdd);
            ESToastUtil.showToast(mContext, "照片上传完毕！");
        }
    }

    private void selectFromLocal() {
        //系统常量， 启动相册的 Action
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");//相片类型
        // The picked image comes back in onActivityResult under CHOOSE_PICTURE.
        startActivityForResult(intent, CHOOSE_PICTURE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker or crop delivers no intent, so both steps stop here without
        // uploading.
        if ( data == null) {
            return;
        }

        switch (requestCode) {

            case CHOOSE_PICTURE:

                LogUtils.e("aaaaa","REQUEST_CROP");

                // Converts the gallery content URI to a file path for UCrop and asks for the crop
                // result under UCrop.REQUEST_CROP, so this method is entered again at the next
                // case.
                UcropUtil.startUCrop(this,UcropUtil.getRealPathFromURI(this,data.getData()),UCrop.REQUEST_CROP ,1,1);

                break;
            case UCrop.REQUEST_CROP:
                LogUtils.e("aaaaa","REQUEST_CROP");
                // The crop output URI is converted through java.net.URI to a local file path; a
                // URISyntaxException is only printed and nothing is uploaded.
                Uri resultUri = UCrop.getOutput(data);
                if (resultUri != null) {
                    try {
                        File file = new File(new URI(resultUri.toString()));
                        String absolutePath = file.getAbsolutePath();
                        pressenter.uploadFile(absolutePath,token);
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    }

                }

                break;

        }
    }

    private void setCoachInfo() {

        // Any exception, including one from a null data, stops filling at that point and leaves
        // the remaining views as laid out.
        try {
            etRelName.setText(data.getName());
            etCardId.setText(data.getIdCard());
            // Concatenation keeps the raw education value as text, while the view shows the
            // readable label from DisplayUtil.
            eduction = "" + (data.getEducation());

            String education = DisplayUtil.Transform.getEducation(data.getEducation());
            tvEducation.setText(education);
            qualifications = data.getQualifications();
            tvQualifications.setText(qualifications);

            // Speciality "1", "2" or "3" replaces the text with its label. Any other value leaves
            // tvLeans empty.
            leans = "" + (data.getSpeciality());
            // The education local is reused to hold the speciality label.
            education = "";
            if (leans.equals("1")) {
                education = "网球专业";
            } else if (leans.equals("2")) {
                education = "体校兼修";
            } else if (leans.equals("3")) {
                education = "业余爱好";
            }

            tvLeans.setText(education);
            // The existing image URLs fill both image fields until an upload replaces them in
            // uploadFileResult.
            phone_user = data.getPhoto();

            GlideUtils.setImgCricle(this, phone_user, tvAvatarAdd);



            phone_zhizhao = data.getCoachImg();
            GlideUtils.setImg(this, phone_zhizhao, tvStandardAdd);


        } catch (Exception e) {
            e.printStackTrace();
        }




    }
}
