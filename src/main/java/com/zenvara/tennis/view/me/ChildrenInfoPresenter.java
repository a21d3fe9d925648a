/*
 * Drives the children-info screen's network work and reports every outcome to the view in mView:
 * submitting the info map, loading one record by token and id, fetching a Qiniu upload token and
 * uploading a file. Each server call goes through apiService, which is filled into its field after
 * construction, so no request method may run before that injection. uploadFile needs a token, and
 * getQiniuToken is what delivers one to the view through qiniuTokenResult. A finished upload
 * reaches the view as a full URL through uploadFileResult.
 */
package com.zenvara.tennis.view.me;

import android.util.Log;

import com.zenvara.tennis.app.TennisApplication;
import com.zenvara.tennis.di.modules.NetModule;
import com.zenvara.tennis.http.NetSilenceSubscriber;
import com.zenvara.tennis.http.NetSubscriber;
import com.zenvara.tennis.http.StringUtils;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.http.entity.ChildrenInfoResult;
import com.zenvara.tennis.http.entity.Result;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.RxUtil;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.util.Map;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChildrenInfoPresenter implements ChildrenInfoContract.Presenter {

    /**
     * Set by the constructor; every callback in this class reports to this view.
     */
    ChildrenInfoContract.View mView;
    /**
     * Field-injected rather than passed to the constructor, so it is still null inside the
     * constructor and is only filled once the members injector runs.
     */
    @Inject
    ApiService apiService;

    @Inject
    public ChildrenInfoPresenter(ChildrenInfoContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void submit(Map<String, String> nameValuePairs) {
        // The dialog opened here is closed in onCompleted or onError, so it stays up until the
        // stream ends on either branch.
        mView.showWaitingDialog();
        LogUtils.printInterface(getClass().getName(), "children-info!save" + StringUtils.splicinginterface(nameValuePairs));
        RxUtil.subscriber(apiService.submitChildrenInfo(nameValuePairs),
                new NetSubscriber<Result>(mView) {
                    @Override
                    public void onNext(Result result) {
                        // Only status 1 counts as saved; for example, status 0 passes
                        // result.getMsg() to the view instead of calling submitSuccess.
                        if (result.getStatus() == 1) {
                            mView.submitSuccess();
                        } else {
                            mView.showErrorNotify(result.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        mView.dismissWaitingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Closes the dialog before handing off to the base subscriber's error
                        // handling, so a failure still dismisses it.
                        mView.dismissWaitingDialog();
                        super.onError(e);
                    }
                });
    }

    /**
     * Loads one child's record for the given token and id; onError is overridden without calling
     * super, so a transport error only closes the dialog and shows no message.
     */
    public void queryChildrenInfo(String accessToken, String id) {
        LogUtils.printInterface(getClass().getName(), "children-info!view?accessToken=" + accessToken + "&id=" + id);
        RxUtil.subscriber(apiService.queryChildrenInfo(accessToken, id),
                new NetSilenceSubscriber<ChildrenInfoResult>(mView) {
                    @Override
                    public void onNext(ChildrenInfoResult result) {
                        if (result.getStatus() == 1) {
                            mView.queryChildrenInfoSuccess(result.getChildreninfo());
                        } else {
                            // On a non-1 status the dialog is closed here, because onCompleted
                            // below does nothing.
                            mView.dismissWaitingDialog();
                            mView.showErrorNotify(result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.dismissWaitingDialog();
                    }

                    // Empty, so a successful load leaves any waiting dialog as it is.
                    @Override
                    public void onCompleted() {
                    }
                });
    }

    /**
     * 获取token
     */
    @Override
    public void getQiniuToken() {
        // The reply is a raw string: the request runs on the io scheduler and results are moved
        // back to the main thread, where the view callbacks run.
        apiService.getQiniuToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {


                    @Override
                    public void onCompleted() {
                        mView.dismissWaitingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A notice is shown only when the error's message is recognised as a
                        // network failure; every error closes the dialog.
                        if (StringUtils.isErrorNetWork(e.getMessage()))
                            mView.showErrorNotify();
                        mView.dismissWaitingDialog();
                    }

                    @Override
                    public void onNext(String str) {
                        // A null result from getReqApiErr means the body carries no API error;
                        // otherwise the returned text is shown to the user as is.
                        String apiErr = NetModule.getReqApiErr(str);
                        if (apiErr == null) {
                            try {
                                JSONObject jsb = new JSONObject(str);
                                // getString throws when the token key is missing, which lands in
                                // the catch below and shows a fixed notice instead of calling
                                // qiniuTokenResult.
                                String token = jsb.getString("token");
                                mView.qiniuTokenResult(token);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                mView.showErrorNotify("数据有误！");
                            }
                        } else {
                            mView.showErrorNotify(apiErr);
                        }
                    }
                });

    }

    /**
     * 七牛文件上传
     *
     * @param filePath
     * @param token
     */
    @Override
    public void uploadFile(String filePath, String token) {
        // Shows the dialog and hands the file to a new UploadManager with a null key and null
        // options; the outcome arrives in complete.
        Log.i("qiniu", "Upload filePath:" + filePath);

        mView.showWaitingDialog();
        UploadManager uploadManager = new UploadManager();
        uploadManager.put(filePath, null, token,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        //res包含hash、key等信息，具体字段取决于上传策略的设置。
                        if (info.isOK()) {
                            Log.i("qiniu", "Upload Success:" + res.toString());
                            try {
                                // The public URL is the key from the response appended to
                                // TennisApplication.qiniuUrl, so a key of abc becomes qiniuUrl
                                // followed by abc.
                                String path = TennisApplication.qiniuUrl + res.getString("key");
                                mView.uploadFileResult(path);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                mView.showErrorNotify("头像上传失败，请稍后再试！");
                            }
                        } else {
                            Log.i("qiniu", "Upload Fail:" + info.error);
                            mView.showErrorNotify("头像上传失败，请稍后再试！");
                        }
                        Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + res);
                        // Runs after either branch, including after a caught JSONException, so the
                        // dialog is closed once complete finishes.
                        mView.dismissWaitingDialog();
                    }
                }, null);
    }

}
