/*
 * Presenter for joining a match: it turns view requests into network calls and reports each result
 * back through MatchParticipateContract.View. The two account calls follow one pattern: they show
 * the waiting dialog, treat status 1 as success and any other status as an error message, and
 * close the dialog when the stream errors or completes. The storage-token call passes a token to
 * the view, and uploadFile uses such a token to upload a file and return its URL. The view arrives
 * through the constructor, while apiService is set by field injection afterwards.
 */
package com.zenvara.tennis.view.match;

import com.zenvara.tennis.app.TennisApplication;
import android.util.Log;

import com.zenvara.tennis.di.modules.NetModule;
import com.zenvara.tennis.http.NetSilenceSubscriber;
import com.zenvara.tennis.http.StringUtils;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.http.entity.MatchAddUserResult;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.RxUtil;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MatchParticipatePresenter implements MatchParticipateContract.Presenter {

    MatchParticipateContract.View mView;

    /**
     * Set by field injection after construction, so it stays null until then and any network
     * method called earlier throws a NullPointerException.
     */
    @Inject
    ApiService apiService;

    @Inject
    public MatchParticipatePresenter(MatchParticipateContract.View view) {
        this.mView = view;
    }

    @Override
    public void verifyUser(String accessToken, String sid) {
        // Shown before the request. Both terminal callbacks below, onError and onCompleted,
        // dismiss it.
        mView.showWaitingDialog();
        rx.Observable<MatchAddUserResult> observable = apiService.matchAddVerifyUser(accessToken, sid);
        RxUtil.subscriber(observable, new NetSilenceSubscriber<MatchAddUserResult>(mView) {
            @Override
            public void onNext(MatchAddUserResult result) {
                // Status 1 is the only success code. Any other value shows the server's message
                // instead.
                if (result.getStatus() == 1) {
                    mView.verifyUserSuccess(result.getMatchuservo());
                } else {
                    mView.showErrorNotify(result.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // super runs first, so the base subscriber's own error handling happens before the
                // dialog closes.
                super.onError(e);
                mView.dismissWaitingDialog();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                mView.dismissWaitingDialog();
            }
        });
    }

    @Override
    public void getMatchDatiels(String accessToken) {
        LogUtils.printInterface(getClass().getName(),"match-team!matchUserInfo");
        mView.showWaitingDialog();
        rx.Observable<MatchAddUserResult> observable = apiService.getMatchDatiels(accessToken);
        RxUtil.subscriber(observable, new NetSilenceSubscriber<MatchAddUserResult>(mView) {
            @Override
            public void onNext(MatchAddUserResult result) {
                LogUtils.printInterface(getClass().getName(),result.toString());
                if (result.getStatus() == 1) {
                    mView.MatchDatielsSuccess(result.getMatchuservo());
                } else {
                    mView.showErrorNotify(result.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.dismissWaitingDialog();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                mView.dismissWaitingDialog();
            }
        });
    }


    @Override
    public void getQiniuToken() {
        // Subscribes directly rather than through RxUtil. The request runs on the io scheduler and
        // callbacks arrive on the Android main thread, so the view calls below happen on the UI
        // thread.
        apiService.getQiniuToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {

                    // This method shows no waiting dialog itself. It only closes one that may
                    // already be open when the stream ends.
                    @Override
                    public void onCompleted() {
                        mView.dismissWaitingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {

                        // Only failures whose message StringUtils.isErrorNetWork accepts produce
                        // the generic notice. Other errors just close the dialog.
                        if (StringUtils.isErrorNetWork(e.getMessage())) {

                            mView.showErrorNotify();
                        }
                        mView.dismissWaitingDialog();
                    }

                    @Override
                    public void onNext(String object) {
                        // A null from getReqApiErr leads to token parsing. Any other value is
                        // shown as the error text.
                        String err = NetModule.getReqApiErr(object);
                        if (err == null) {
                            String resultStr = null;
                            try {
                                // If the body is not a JSON object or has no "token" field, a
                                // JSONException is thrown and a fixed message is shown instead of
                                // a token.
                                JSONObject json = new JSONObject(object);
                                resultStr = json.getString("token");
                                mView.qiniuTokenResult(resultStr);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                mView.showErrorNotify("数据有误！");
                            }
                        } else {
                            mView.showErrorNotify(err);
                        }
                    }
                });

    }

    @Override
    public void uploadFile(String key, String token) {
        Log.i("qiniu", "Upload filePath:" + key);
        Log.i("qiniu", "Upload token received");
        mView.showWaitingDialog();
        // A new UploadManager is made for each upload. The first argument of put is the local file
        // path, so the parameter named key is a path, and the storage key is passed as null.
        UploadManager uploadManager = new UploadManager();
        uploadManager.put(key, null, token,
                new UpCompletionHandler() {

                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        // On success, the response's "key" field is appended to
                        // TennisApplication.qiniuUrl to form the URL given to the view. A response
                        // without that field shows the same message as a failed upload.
                        if (info.isOK()) {
                            Log.i("qiniu", "Upload Success:" + res.toString());
                            try {
                                String url = TennisApplication.qiniuUrl + res.getString("key");
                                mView.uploadFileResult(url);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                mView.showErrorNotify("头像上传失败，请稍后再试！");
                            }
                        } else {
                            Log.i("qiniu", "Upload Fail:" + info.error);
                            mView.showErrorNotify("头像上传失败，请稍后再试！");
                        }
                        Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + res);
                        mView.dismissWaitingDialog();
                    }
                }, null);
    }
}
