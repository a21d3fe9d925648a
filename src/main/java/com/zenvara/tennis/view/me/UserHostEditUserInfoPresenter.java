/*
 * Drives the edit-user-info screen: it loads the user's base info, submits edited fields, fetches
 * a Qiniu upload token and uploads an avatar file through the Qiniu UploadManager, sending each
 * outcome to the view. The two calls routed through RxUtil with a NetSilenceSubscriber share that
 * subscriber's error handling, while getQiniuToken subscribes directly. apiService arrives by
 * field injection after the constructor runs, so no request method may be called before injection
 * finishes.
 */
package com.zenvara.tennis.view.me;

import com.zenvara.tennis.app.TennisApplication;
import android.util.Log;

import com.zenvara.tennis.di.modules.NetModule;
import com.zenvara.tennis.http.NetSilenceSubscriber;
import com.zenvara.tennis.http.StringUtils;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.http.entity.Result;
import com.zenvara.tennis.http.entity.UserBaseInfoResult;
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

public class UserHostEditUserInfoPresenter implements UserHostEditUserInfoContract.Presenter {

    /**
     * Written by the members injector after construction, so it is null until the factory's get()
     * has finished.
     */
    @Inject
    ApiService apiService;
    UserHostEditUserInfoContract.View mView;

    @Inject
    public UserHostEditUserInfoPresenter(UserHostEditUserInfoContract.View view) {
        mView = view;
    }

    /**
     * Shows the waiting dialog, then requests the base info; only status 1 forwards the
     * Userinfovo, and any other status is dropped without a message. Both onCompleted and onError
     * close the dialog.
     */
    @Override
    public void queryUserInfo(String accessToken) {
        LogUtils.printInterface(getClass().getName(), "user!infoView?accessToken=" + accessToken);
        mView.showWaitingDialog();
        RxUtil.subscriber(apiService.queryUserBaseInfo(accessToken), new NetSilenceSubscriber<UserBaseInfoResult>(mView) {

            @Override
            public void onNext(UserBaseInfoResult result) {
                if (result.getStatus() == 1) {
                    mView.queryUserInfoSuccess(result.getUserinfovo());
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                mView.dismissWaitingDialog();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A network-type error message also triggers the generic error notification; other
                // errors get only what the superclass onError does.
                if (StringUtils.isErrorNetWork(e.getMessage())) {
                    mView.showErrorNotify();
                }
                mView.dismissWaitingDialog();
            }
        });
    }

    /**
     * Sends the edited fields as a map; status 1 calls submitSuccess, and any other status shows
     * the server's own message. The log line joins the params onto the path string.
     */
    public void submitUserInfo(Map<String, String> params) {
        LogUtils.printInterface(getClass().getName(), "user!updateInfo" + StringUtils.splicinginterface(params));
        RxUtil.subscriber(apiService.submitUserInfo(params), new NetSilenceSubscriber<Result>(mView) {
            @Override
            public void onNext(Result result) {
                LogUtils.e(getClass().getName(), result.toString());
                if (result.getStatus() != 1) {
                    mView.showErrorNotify(result.getMsg());
                } else {
                    mView.submitSuccess();
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                mView.dismissWaitingDialog();


            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

                if (StringUtils.isErrorNetWork(e.getMessage())) {
                    mView.showErrorNotify();
                }
                mView.dismissWaitingDialog();

            }
        });
    }

    @Override
    public void getQiniuToken(){
        // Uses a plain Subscriber rather than RxUtil, so onError here closes the dialog and
        // shows the error notification itself. The request runs on the io scheduler and the callbacks run on the main
        // thread.
        apiService.getQiniuToken()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        mView.dismissWaitingDialog();
                    }


                    @Override
                    public void onError(Throwable e) {
                        mView.showErrorNotify();
                        mView.dismissWaitingDialog();
                    }

                    @Override
                    public void onNext(String response) {
                        // A null result from getReqApiErr is taken as success and the raw body is
                        // parsed as JSON; any other value is shown to the user as the error text.
                        String apiErr = NetModule.getReqApiErr(response);
                        if (apiErr == null) {
                            try {
                                // A body that is not a JSON object, or one without a token field,
                                // throws JSONException and falls through to the fixed error
                                // message below.
                                JSONObject jsonObject = new JSONObject(response);
                                String token = jsonObject.getString("token");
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
     * Shows the waiting dialog and uploads the file at filePath with the given upload token,
     * passing null for both the key and the upload options. The handler turns success into a full
     * URL for the view and failure into a fixed error message.
     */
    @Override
    public void uploadFile(String filePath, String token) {
        Log.i("qiniu", "Upload filePath:" + filePath);
        mView.showWaitingDialog();
        UploadManager uploadManager = new UploadManager();
        uploadManager.put(filePath, null, token,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        //res包含hash、key等信息，具体字段取决于上传策略的设置
                        if (info.isOK()) {
                            Log.i("qiniu", "Upload Success:" + res.toString());
                            try {
                                // The URL is plain concatenation of TennisApplication.qiniuUrl and
                                // the returned key, so the prefix must carry its own separator:
                                // prefix P/ and key k1 give P/k1. A missing key field lands in the
                                // catch below.
                                String iconUrl = TennisApplication.qiniuUrl + res.getString("key");
                                mView.uploadFileResult(iconUrl);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                mView.showErrorNotify("头像上传失败，请稍后再试！");
                            }
                        } else {
                            Log.i("qiniu", "Upload Fail:" + info.error);
                            mView.showErrorNotify("头像上传失败，请稍后再试！");
                        }
                        Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + res);
                        // Placed after both branches so the dialog opened at the start of
                        // uploadFile is closed on success, upload failure and JSON error alike.
                        mView.dismissWaitingDialog();
                    }
                }, null);
    }
}
