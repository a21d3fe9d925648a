/*
 * Lets the user choose and upload an avatar and enter a nickname during registration, then opens
 * RegisterSexActivity. onCreate injects the RegisterNicknamePresenter through Dagger and
 * immediately asks it for the Qiniu upload token, which comes back in qiniuTokenResult and is kept
 * for uploads. A tap on the avatar area runs the storage-permission check, then a gallery pick,
 * then a UCrop crop handled in onActivityResult, and then presenter.uploadFile; uploadFileResult
 * stores the returned URL in iconUrl. The next button needs both iconUrl and a nickname before it
 * calls presenter.saveNickname, and nicknameResult saves the updated user and moves on.
 */
package com.zenvara.tennis.view.login;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.eshow.util.ESToastUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.app.TennisApplication;
import com.zenvara.tennis.coach.bean.UserBean;
import com.zenvara.tennis.coach.util.GlideUtils;
import com.zenvara.tennis.coach.util.UcropUtil;
import com.zenvara.tennis.di.components.DaggerRegisterNicknameComponent;
import com.zenvara.tennis.di.modules.RegisterNicknameModule;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.ObjectUtils;
import com.zenvara.tennis.view.common.base.BaseActivity;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;

import javax.inject.Inject;

public class RegisterNicknameActivity extends BaseActivity implements RegisterNicknameContract.View ,View.OnClickListener{
    @Inject
    RegisterNicknamePresenter presenter;
    UserBean loginResultEntity;
    LinearLayout llBack;
    TextView tvTitle;
    private ImageView ivIcon;
    private Button btnNext;
    private RelativeLayout rlIcon;
    private EditText etNickname;

    private static final int CHOOSE_PICTURE = 1;
    private static final int CROP_PICTURE = 2;
    private static final String IMAGE_FILE_LOCATION = "file:///"+ Environment.getExternalStorageDirectory().getPath()+"/temp.jpg";
    private Uri imageUri = Uri.parse(IMAGE_FILE_LOCATION);
    /**
     * Both start empty. qiniuToken is filled only by qiniuTokenResult and iconUrl only by
     * uploadFileResult, so the next button stays blocked until an upload has succeeded.
     */
    String qiniuToken = "";
    String iconUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_nickname);
        mContext = this;
        // The component is built from the app-wide NetComponent and a RegisterNicknameModule
        // holding this activity. presenter is null until inject() runs, so this line must come
        // before the getQiniuToken call.
        DaggerRegisterNicknameComponent.builder().netComponent(TennisApplication.getInstance().getNetComponent()).registerNicknameModule(new RegisterNicknameModule(this)).build().inject(this);
        initView();
        assignViews();
        presenter.getQiniuToken();
        // nicknameResult relies on getUser_2() returning a user, so the screen closes when none is
        // stored.
        loginResultEntity = getUser_2();
        if (loginResultEntity==null){
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initView() {
        llBack = findViewById(R.id.ll_backbtn);
        llBack.setVisibility(View.VISIBLE);
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("注册账号");
    }

    private void assignViews() {
        rlIcon = findViewById(R.id.rlIcon);
        rlIcon.setOnClickListener(this);
        ivIcon = findViewById(R.id.ivIcon);
        etNickname = findViewById(R.id.etNickname);
        btnNext =  findViewById(R.id.btnNext);
        btnNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Handles both the next button and the avatar area; the back button has its own listener,
        // set in initView.
        switch (v.getId()){
            case R.id.btnNext:
                // The avatar is checked before the nickname, so when both are missing only the
                // avatar toast appears.
                if (ESStrUtil.isEmpty(iconUrl)){
                    ESToastUtil.showToast(mContext,"请上传头像！");
                    return;
                }
                String nickname = etNickname.getText().toString();
                if (ESStrUtil.isEmpty(nickname)){
                    ESToastUtil.showToast(mContext,"请输入昵称！");
                    return;
                }
                // The user id and access token come from BaseActivity helpers. saveNickname takes
                // the photo URL before the nickname.
                String userId = getUserId_2();
                String token = getToken();
                presenter.saveNickname(userId,token,iconUrl,nickname);
                break;
            case R.id.rlIcon:
                // The gallery opens only once storage permissions are held; see showContacts.
                showContacts();
                break;
        }
    }

    //从相册获取图片
    private void selectFromLocal() {
        // ACTION_PICK on the external images URI returns the chosen image's content Uri as the
        // result Intent's data, which case 1 below reads.
        Intent intent2 = new Intent(Intent.ACTION_PICK,null);//构建启动相册的Intent,启动相册让用户选择返回一张图片,标准用法
        intent2.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,"image/*");
        //得到返回的图片文件
        startActivityForResult(intent2,CHOOSE_PICTURE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without a result Intent there is nothing to read, so the method returns here. Only
        // RESULT_OK is acted on below; other result codes fall to the default branch.
        if (data==null){
            return;
        }

        switch (resultCode){
            case RESULT_OK:
                switch (requestCode){
                    // 1 is CHOOSE_PICTURE. UcropUtil resolves the picked content Uri to a file
                    // path, and the crop starts with request code UCrop.REQUEST_CROP, so its
                    // result returns through this same method.
                    case 1:
                        String local = UcropUtil.getRealPathFromURI(this, data.getData());
                        UcropUtil.startUCrop(this, local, UCrop.REQUEST_CROP, 1f, 1f);
                        break;
                    // 69 is the value of UCrop.REQUEST_CROP used when the crop was started, so
                    // this branch receives the cropped image.
                    case 69:
                        LogUtils.e("aaaaa", "REQUEST_CROP");
                        final Uri resultUri = UCrop.getOutput(data);
                        if (resultUri!=null){
                            try {
                                // The crop output Uri is turned into a File through java.net.URI
                                // so its absolute path can be handed to the uploader. A malformed
                                // Uri only prints the stack trace, and no upload happens.
                                File file = new File(new URI(resultUri.toString()));
                                String key = file.getAbsolutePath();
                                presenter.uploadFile(key,qiniuToken);
                            } catch (URISyntaxException e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Resolves a content Uri to a file path by querying the media store's DATA column and reading
     * the first row of the cursor.
     */
    private String getPath(Uri uri){
        String path;

        String[] projection={MediaStore.Images.Media.DATA};
        Cursor cursor = managedQuery(uri,projection,null,null,null);

        int column_index =cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);

        cursor.moveToFirst();

        path= cursor.getString(column_index);
        return path;
    }

    @Override
    public void qiniuTokenResult(String token) {
        // Kept for the next uploadFile call; a later token replaces it.
        this.qiniuToken = token;
    }

    @Override
    public void nicknameResult(String response) {
        // The stored user takes the nickname from the text field and the uploaded avatar URL. It
        // is written back under the key userBean, then read again only to log it.
        UserBean user = getUser_2();
        user.setNickname(etNickname.getText().toString());
        user.setPhoto(iconUrl);
        ObjectUtils.saveObject(this, "userBean",user);
        UserBean userBean = (UserBean) ObjectUtils.getObject(this, "userBean");
        LogUtils.e(getClass().getName(), "userBean " + userBean.toString());
        // Finishing after starting RegisterSexActivity keeps this screen out of the back stack.
        Intent intent = new Intent(mContext, RegisterSexActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void uploadFileResult(String photo) {
        // Setting iconUrl unlocks the next button; the image is also shown in ivIcon through
        // GlideUtils.setImgCricle.
        iconUrl = photo;
        GlideUtils.setImgCricle(this, iconUrl , ivIcon);
        ESToastUtil.showToast(mContext, "头像上传完毕！");
    }

    //=============================权限控制start==========================================================
    private static final int BAIDU_READ_PHONE_STATE =100;//存储权限请求

    /**
     * Both storage permissions are checked and requested together, and the gallery opens only when
     * both are held.
     */
    String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    public void showContacts() {
        // If either permission is missing, both are requested and the gallery waits for
        // onRequestPermissionsResult. Otherwise the gallery opens directly.
        if (ActivityCompat.checkSelfPermission(this, permissions[0]) != PackageManager.PERMISSION_GRANTED
                ||ActivityCompat.checkSelfPermission(this, permissions[1]) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, permissions, BAIDU_READ_PHONE_STATE);
        } else {
            selectFromLocal();
        }
    }
    @Override
    public void onRequestPermissionsResult (int requestCode,String[] permissions,int[] grantResults){
        super.onRequestPermissionsResult(requestCode,permissions,grantResults);
        switch (requestCode) {
            case BAIDU_READ_PHONE_STATE:
                // The length check guards the two index reads, so an empty or one-element result
                // falls to the toast branch.
                if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    selectFromLocal();
                } else {
                    // A denial leaves the avatar unselected, and the user must tap the avatar area
                    // again after granting.
                    Toast.makeText(getApplicationContext(), "获取存储权限失败，请手动开启，否则图片头像上传失败", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }
    //===========================================权限控制end===========================================

}
