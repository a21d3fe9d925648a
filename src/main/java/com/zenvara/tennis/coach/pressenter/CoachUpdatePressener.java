/*
 * Presenter for updating a coach's profile, including an image upload to Qiniu storage. updata
 * posts the given field map to the coach-info endpoint. getQiniuToken fetches an upload token and
 * hands it to the view through qiniuTokenResult. uploadFile sends a local file with a token
 * through Qiniu's UploadManager and returns the resulting public URL through uploadFileResult.
 * Because uploadFile takes its token as an argument, a token must already be in hand before an
 * upload starts. All results go to the single view passed to the constructor.
 */
package com.zenvara.tennis.coach.pressenter;

import com.zenvara.tennis.app.NetWork;
import com.zenvara.tennis.app.TennisApplication;
import com.zenvara.tennis.coach.bean.NormalBean;
import com.zenvara.tennis.coach.bean.TokenBean;
import com.zenvara.tennis.coach.interator.CoachUpataInterator;
import com.zenvara.tennis.http.NetSilenceSubscriber;
import com.zenvara.tennis.http.StringUtils;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.RxUtil;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CoachUpdatePressener implements CoachUpataInterator.Pressener {
    CoachUpataInterator.View view;

    public CoachUpdatePressener(CoachUpataInterator.View view) {
        this.view = view;
    }

    @Override
    public void updata(HashMap<String, String> map) {
        view.showWaitingDialog();
        // The map goes through StringUtils.splicinginterface only for this log line; the request
        // itself sends the map as given.
        LogUtils.printInterface(getClass().getName(), "identify-log!save" + StringUtils.splicinginterface(map));
        RxUtil.subscriber(
                NetWork.getApi().updateCoachInfo(map),
                new NetSilenceSubscriber<NormalBean>(view) {
                    @Override
                    public void onNext(NormalBean bean) {
                        LogUtils.e(getClass().getName(), bean.toString());
                        // NormalBean's status is an int. On 1 the server message goes to
                        // upDataSuccess; any other value shows it as an error.
                        if (bean.getStatus() == 1) {
                            view.upDataSuccess(bean.getMsg());
                        } else {
                            view.showErrorNotify(bean.getMsg());
                        }
                    }

                }
        );
    }
 

    @Override
    public void getQiniuToken() {
        LogUtils.printInterface(getClass().getName(), "qiniu!getToken");
        NetWork.getApi().getQiniuTokenNew()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSilenceSubscriber<TokenBean>(view) {

                    // super is not called, so only errors whose message StringUtils.isErrorNetWork
                    // recognises show a notice, and all other failures pass silently.
                    @Override
                    public void onError(Throwable e) {
                        if (StringUtils.isErrorNetWork(e.getMessage())) {
                            view.showErrorNotify();
                        }
                    }

                    // Left empty without calling super, so the base subscriber's completion code
                    // does not run for this request.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(TokenBean bean) {
                        // A status other than "1" produces no callback at all, so in that case the
                        // view never receives a token.
                        if (bean.getStatus().equals("1")) {
                            view.qiniuTokenResult(bean.getToken());
                        }
                    }
                });

    }

    @Override
    public void uploadFile(String filePath, String token) {
        LogUtils.e("qiniu", "Upload filePath:" + filePath);
        // Only whether a token is present is logged, never its value.
        LogUtils.e("qiniu", "Upload token:" + (token != null ? "***" : null));
        view.showWaitingDialog();
        UploadManager uploadManager = new UploadManager();
        // The key argument is null and no upload options are passed, so the stored key is read
        // back from the response instead.
        uploadManager.put(filePath, null, token,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        //res包含hash、key等信息，具体字段取决于上传策略的设置
                        if (info.isOK()) {
                            LogUtils.e("qiniu", "Upload Success:" + res.toString());
                            try {
                                // The public URL is the qiniuUrl prefix joined directly to the
                                // returned key with no separator added. For example, a prefix
                                // ending in "/" and key "abc" give prefix + "abc".
                                String returnUrl = TennisApplication.qiniuUrl + res.getString("key");
                                view.uploadFileResult(returnUrl);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                // A response without a "key" field is treated like a failed upload
                                // and shows the same fixed message.
                                view.showErrorNotify("头像上传失败，请稍后再试！");
                            }
                        } else {
                            LogUtils.e("qiniu", "Upload Fail:" + info.error);
                            view.showErrorNotify("头像上传失败，请稍后再试！");
                        }
                        LogUtils.e("qiniu", key + ",\r\n " + info + ",\r\n " + res);
                        // The dialog closes at the end of the callback, after both the success and
                        // the failure paths.
                        view.dismissWaitingDialog();
                    }
                }, null);
    }
}
