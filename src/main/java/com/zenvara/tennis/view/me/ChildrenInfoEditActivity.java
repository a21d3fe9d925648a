/*
 * Edits a child's profile (photo, name, sex, birthday, city, school, parent name, phone, ID
 * number) and sends it through the injected presenter. setupData picks the mode: an empty
 * childrenInfoId gives a blank form, otherwise queryChildrenInfo loads the record and
 * queryChildrenInfoSuccess fills the form and locks the text fields that have values. Text fields
 * are edited in EditActivity and the city in CityListActivity, and their results come back through
 * onActivityResult by request code. The avatar runs from a permission check to a gallery pick, a
 * UCrop crop, and an upload with the token fetched in setupEvent. The upload's returned URL
 * becomes iconUrl, which the submit validation requires.
 */
package com.zenvara.tennis.view.me;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.InputType;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.eshow.util.ESToastUtil;
import com.zenvara.eshow.util.ESViewUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.activity.CityListActivity;
import com.zenvara.tennis.coach.activity.EditActivity;
import com.zenvara.tennis.coach.base.ChooseDialog;
import com.zenvara.tennis.coach.base.CommentMsgDialog;
import com.zenvara.tennis.coach.listener.KotListener;
import com.zenvara.tennis.coach.util.BasMesage;
import com.zenvara.tennis.coach.util.GlideUtils;
import com.zenvara.tennis.coach.util.SoftKeyInputHidWidget;
import com.zenvara.tennis.coach.util.UcropUtil;
import com.zenvara.tennis.databinding.ActivityChildrenInfoEditBinding;
import com.zenvara.tennis.di.components.DaggerChildrenInfoComponent;
import com.zenvara.tennis.http.entity.AllCityList;
import com.zenvara.tennis.http.entity.ChildrenInfo;
import com.zenvara.tennis.util.tool.BusMessage;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.RxEvent;
import com.zenvara.tennis.util.tool.SharedPrefUtil;
import com.zenvara.tennis.view.common.DisplayUtil;
import com.zenvara.tennis.view.common.base.BaseBindingActivity;
import com.zenvara.tennis.view.common.listhelper.SimpleItemEntity;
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

/**
 * 少儿资料编辑页面
 */
public class ChildrenInfoEditActivity extends BaseBindingActivity implements ChildrenInfoContract.View {
  /**
   * Builds a file URI string from the external storage path when the class loads; imageUri parses
   * it.
   */
  private static final String IMAGE_FILE_LOCATION = "file:///" + Environment.getExternalStorageDirectory().getPath() + "/temp.jpg";
  private ActivityChildrenInfoEditBinding binding;
  /**
   * Set by ChildrenInfoEditActivity_MembersInjector when setupComponent builds the component;
   * every presenter call below depends on it.
   */
  @Inject
  ChildrenInfoPresenter presenter;

  /**
   * CHOICE_SEX is compared only against bus event codes in onMsgEvent. The codes from 1 to 7 and
   * 3000 are startActivityForResult request codes matched in the onActivityResult switch, so they
   * must stay distinct from each other and from UCrop.REQUEST_CROP.
   */
  private static final int CHOICE_SEX = 1000;
  //选择城市
  private static final int CHOOSE_CITY = 3000;
  //头像编辑
  private static final int CHOOSE_PICTURE = 1;

  //图片裁剪标记
  private static final int CROP_PICTURE = 2;

  //修改的是子女姓名
  public static final int MODIFY_CHILDREN_NAME = 3;

  //更改子女学校
  public static final int MODIFY_SCHOOL = 4;

  //修改家长姓名
  public static final int MODIFY_PARENT_NAME = 5;

  //更改家长电话
  public static final int MODIFY_PARENT_PHONE = 6;

  //修改当前的证件号
  public static final int MODIFY_CHILDREN_ID = 7;

  private Uri imageUri = Uri.parse(IMAGE_FILE_LOCATION);

  //七牛token
  String qiniuToken = "";

  /**
   * Built once on the first open and reused on later opens.
   */
  ChooseDialog sexDialog;
  /**
   * Stays empty until an upload finishes or a loaded record has a photo; submit refuses to proceed
   * while it is empty.
   */
  String iconUrl = "";

  // 少儿信息id
  String childrenInfoId = "";

  // 选择的城市
  AllCityList.CitysBean choosedCity = null;

  /**
   * Kept as a field and reused on every submit; each call to doSubmit overwrites the same keys.
   */
  Map<String, String> params = new HashMap<>();
  //城市id
  String cityid = "";
  // 性别
  int sex = -1;
  /**
   * Maps the index returned by the sex dialog to its label.
   */
  List<String> sexList = new ArrayList<>();

  @Override
  protected void setupComponent() {
    // Wires the shared network component and a module that holds this activity as the view.
    DaggerChildrenInfoComponent.builder()
        .netComponent(getNetComponent())
        .childrenInfoPresenterModule(new ChildrenInfoPresenterModule(this))
        .build().inject(this);
  }

  @Override
  protected void setupData() {
    // A non-empty id puts the page in edit mode; otherwise it builds a blank form for a new
    // record.
    childrenInfoId = getIntent().getStringExtra("childrenInfoId");
    // The default city comes from saved preferences. In edit mode it is replaced by the intent's
    // cityId and then by the loaded record's city.
    cityid = SharedPrefUtil.getCurCityCode(mContext);
    binding.city.setText(SharedPrefUtil.getCurCityName(mContext));
    if (!ESStrUtil.isEmpty(childrenInfoId)) {
      //信息存在，需要请求获取少儿信息数据
      showWaitingDialog();
      // Only the id changes here; the displayed name stays the preference city until the record
      // loads.
      cityid = getIntent().getStringExtra("cityId");
      presenter.queryChildrenInfo(getToken(), childrenInfoId);

      // Submit stays hidden until queryChildrenInfoSuccess shows it, so a half-loaded form cannot
      // be sent.
      binding.submit.setVisibility(View.GONE);
      binding.submit.setText("修改资料");
    } else {
      binding.submit.setText("确认提交");
      binding.submit.setVisibility(View.VISIBLE);
      // In create mode the form is visible at once; in edit mode slContent is revealed only after
      // the record arrives.
      binding.slContent.setVisibility(View.VISIBLE);
    }
  }

  /**
   * showContacts checks both entries, and both are requested together.
   */
  String[] permissions = new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE };

  @Override
  protected void setupView() {
    // binding is assigned inside this call, so every later use of binding relies on setupView
    // having run.
    ESViewUtil.scaleContentView((binding = (ActivityChildrenInfoEditBinding) setContentBindingView(R.layout.activity_children_info_edit)).slContent);
    binding.bar.llBarTop.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_children_bg));
    binding.bar.tvTitle.setText("少儿信息");
    binding.bar.tvSubTitle.setText("家长须知");
    binding.bar.tvSubTitle.setVisibility(View.GONE);
    SoftKeyInputHidWidget.assistActivity(this);
  }

  @Override
  protected void setupEvent() {
    // Returns BASE_LOGIN_BACK_DATA with an empty intent, the same result that onBackPressed and
    // submitSuccess send.
    RxEvent.clicks(binding.bar.llBack).subscribe(new Consumer<Object>() {
      @Override
      public void accept(Object o) throws Exception {
        //返回
        setResult(BasMesage.BASE_LOGIN_BACK_DATA, new Intent());
        finish();
      }
    });
    RxEvent.clicks(binding.bar.tvSubTitle).subscribe(new Consumer<Object>() {
      @Override
      public void accept(Object o) throws Exception {
        //家长须知
      }
    });
    RxEvent.clicks(binding.lIcon).subscribe(new Consumer<Object>() {
      @Override
      public void accept(Object o) throws Exception {
        //选择头像
        showContacts();
      }
    });

    RxEvent.clicks(binding.lSex).subscribe(new Consumer<Object>() {
      @Override
      public void accept(Object o) throws Exception {
        // 选择性别
        showChoiceSexView();
      }
    });
    RxEvent.clicks(binding.lBirthday).subscribe(new Consumer<Object>() {
      @Override
      public void accept(Object o) throws Exception {
        // 选择生日
        showChoiceBirthdayView();
      }
    });
    RxEvent.clicks(binding.lCity).subscribe(new Consumer<Object>() {
      @Override
      public void accept(Object o) throws Exception {
        // 选择城市信息
        Intent intent = new Intent(mContext, CityListActivity.class);
        // Passes the isNeedBack flag; the CityInfo extra that comes back is read under
        // CHOOSE_CITY.
        intent.putExtra("isNeedBack", true);
        startActivityForResult(intent, CHOOSE_CITY);
      }
    });
    RxEvent.clicks(binding.nkname).subscribe(new Consumer<Object>() {
      @Override
      public void accept(Object o) throws Exception {
        // EditActivity receives a title, the current text and a rule message. The edited value
        // returns in the "text" extra and is routed by request code.
        Intent intent = new Intent(ChildrenInfoEditActivity.this, EditActivity.class);
        intent.putExtra("title", getString(R.string.children_name));
        intent.putExtra("text", binding.nkname.getText().toString());
        intent.putExtra("msg", getString(R.string.children_name_rule));
        intent.putExtra("from", "children");
        startActivityForResult(intent, MODIFY_CHILDREN_NAME);
      }
    });
    RxEvent.clicks(binding.school).subscribe(new Consumer<Object>() {
      @Override
      public void accept(Object o) throws Exception {
        //学校信息
        Intent intent = new Intent(ChildrenInfoEditActivity.this, EditActivity.class);
        intent.putExtra("title", getString(R.string.current_school));
        intent.putExtra("from", "children");
        intent.putExtra("text", binding.school.getText().toString());
        startActivityForResult(intent, MODIFY_SCHOOL);
      }
    });
    RxEvent.clicks(binding.parentName).subscribe(new Consumer<Object>() {
      @Override
      public void accept(Object o) throws Exception {
        //编辑父母称呼
        Intent intent = new Intent(ChildrenInfoEditActivity.this, EditActivity.class);
        intent.putExtra("title", "家长姓名");
        intent.putExtra("from", "children");
        intent.putExtra("text", binding.parentName.getText().toString());
        startActivityForResult(intent, MODIFY_PARENT_NAME);
      }
    });
    RxEvent.clicks(binding.parentPhone).subscribe(new Consumer<Object>() {
      @Override
      public void accept(Object o) throws Exception {
        //家长电话
        Intent intent = new Intent(ChildrenInfoEditActivity.this, EditActivity.class);
        intent.putExtra("title", getString(R.string.parent_phone));
        intent.putExtra("from", "children");
        intent.putExtra("text", binding.parentPhone.getText().toString());
        startActivityForResult(intent, MODIFY_PARENT_PHONE);
      }
    });
    RxEvent.clicks(binding.parentIdcard).subscribe(new Consumer<Object>() {
      @Override
      public void accept(Object o) throws Exception {
        //证件号
        Intent intent = new Intent(ChildrenInfoEditActivity.this, EditActivity.class);
        intent.putExtra("title", getString(R.string.children_id));
        intent.putExtra("msg", "启用全训练周期保险保障时必填信息");
        intent.putExtra("from", "children");
        intent.putExtra("text", binding.parentIdcard.getText().toString());
        startActivityForResult(intent, MODIFY_CHILDREN_ID);
      }
    });
    //提交
    RxEvent.clicks(binding.submit).subscribe(new Consumer<Object>() {
      @Override
      public void accept(Object o) throws Exception {
        // Checks run in this order: avatar, name, sex, birthday, city. The first failure shows a
        // toast and stops. School, parent name, phone and ID number are optional.
        if (ESStrUtil.isEmpty(iconUrl)) {
          ESToastUtil.showToast(mContext, "请上传少儿头像！");
          return;
        }
        if (ESStrUtil.isEmpty(binding.nkname.getText().toString())) {
          ESToastUtil.showToast(mContext, "请填写名称");
          return;
        }
        if (sex == -1) {
          ESToastUtil.showToast(mContext, "请选择性别");
          return;
        }
        if (ESStrUtil.isEmpty(binding.birthday.getText().toString())) {
          ESToastUtil.showToast(mContext, "请填写生日信息");
          return;
        }
        if (ESStrUtil.isEmpty(cityid)) {
          ESToastUtil.showToast(mContext, "请选择城市");
          return;
        }
        doSubmitConfirm();
      }
    });
    //获取七牛的上传token
    presenter.getQiniuToken();
  }

  @Override
  public void onMsgEvent(BusMessage msg) {
    // The cast runs before the event check, so any message delivered here must carry a
    // SimpleItemEntity or null.
    SimpleItemEntity data = (SimpleItemEntity) msg.getData();
    if (msg.getEvent() == CHOICE_SEX) {
      // The status goes into the label text, via DisplayUtil, and into the tag as a string.
      int status = data.getStatus();
      binding.sex.setText(DisplayUtil.Transform.getSex(status));
      binding.sex.setTag(status + "");
      return;
    }
    // Event 102 calls doSubmit directly, without the field validation in the submit click handler.
    if (msg.getEvent() == 102) {
      doSubmit();
    }
  }

  private void doSubmitConfirm() {
    // An existing record is sent straight away. A new one first shows a dialog warning that some
    // details cannot be changed after submitting.
    if (!ESStrUtil.isEmpty(childrenInfoId)) {
      doSubmit();
      return;
    }
    new CommentMsgDialog(mContext, 1, getString(R.string.msgTitle),
        "提交后，部分信息将无法二次更改", "再想想", "提交",
        new KotListener() {
          @Override
          public void onClickBack(String key, String what) {
            // Only a callback value of "1" submits; any other value leaves the form untouched.
            if (what.equals("1")) {
              //确认提交
              doSubmit();
            }
          }
        }, 2).show();
  }

  /**
   * Collects every field into childrenInfo.* keys plus the access token. The presenter sends the
   * map and calls submitSuccess on success.
   */
  private void doSubmit() {
    params.put("accessToken", getToken());
    params.put("childrenInfo.photo", iconUrl);
    params.put("childrenInfo.name", binding.nkname.getText().toString());
    // sex is 1 or 2 when chosen from the dialog, or the loaded record's male value.
    params.put("childrenInfo.male", "" + sex);
    params.put("childrenInfo.birthday", "" + binding.birthday.getText().toString());
    params.put("childrenInfo.school", "" + binding.school.getText().toString());
    params.put("childrenInfo.parentName", "" + binding.parentName.getText().toString());
    params.put("childrenInfo.mobile", "" + binding.parentPhone.getText().toString());
    params.put("childrenInfo.city.id", cityid);
    params.put("childrenInfo.idCard", binding.parentIdcard.getText().toString());
    // The id is added only in edit mode; create-mode requests carry no childrenInfo.id key.
    if (!ESStrUtil.isEmpty(childrenInfoId)) {
      params.put("childrenInfo.id", childrenInfoId);
    }
    //网络请求
    presenter.submit(params);
  }

  /**
   * 出生日期
   */
  private void showChoiceBirthdayView() {
    // The picker's range runs from 1980-01-01 00:00 to the current minute, and both ends use the
    // yyyy-MM-dd HH:mm pattern.
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    TimeSelector selector = new TimeSelector(this,
        new TimeSelector.ResultHandler() {
          @Override
          public void handle(String time) {
            // The picker returns a date and time, which is reparsed and cut to the date only; for
            // example, "2012-05-03 00:00" becomes "2012-05-03".
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            binding.birthday.setText(sdf.format(DateUtil.parse(time, "yyyy-MM-dd HH:mm")));
          }
        }, "1980-01-01 00:00", sdf.format(Calendar.getInstance().getTime()));
    // YMD mode limits the picker to year, month and day.
    selector.setMode(TimeSelector.MODE.YMD);
    selector.show();
  }

  /**
   * 显示性别选择
   */
  private void showChoiceSexView() {
    // Clearing first keeps the list at exactly two entries across repeated opens.
    sexList.clear();
    sexList.add("男");
    sexList.add("女");
    if (null == sexDialog) {
      sexDialog = new ChooseDialog(mContext, sexList, new KotListener() {
        @Override
        public void onClickBack(String key, String result) {
          // The dialog returns the index as a string. Adding 1 maps "0" (男) to 1 and "1" (女) to 2,
          // keeping -1 free to mean "not chosen". A non-numeric result makes parseInt throw.
          sex = Integer.parseInt(result) + 1;
          binding.sex.setText(sexList.get(Integer.parseInt(result)));
          binding.sex.setTag(sex + "");
        }
      });
    }
    sexDialog.show();
  }

  @Override
  public void submitSuccess() {
    // 提交成功
    ESToastUtil.showToast(mContext, "少儿信息保存成功！");
    setResult(BasMesage.BASE_LOGIN_BACK_DATA, new Intent());
    finish();
  }

  @Override
  public void onBackPressed() {
    setResult(BasMesage.BASE_LOGIN_BACK_DATA, new Intent());
    finish();
  }

  @Override
  public void queryChildrenInfoSuccess(ChildrenInfo childrenInfo) {
    // Reveals the form and closes the waiting dialog opened in setupData.
    binding.slContent.setVisibility(View.VISIBLE);
    dismissWaitingDialog();
    if (!ESStrUtil.isEmpty(childrenInfo.getPhoto())) {
      // A stored photo counts as already uploaded, so the avatar check passes without a new
      // upload.
      iconUrl = childrenInfo.getPhoto();
      GlideUtils.setImgCricle(this, childrenInfo.getPhoto(), binding.icon);
    }
    if (!ESStrUtil.isEmpty(childrenInfo.getName())) {
      // 昵称
      binding.nkname.setText(childrenInfo.getName());
      // Each filled text field is made non-focusable and given TYPE_NULL input so the keyboard
      // cannot edit it in place.
      binding.nkname.setFocusable(false);
      binding.nkname.setInputType(InputType.TYPE_NULL);
    }
    if (!ESStrUtil.isEmpty(childrenInfo.getBirthday())) {
      //出生日期
      binding.birthday.setText(childrenInfo.getBirthday());
      binding.ivBrithdayArrow.setVisibility(View.GONE);
    }
    // Sex is shown and stored only when DisplayUtil maps the record's value to a non-empty label.
    if (!ESStrUtil.isEmpty(DisplayUtil.Transform.getSex(childrenInfo.getMale()))) {
      //性别
      binding.sex.setText(DisplayUtil.Transform.getSex(childrenInfo.getMale()));
      binding.lSex.setClickable(true);
      binding.ivSexArrow.setVisibility(View.VISIBLE);
      sex = childrenInfo.getMale();
    }
    if (childrenInfo.getCity() != null) {
      // 城市信息
      binding.lCity.setClickable(true);
      binding.city.setText(childrenInfo.getCity().getShortName());
      // The record's city id overrides the one taken from the intent or preferences.
      cityid = String.valueOf(childrenInfo.getCity().getId());
      binding.ivCityArrow.setVisibility(View.VISIBLE);
    }
    if (!ESStrUtil.isEmpty(childrenInfo.getSchool())) {
      // 学校信息
      binding.school.setText(childrenInfo.getSchool());
      binding.school.setFocusable(false);
      binding.school.setInputType(InputType.TYPE_NULL);
    }
    if (!ESStrUtil.isEmpty(childrenInfo.getParentName())) {
      // 家长姓名
      binding.parentName.setText(childrenInfo.getParentName());
      binding.parentName.setFocusable(false);
      binding.parentName.setInputType(InputType.TYPE_NULL);
    }
    if (!ESStrUtil.isEmpty(childrenInfo.getMobile())) {
      // 家长电话
      binding.parentPhone.setText(childrenInfo.getMobile());
      binding.parentPhone.setFocusable(false);
      binding.parentPhone.setInputType(InputType.TYPE_NULL);
    }
    if (!ESStrUtil.isEmpty(childrenInfo.getIdCard())) {
      // 证件号
      binding.parentIdcard.setText(childrenInfo.getIdCard());
      binding.parentIdcard.setFocusable(false);
      binding.parentIdcard.setInputType(InputType.TYPE_NULL);
    }
    binding.submit.setVisibility(View.VISIBLE);
  }

  @Override
  public void qiniuTokenResult(String qiniuToken) {
    // Kept for the uploadFile call made after cropping finishes.
    this.qiniuToken = qiniuToken;
  }

  @Override
  public void uploadFileResult(String url) {
    // Setting iconUrl here satisfies the avatar check on submit.
    iconUrl = url;
    GlideUtils.setImgCricle(this, iconUrl, binding.icon);
    ESToastUtil.showToast(mContext, "头像上传完毕！");
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A result without a data intent is ignored for every request code, even RESULT_OK.
    if (data == null) {
      return;
    }
    if (resultCode == Activity.RESULT_OK) {
      switch (requestCode) {
        case MODIFY_CHILDREN_NAME:
          binding.nkname.setText(data.getStringExtra("text"));
          break;
        case MODIFY_SCHOOL:
          binding.school.setText(data.getStringExtra("text"));
          break;
        case MODIFY_PARENT_NAME:
          binding.parentName.setText(data.getStringExtra("text"));
          break;
        case MODIFY_CHILDREN_ID:
          binding.parentIdcard.setText(data.getStringExtra("text"));
          break;
        case MODIFY_PARENT_PHONE:
          binding.parentPhone.setText(data.getStringExtra("text"));
          break;
        case CHOOSE_CITY:
          //选择城市
          AllCityList.CitysBean citysBean = (AllCityList.CitysBean) data.getSerializableExtra("CityInfo");
          if (null != citysBean) {
            // The chosen city replaces cityid, which is what doSubmit sends.
            this.choosedCity = citysBean;
            this.cityid = citysBean.getId();
            //更新城市
            binding.city.setText(citysBean.getShortName());
          }
          break;
        case UCrop.REQUEST_CROP:
          //图像编辑完了
          LogUtils.e("aaaaa", "REQUEST_CROP");
          Uri output = UCrop.getOutput(data);

          if (output != null) {
            try {
              // Turns the cropped image's file URI into an absolute path through java.net.URI and
              // File, then uploads it with the stored token. uploadFileResult receives the
              // returned URL.
              presenter.uploadFile(new File(new URI(output.toString())).getAbsolutePath(), qiniuToken);
            } catch (URISyntaxException e) {
              e.printStackTrace();
            }
          }
          break;
        case CHOOSE_PICTURE:
          try {
            // Resolves the gallery URI to a file path and opens UCrop with a 1:1 aspect ratio; the
            // cropped result returns under UCrop.REQUEST_CROP. Any exception is only printed,
            // which ends the avatar flow.
            String path = UcropUtil.startUCrop(this, UcropUtil.getRealPathFromURI(ChildrenInfoEditActivity.this, data.getData()), UCrop.REQUEST_CROP, 1f, 1f);
            LogUtils.e(this.getClass().getName(), "afterpath " + path);
          } catch (Exception e) {
            e.printStackTrace();
          }
          break;
      }
    }
  }

  private void selectFromLocal() {
    // Picks from the external image store; the choice returns under CHOOSE_PICTURE.
    Intent i = new Intent(Intent.ACTION_PICK, null);
    i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
    startActivityForResult(i, CHOOSE_PICTURE);
  }

  public void showContacts() {
    // If both permissions are granted, the gallery opens at once. Otherwise both are requested,
    // and onRequestPermissionsResult opens the gallery later.
    if (ActivityCompat.checkSelfPermission(this, permissions[0]) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, permissions[1]) == PackageManager.PERMISSION_GRANTED) {
      selectFromLocal();
    } else {
      ActivityCompat.requestPermissions(this, permissions, BAIDU_READ_PHONE_STATE);
    }
  }

  /**
   * The request code that onRequestPermissionsResult matches for the storage permission request.
   */
  private static final int BAIDU_READ_PHONE_STATE = 100;//存储权限请求

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    if (requestCode == BAIDU_READ_PHONE_STATE) {//存储权限申请
      try {
        // grantResults follows the order of the requested array, so index 1 is
        // READ_EXTERNAL_STORAGE. The surrounding catch absorbs any exception.
        if (grantResults != null && grantResults.length > 0 && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
          selectFromLocal();
        }
      } catch (Exception e) {
        e.printStackTrace();
      }

    }
  }

  /**
   * Locks the avatar, birthday and sex rows against clicks, hides their arrows, and blocks
   * keyboard input on the name, school, parent name and phone fields. Submit turns invisible but
   * keeps its layout space; the city and ID number rows are left as they are.
   */
  private void setClickFalse() {
    binding.lIcon.setClickable(false);
    binding.nkname.setFocusable(false);
    binding.nkname.setInputType(InputType.TYPE_NULL);
    binding.lBirthday.setClickable(false);
    binding.ivBrithdayArrow.setVisibility(View.GONE);
    binding.lSex.setClickable(false);
    binding.ivSexArrow.setVisibility(View.GONE);
    binding.school.setFocusable(false);
    binding.school.setInputType(InputType.TYPE_NULL);
    binding.parentName.setFocusable(false);
    binding.parentName.setInputType(InputType.TYPE_NULL);
    binding.parentPhone.setFocusable(false);
    binding.parentPhone.setInputType(InputType.TYPE_NULL);
    binding.submit.setVisibility(View.INVISIBLE);
  }
}
