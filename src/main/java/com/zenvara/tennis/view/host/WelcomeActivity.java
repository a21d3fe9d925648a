/*
 * The splash screen runs at launch. It wipes stored preferences when the app version changes and
 * feeds the saved privacy consent to the location and map SDKs. Then it either shows the consent
 * dialog or moves on to MainActivity after two seconds. animWelcomeImage decides between the two,
 * using isShowTime and the stored acceptance flag. Every path ends by starting MainActivity and
 * finishing this activity. In the dialog paths, the first-launch counter is raised by one first.
 */
package com.zenvara.tennis.view.host;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.zenvara.eshow.util.ESViewUtil;
import com.zenvara.tennis.MainActivity;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.dialog.ShowProtocolDialog;
import com.zenvara.tennis.coach.util.SystemUtils;
import com.zenvara.tennis.util.tool.SharedPrefUtil;
import com.zenvara.tennis.view.common.base.BaseActivity;
import com.orhanobut.logger.Logger;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.tencentmap.mapsdk.maps.TencentMapInitializer;
import com.syvolio.man.utils.SharedPreferencesUtil;

import java.util.List;

public class WelcomeActivity extends BaseActivity {
    /**
     * Holds the first-launch count read at startup. The dialog callbacks store count + 1.
     */
    int count = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window title and fullscreen flags are set before super.onCreate and setContentView,
        // because title features can't be requested once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        this.mContext = this;

        RelativeLayout rlParent = (RelativeLayout) findViewById(R.id.rlParent);
        ESViewUtil.scaleContentView(rlParent);
        // The first element of the returned list is treated as the version name string.
        List versionList= SystemUtils.getVersion(this,"com.zenvara.tennis");
        String versionName=(String) versionList.get(0);
        // The version is compared with the tag stored under "spIsClearTagKey". On a mismatch, or
        // on first run when the tag is empty, the whole store is cleared and the current version
        // is written back. So the clear happens once per version change.
        if(!SharedPreferencesUtil.getInstance(this).getString("spIsClearTagKey","").equals(versionName)){
            SharedPreferencesUtil.getInstance(this).clear();
            SharedPreferencesUtil.getInstance(this).putString("spIsClearTagKey",versionName);
        }
        count = SharedPrefUtil.getFirstInCount(mContext);
        SharedPrefUtil.setIsOpen(this, true);
        animWelcomeImage();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void animWelcomeImage() {
        count = SharedPrefUtil.getFirstInCount(mContext);
        Handler handler = new Handler();
        // The stored consent goes to both privacy setters before any location or map use, so the
        // SDKs start in the state the user last chose.
        boolean isAccept = SharedPrefUtil.getIsAcceptPro(mContext);
        TencentLocationManager.setUserAgreePrivacy(isAccept);
        TencentMapInitializer.setAgreePrivacy(isAccept);

        // The dialog is shown only when consent is false and isShowTime allows it. A user who
        // accepted always goes straight to the delayed launch.
        if (isShowTime() && !isAccept) {
            showFirstProtocol();
        } else {
            // 延迟跳转
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(WelcomeActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }
            }, 2000);
        }
    }

    /**
     * Reports whether enough time has passed since the saved decline time to ask again. An empty
     * value, or one that fails to parse, counts as time to ask.
     */
    private boolean isShowTime() {
        try {
            long timeDiff;
            String time = SharedPrefUtil.getAcceptTime(mContext);
            if (time.isEmpty()) return true;
            timeDiff = System.currentTimeMillis() - Long.parseLong(time);
            // Integer division floors to whole hours. A decline saved 47.9 hours ago gives 47 and
            // returns false; one saved 50 hours ago gives 50 and returns true.
            long timeDiffHour = timeDiff / (1000 * 60 * 60);
            Logger.e(timeDiffHour + "距离现在多久");
            if (timeDiffHour >= 48) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    private void showFirstProtocol() {
        ShowProtocolDialog dialog = new ShowProtocolDialog(this);
        dialog.show();
        dialog.setAcceptListener(new ShowProtocolDialog.AcceptListener() {
            @Override
            public void accept() {
                // 保存已经点击同意隐私政策
                SharedPrefUtil.saveIsAcceptPro(mContext,true);
                SharedPrefUtil.setFisrtInCount(mContext, count + 1);
                Intent mintent = new Intent(WelcomeActivity.this, MainActivity.class);
                startActivity(mintent);
                finish();
            }

            @Override
            public void notAccept() {
                SharedPrefUtil.setFisrtInCount(mContext, count + 1);
                SharedPrefUtil.saveIsAcceptPro(mContext,false);
                Intent mintent = new Intent(WelcomeActivity.this, MainActivity.class);
                startActivity(mintent);
                finish();
                // finish() doesn't stop the method, so the decline time is still saved after the
                // activity is asked to close.
                SharedPrefUtil.saveAcceptTime(mContext,System.currentTimeMillis()+"");
            }
        });
    }


    /* 屏蔽Android的back键 */
    @Override
    public void onBackPressed() {}
}
