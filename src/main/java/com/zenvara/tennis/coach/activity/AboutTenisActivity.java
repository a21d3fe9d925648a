/*
 * Shows the app's about screen: the installed version, the image cache size with a way to clear
 * it, a link to the account cancellation page, a shortcut to the permission settings, and the
 * result of a server update check. onCreate calls assignViews, which fills the version and cache
 * labels, then wires the row listeners and calls initData. initData posts the installed version to
 * "app-update!view" and uses compareVersion to decide whether the newer version label is set and
 * whether the version row is enabled. clear() empties the Glide and WebView caches and blanks the
 * size label after a fixed delay.
 */
package com.zenvara.tennis.coach.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.eshow.util.ESToastUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.app.TennisApplication;
import com.zenvara.tennis.coach.bean.ChuckVersionBean;
import com.zenvara.tennis.coach.dialog.ChuckVersionDialog;
import com.zenvara.tennis.coach.http.GsonObjectCallback;
import com.zenvara.tennis.coach.http.OkHttpUtils;
import com.zenvara.tennis.coach.util.GlideCacheUtil;
import com.zenvara.tennis.coach.util.SystemUtils;
import com.zenvara.tennis.coach.weight.updataapp.UpdataAppUtils;
import com.zenvara.tennis.util.tool.SharedPrefUtil;
import com.zenvara.tennis.utils.PermissionPageManagement;
import com.zenvara.tennis.view.common.base.BaseActivity;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class AboutTenisActivity extends BaseActivity implements ChuckVersionDialog.ChuckVersion {

    private TextView tvName; // 名字
    private TextView tvVersionName; // 当前版本名字
    private TextView tvVersionNew;
    private RelativeLayout rlClear;
    private TextView tvSize;
    private RelativeLayout rlXhuXiao, rlChuckVersion;
    String version;
    ChuckVersionBean.AppupdatevoBean appupdatevoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_tenis);
        assignViews();
        rlClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the clear row does nothing while the size label is empty, which is the
                // case after a clear or when assignViews blanked a size reported in bytes.
                if (!ESStrUtil.isEmpty(tvSize.getText().toString())) {
                    clear();
                }
            }
        });
        rlXhuXiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AboutTenisActivity.this, WebWhiteTitleActivity.class);
                intent.putExtra("title", "如何注销");
                intent.putExtra("url", TennisApplication.SERVER_BASEURL + "html/other/cancel.jsp");
                intent.putExtra("right", "");
                AboutTenisActivity.this.startActivity(intent);
            }
        });

        rlChuckVersion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets the stored ISee preference to false before UpdataAppUtils runs its own
                // version check.
                SharedPrefUtil.setISee(AboutTenisActivity.this, false);
                UpdataAppUtils updataAppUtils = new UpdataAppUtils(new UpdataAppUtils.PermissionsListener() {
                    @Override
                    public void needGetPerFilePermissions() {
                    }
                });
                updataAppUtils.ChuackVersion(AboutTenisActivity.this);
            }
        });

        findViewById(R.id.rl_per).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PermissionPageManagement.goToSetting(AboutTenisActivity.this);
            }
        });
        initData();
    }

    private void assignViews() {
        tvName = (TextView) findViewById(R.id.tvUerName);
        tvVersionName = (TextView) findViewById(R.id.tvVersionName);
        rlClear = (RelativeLayout) findViewById(R.id.rlClear);
        tvSize = (TextView) findViewById(R.id.tvSize);
        rlXhuXiao = (RelativeLayout) findViewById(R.id.rlXhuXiao);
        rlChuckVersion = (RelativeLayout) findViewById(R.id.rlChuckVersion);
        tvVersionNew = (TextView) findViewById(R.id.tvVersionNew);
        // The first entry of the list returned by SystemUtils.getVersion is taken as the version
        // name and shown with a V prefix, so 2.3.1 is shown as V2.3.1.
        version = SystemUtils.getVersion(this, "com.zenvara.tennis").get(0);
        String versionText = "V" + version;
        tvVersionName.setText(versionText);

        String size = GlideCacheUtil.getInstance().getCacheSize(this);
        // Any size string containing "Byte" is shown blank, and that blank label also keeps the
        // clear row inactive.
        size = size.indexOf("Byte") > -1 ? "" : size;
        tvSize.setText(size);
    }

    private void initData() {
        // The waiting dialog is dismissed in both onUi and onFailed, so either outcome of the
        // request closes it.
        showWaitingDialog();
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("query.driveType", "android");
        // The version sent is the installed version name, read the same way as in assignViews.
        stringMap.put("version", SystemUtils.getVersion(mContext, "com.zenvara.tennis").get(0));
        OkHttpUtils.doPost("app-update!view", stringMap, new GsonObjectCallback<ChuckVersionBean>() {

            @Override
            public void onUi(ChuckVersionBean chuckVersionBean) {
                dismissWaitingDialog();
                // A null bean, or a status other than "1", is handled like "no newer version": the
                // fallback text is shown and the row is disabled.
                if (chuckVersionBean != null) {
                    if (chuckVersionBean.getStatus().equals("1")) {
                        appupdatevoBean = chuckVersionBean.getAppupdatevo();
                        // Versions are compared segment by segment as integers, missing segments
                        // counting as 0. For example, installed "2.3.1" is older than server
                        // "2.4.0", so the newer label and the dialog are set up.
                        if (compareVersion(SystemUtils.getVersion(AboutTenisActivity.this, "com.zenvara.tennis").get(0), appupdatevoBean.getVersion()) < 0) {
                            tvVersionNew.setText("V" + appupdatevoBean.getVersion());//  版本名字
                            // The dialog is built with this activity as its ChuckVersion callback
                            // and stored in chuckVersionDialog, but it is not shown here.
                            chuckVersionDialog = new ChuckVersionDialog(AboutTenisActivity.this.mContext, appupdatevoBean, AboutTenisActivity.this);
                            // The version row is clickable only when the server version is newer;
                            // its click starts UpdataAppUtils, not the stored dialog.
                            rlChuckVersion.setEnabled(true);
                        } else {
                            tvVersionNew.setText("暂无最新版本");
                            rlChuckVersion.setEnabled(false);
                        }
                    } else {
                        tvVersionNew.setText("暂无最新版本");
                        rlChuckVersion.setEnabled(false);
                    }
                } else {
                    tvVersionNew.setText("暂无最新版本");
                    rlChuckVersion.setEnabled(false);
                }
            }

            @Override
            public void onFailed(Call call, IOException e) {
                // On a network failure only the dialog is closed, so the label and the row keep
                // their layout state.
                dismissWaitingDialog();
            }
        });
    }


    private void clear() {
        showWaitingDialog();
        GlideCacheUtil.getInstance().clearImageAllCache(this);
        // The label reset and the toast run after a fixed 300 ms delay, not when the Glide
        // clearing reports completion.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissWaitingDialog();
                tvSize.setText("");
                ESToastUtil.showToast(AboutTenisActivity.this, "清理成功");
            }
        }, 300);
        // A temporary WebView on the application context is created only to call clearCache(true),
        // which also removes the WebView disk cache files of the app.
        WebView webView = new WebView(getApplicationContext());
        webView.clearCache(true);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Assigned only in onUi when the server reports a newer version, so it stays null otherwise.
     */
    ChuckVersionDialog chuckVersionDialog;

    @Override
    public void chuck() {
        findApp();
    }

    private void findApp() {
    }

    /**
     * Returns -1, 0 or 1. Segments are compared as numbers, not as text, so "2.10" against "2.9"
     * gives 10 > 9 and returns 1. A segment that is not a number, such as "0-beta", makes
     * Integer.parseInt throw NumberFormatException, which nothing here catches.
     */
    private static int compareVersion(String a, String b) {
        // split takes a regular expression, so the dot has to be escaped.
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        int n = Math.max(pa.length, pb.length);
        for (int i = 0; i < n; i++) {
            int va = i < pa.length ? Integer.parseInt(pa[i]) : 0;
            int vb = i < pb.length ? Integer.parseInt(pb[i]) : 0;
            if (va != vb) {
                return va < vb ? -1 : 1;
            }
        }
        return 0;
    }
}
