/*
 * Lets a user fill in or edit a match profile with avatar, entry name, sex, birthday and city,
 * using a Dagger-injected presenter through MyMatchInfoContract. The "MatchInfoId" extra sets the
 * mode. When it is empty, the form starts with defaults, every picker is wired, and submitting
 * first shows a confirmation dialog. When it is set, the existing profile is loaded and only city
 * and sex can be changed. The avatar path is a storage permission check, a gallery pick, a square
 * UCrop crop, then presenter.uploadFile with the Qiniu token fetched in setupEvent, and
 * uploadFileResult finally stores the URL. commit validates every field, then sends a flat
 * parameter map to addMatchInfo, and addSuccess returns result 100 and closes.
 */
package com.zenvara.tennis.view.me;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.eshow.util.ESToastUtil;
import com.zenvara.eshow.util.ESViewUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.activity.CityListActivity;
import com.zenvara.tennis.coach.base.ChooseDialog;
import com.zenvara.tennis.coach.base.CommentMsgDialog;
import com.zenvara.tennis.coach.listener.KotListener;
import com.zenvara.tennis.coach.util.GlideUtils;
import com.zenvara.tennis.coach.util.UcropUtil;
import com.zenvara.tennis.databinding.ActivityMyMatchInfoBinding;
import com.zenvara.tennis.di.components.DaggerMyMatchInfoComponent;
import com.zenvara.tennis.di.modules.MyMatchInfoPresenterModule;
import com.zenvara.tennis.http.entity.AllCityList;
import com.zenvara.tennis.http.entity.GameValueFirstResult;
import com.zenvara.tennis.http.entity.MatchUserInfoEntity;
import com.zenvara.tennis.util.tool.BusMessage;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.RxEvent;
import com.zenvara.tennis.util.tool.SharedPrefUtil;
import com.zenvara.tennis.view.common.DisplayUtil;
import com.zenvara.tennis.view.common.base.BaseBindingActivity;
import com.zenvara.tennis.view.common.listhelper.SimpleItemEntity;
import com.orhanobut.logger.Logger;
import com.yalantis.ucrop.UCrop;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.feezu.liuli.timeselector.TimeSelector;
import org.feezu.liuli.timeselector.Utils.DateUtil;

public class MyMatchInfoActivity extends BaseBindingActivity implements MyMatchInfoContract.View {

    /**
     * Filled by the injection in setupComponent; setupEvent calls it right away, so injection must
     * come first.
     */
    @Inject
    MyMatchInfoPresenter presenter;

    /**
     * Only used by onMsgEvent, which matches it against the event code of an incoming bus message.
     */
    private static final int CHOICE_SEX = 1000;
    /**
     * Request code for the city picker. onActivityResult switches on request codes, so it must
     * differ from CHOOSE_PICTURE and UCrop.REQUEST_CROP.
     */
    private static final int CHOOSE_CITY = 3000;
    private ActivityMyMatchInfoBinding binding;
    /**
     * Empty means a new profile; setupEvent overwrites it from the intent before any click can
     * read it.
     */
    private String matchInfoId = "";
    /**
     * Required by commit. It is filled from the saved current city in new mode, from the "cityId"
     * extra in edit mode, or from the city picker.
     */
    private String cityid = "";
    private static final String IMAGE_FILE_LOCATION = "file:///" + Environment.getExternalStorageDirectory().getPath() + "/temp.jpg";
    private Uri imageUri = Uri.parse(IMAGE_FILE_LOCATION);
    private static final int CHOOSE_PICTURE = 1;
    private static final int CROP_PICTURE = 2;
    private GameValueFirstResult matchvaluevoBean;
    /**
     * Stays empty until qiniuTokenResult arrives; an upload started earlier passes whatever value
     * it holds then.
     */
    String qiniuToken = "";
    /**
     * Both validation paths refuse to submit while this is empty. It is set by uploadFileResult or
     * by a loaded profile.
     */
    String iconUrl = "";
    //1 男 2女
    int sex = -1;
    /**
     * Keeps the full picked city, while cityid holds only its id for the request.
     */
    AllCityList.CitysBean choosedCity = null;

    @Override
    protected void setupComponent() {
        // Builds the component from the shared network component and a module wrapping this view,
        // then injects the presenter field.
        DaggerMyMatchInfoComponent.builder().netComponent(getNetComponent()).myMatchInfoPresenterModule(new
                MyMatchInfoPresenterModule(this)).build().inject(this);
    }

    @Override
    protected void setupView() {
        binding = setContentBindingView(R.layout.activity_my_match_info);
        binding.bar.tvTitle.setText("个人资料");
        binding.bar.llBack.setVisibility(View.VISIBLE);
        // Applies the shared content scaling to the form container.
        ESViewUtil.scaleContentView(binding.llContent);
    }


    /**
     * A position in this list maps to a sex code: index 0 becomes 1 and any other index becomes 2.
     */
    final List<String> sexList = new ArrayList<>();
    ChooseDialog sexDialog;

    /**
     * The list is refilled on every call, but the dialog is built once and reused, and its
     * callback reads this same list.
     */
    private void showSexChoiceView() {
        sexList.clear();
        sexList.add("男");
        sexList.add("女");

        if (sexDialog == null) {
            sexDialog = new ChooseDialog(mContext, sexList, new KotListener() {
                @Override
                public void onClickBack(String s, String s1) {
                    // s1 is the picked index as text. For example "1" shows the second entry and
                    // sets sex to 2.
                    binding.sex.setText(sexList.get(Integer.parseInt(s1)));
                    if (Integer.parseInt(s1) == 0) {
                        sex = 1;
                    } else {
                        sex = 2;
                    }
                }
            });
        }
        sexDialog.show();
    }

    private void showChoiceBirthdayView() {
        // Formats the current time in the same pattern as the "1900-01-01 00:00" start, so the
        // picker range ends today.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        TimeSelector timeSelector = new TimeSelector(this, new TimeSelector.ResultHandler() {
            @Override
            public void handle(String time) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                // The picker returns a full timestamp and only the date part is kept, e.g.
                // "1995-06-03 00:00" becomes "1995-06-03".
                binding.birthday.setText(format.format(DateUtil.parse(time, "yyyy-MM-dd HH:mm")));
            }
        }, "1900-01-01 00:00", format.format(Calendar.getInstance().getTime()));
        timeSelector.setMode(TimeSelector.MODE.YMD);
        timeSelector.show();
    }

    /**
     * Request code for the storage permission request; onRequestPermissionsResult matches on it.
     */
    private static final int BAIDU_READ_PHONE_STATE = 100;

    String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * If either storage permission is missing, both are requested and the gallery opens later from
     * the permission callback. Otherwise the gallery opens at once.
     */
    public void showContacts() {
        if (ActivityCompat.checkSelfPermission(this, permissions[0]) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, permissions[1]) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, permissions, BAIDU_READ_PHONE_STATE);
        } else {
            selectFromLocal();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case BAIDU_READ_PHONE_STATE:
                try {
                    if (grantResults != null && grantResults.length > 0) {
                        // Only the second result is checked before opening the gallery. It matches
                        // READ_EXTERNAL_STORAGE by the order of the permissions array, and any
                        // exception here is printed and swallowed.
                        if (grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                            selectFromLocal();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }

    }

    /**
     * Opens the system gallery for images, and the chosen image returns as CHOOSE_PICTURE in
     * onActivityResult.
     */
    private void selectFromLocal() {
        // 激活系统图库，选择一张图片
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        // 开启一个带有返回值的Activity，请求码为CHOOSE_PICTURE
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                "image/*");
        startActivityForResult(intent, CHOOSE_PICTURE);
    }

    // 处理选图、裁剪和选择城市的返回结果
    @Override
    protected void onActivityResult(int requestCode,
                                    int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no result intent nothing happens. Results that are not RESULT_OK are also ignored
        // below, so a cancelled pick or crop leaves the form as it was.
        if (data == null) {
            return;
        }
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Turns the picked content URI into a file path and starts a 1:1 crop. Its result
                // comes back under UCrop.REQUEST_CROP, the next case.
                case CHOOSE_PICTURE:
                    // 启动裁剪
                    UcropUtil.startUCrop(this, UcropUtil.getRealPathFromURI(this, data.getData()), UCrop.REQUEST_CROP,
                            1f, 1f);
                    break;

                case UCrop.REQUEST_CROP:
                    LogUtils.e("aaaaa", "REQUEST_CROP");
                    // The cropped output URI is turned into a local path through java.net.URI. If
                    // it cannot be parsed, the error is printed and nothing is uploaded.
                    Uri resultUri = UCrop.getOutput(data);
                    if (resultUri != null) {
                        try {
                            presenter.uploadFile(new File(new URI(resultUri.toString())).getAbsolutePath(), qiniuToken);
                        } catch (URISyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                    break;

                case CHOOSE_CITY:
                    // The city picker returns its choice under "CityInfo". A null value leaves the
                    // shown city and cityid unchanged.
                    AllCityList.CitysBean info = (AllCityList.CitysBean) data.getSerializableExtra("CityInfo");
                    if (info != null) {
                        choosedCity = info;
                        cityid = info.getId();
                        binding.city.setText(info.getShortName());
                    }
                    break;
            }
        }
    }

    @Override
    protected void setupEvent() {
        // Checks the fields in order (avatar, name, sex, birthday, city) and stops at the first
        // failure with a toast.
        RxEvent.clicks(binding.confirm).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (ESStrUtil.isEmpty(iconUrl)) {
                    ESToastUtil.showToast(mContext, "请上传头像！");
                    return;
                }
                String nkname = binding.nkname.getText().toString();
                if (ESStrUtil.isEmpty(nkname)) {
                    ESToastUtil.showToast(mContext, "请输入参赛用名！");
                    return;
                }
                Logger.i(sex + "");
                // sex starts at -1, so this fails until a choice sets it to 1 or 2.
                if (!(sex == 1 || sex == 2)) {
                    ESToastUtil.showToast(mContext, "请选择性别！");
                    return;
                }
                String birthday = binding.birthday.getText().toString();
                if (ESStrUtil.isEmpty(birthday)) {
                    ESToastUtil.showToast(mContext, "请输入生日！");
                    return;
                }
                if (ESStrUtil.isEmpty(cityid)) {
                    ESToastUtil.showToast(mContext, "请选择所在城市！");
                    return;
                }

                // A new profile asks for confirmation first, while an existing one goes straight
                // to commit.
                if (ESStrUtil.isEmpty(matchInfoId)) {
                    showMsg();
                } else {
                    commit();
                }
            }
        });
        RxEvent.clicks(binding.bar.llBack).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                finish();
            }
        });

        // Read here before the mode branch below; the confirm handler above reads the field only
        // when clicked.
        matchInfoId = getIntent().getStringExtra("MatchInfoId");
        // The upload token is requested in both modes, and its reply fills qiniuToken.
        presenter.getQiniuToken();
        // Edit mode hides the photo and birthday arrows and wires only city and sex. Avatar and
        // birthday get no click handlers, so they stay as loaded.
        if (!ESStrUtil.isEmpty(matchInfoId)) {
            binding.ivPhotoArrow.setVisibility(View.GONE);
            binding.ivBirthdayArrow.setVisibility(View.GONE);
            binding.confirm.setVisibility(View.VISIBLE);
            binding.confirm.setText("修改资料");
            // The reply arrives in queryMatchInfoSuccess, which also dismisses the waiting dialog.
            presenter.queryMatchInfo(getToken(), matchInfoId);
            RxEvent.clicks(binding.lCity).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    Intent intent = new Intent(mContext, CityListActivity.class);
                    intent.putExtra("isNeedBack", true);
                    startActivityForResult(intent, CHOOSE_CITY);
                }
            });

            RxEvent.clicks(binding.lSex).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    showSexChoiceView();
                }
            });
        } else {
            // New-mode defaults: a fixed birthday, plus the name and code of the saved current
            // city, so cityid passes validation without using the picker.
            binding.birthday.setText("1990-12-01");
            binding.city.setText(SharedPrefUtil.getCurCityName(mContext));
            cityid = SharedPrefUtil.getCurCityCode(mContext);

            binding.confirm.setVisibility(View.VISIBLE);
            binding.confirm.setText("确认提交");

            RxEvent.clicks(binding.lBrigthday).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    showChoiceBirthdayView();
                }
            });

            RxEvent.clicks(binding.lCity).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    Intent intent = new Intent(mContext, CityListActivity.class);
                    intent.putExtra("isNeedBack", true);
                    startActivityForResult(intent, CHOOSE_CITY);
                }
            });

            RxEvent.clicks(binding.lSex).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    showSexChoiceView();
                }
            });

            // The avatar can only be changed in new mode; it starts the permission and gallery
            // flow.
            RxEvent.clicks(binding.rlIcon).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    showContacts();
                }
            });
        }
    }

    @Override
    protected void setupData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void showMsg() {
        // Only the dialog's "1" reply submits; any other reply keeps the form open.
        CommentMsgDialog dialog = new CommentMsgDialog(mContext, 1, getString(R.string.msgTitle), "提交后部分信息将不能二次更改", "再想想", "提交",
                new KotListener() {
                    @Override
                    public void onClickBack(String str0, String str1) {
                        if (str1.equals("1")) {
                            commit();
                        }
                    }
                });
        dialog.show();
    }

    /**
     * Runs the same checks again because it is also reached from the dialog callback, then posts
     * the profile.
     */
    private void commit() {
        if (ESStrUtil.isEmpty(iconUrl)) {
            ESToastUtil.showToast(mContext, "请上传头像！");
            return;
        }
        String nkname = binding.nkname.getText().toString();
        if (ESStrUtil.isEmpty(nkname)) {
            ESToastUtil.showToast(mContext, "请输入参赛用名！");
            return;
        }
        Logger.i(sex + "");
        if (!(sex == 1 || sex == 2)) {
            ESToastUtil.showToast(mContext, "请选择性别！");
            return;
        }
        String birthday = binding.birthday.getText().toString();
        if (ESStrUtil.isEmpty(birthday)) {
            ESToastUtil.showToast(mContext, "请输入生日！");
            return;
        }

        if (ESStrUtil.isEmpty(cityid)) {
            ESToastUtil.showToast(mContext, "请选择所在城市！");
            return;
        }
        // Keys use the "matchUserInfo." prefix. sex is sent as "1" or "2" and birthday as the
        // shown "yyyy-MM-dd" text.
        Map<String, String> requestParam = new HashMap<>();
        requestParam.put("accessToken", getToken());
        requestParam.put("matchUserInfo.name", nkname);
        requestParam.put("matchUserInfo.photo", iconUrl);
        requestParam.put("matchUserInfo.male", "" + (sex));
        requestParam.put("matchUserInfo.birthday", birthday);
        requestParam.put("matchUserInfo.city.id", cityid);
        presenter.addMatchInfo(requestParam);
    }

    @Override
    public void addSuccess() {
        ESToastUtil.showToast(mContext, "参赛信息保存成功！");
        // Result code 100 with an empty intent tells the caller the profile was saved.
        setResult(100, new Intent());
        finish();
    }

    @Override
    public void queryMatchInfoSuccess(MatchUserInfoEntity.MatchuserinfoviewvoBean info) {
        // A null profile changes no fields but still closes the waiting dialog.
        if (info != null) {
            iconUrl = info.getPhoto();
            // The sex code is parsed from the male text, e.g. "1" gives sex 1, so the sex check
            // passes for a loaded profile.
            sex = Integer.parseInt(info.getMale());
            // The city id comes from the "cityId" intent extra, not from the loaded profile, while
            // the shown name comes from the profile.
            cityid = getIntent().getStringExtra("cityId");
            GlideUtils.setImgCricle(this, info.getPhoto(), binding.icon);
            binding.nkname.setText(info.getName());
            // Any male value other than "1" is shown as the second option.
            binding.sex.setText(info.getMale().equals("1") ? "男" : "女");
            binding.birthday.setText(info.getBirthday());
            binding.city.setText(info.getCityName());

        }
        dismissWaitingDialog();
    }

    @Override
    public void qiniuTokenResult(String qiniuToken) {
        this.qiniuToken = qiniuToken;
    }

    @Override
    public void uploadFileResult(String iconUrl) {
        // Becomes the photo value sent by commit and also clears the avatar check.
        this.iconUrl = iconUrl;
        GlideUtils.setImgCricle(this, iconUrl, binding.icon);
        ESToastUtil.showToast(mContext, "头像上传完毕！");
    }

    @Override
    public void onMsgEvent(BusMessage msgObj) {
        // Bus messages whose data is not a SimpleItemEntity are ignored. Only the CHOICE_SEX event
        // updates sex, from the entity's status.
        if (!(msgObj.getData() instanceof SimpleItemEntity)) return;
        SimpleItemEntity entity = (SimpleItemEntity) msgObj.getData();
        if (msgObj.getEvent() == CHOICE_SEX) {
            sex = entity.getStatus();
            binding.sex.setText(DisplayUtil.Transform.getSex(sex));
        }
    }
}
