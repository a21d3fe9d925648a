/*
 * Talks to the backend and to Qiniu for the nickname screen and reports each outcome back through
 * the view. getQiniuToken and saveNickname run ApiService calls on the IO scheduler and deliver
 * results on the Android main thread. uploadFile sends a local file through the Qiniu
 * UploadManager. Backend responses first pass through NetModule.getReqApiErr, and any non-null
 * result is shown as the error text. An upload needs the token that getQiniuToken delivered to the
 * view, so the view must already hold that token before it calls uploadFile.
 */
package com.zenvara.tennis.view.login;

import android.util.Log;

import com.zenvara.tennis.app.TennisApplication;
import com.zenvara.tennis.di.modules.NetModule;
import com.zenvara.tennis.http.StringUtils;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.util.tool.LogUtils;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegisterNicknamePresenter implements RegisterNicknameContract.Presenter {

    private RegisterNicknameContract.View view;
    private ApiService apiService;

    @Inject
    public RegisterNicknamePresenter(RegisterNicknameContract.View view,ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    @Override
    public void getQiniuToken() {
        // Subscribing starts the request. The work runs on Schedulers.io(), and the callbacks
        // arrive on the main thread, where the view can be touched.
        apiService.getQiniuToken().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
                view.dismissWaitingDialog();
            }

            @Override
            public void onError(Throwable e) {
                // Network-type errors show the network notice. Any other error shows a general
                // data error message.
                if (StringUtils.isErrorNetWork(e.getMessage())) {
                    view.showErrorNotify();
                } else {
                    view.showErrorNotify("数据有误！");
                }
                view.dismissWaitingDialog();
            }

            @Override
            public void onNext(String response) {
                // A null from getReqApiErr marks a usable response; otherwise its text is shown
                // and no token is delivered.
                String errStr = NetModule.getReqApiErr(response);
                if (errStr == null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // The body must be a JSON object with a string field named token. A
                        // missing field or a non-JSON body throws JSONException, and the
                        // data-error notice is shown instead.
                        String token = jsonObject.getString("token");
                        view.qiniuTokenResult(token);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        view.showErrorNotify("数据有误！");
                    }
                } else {
                    view.showErrorNotify(errStr);
                }
            }
        });
    }

    @Override
    public void uploadFile(String key , String qiniuToken) {
        // key is the local file path supplied by the activity, not a storage key.
        Log.i("qiniu", "Upload filePath:" + key);
        view.showWaitingDialog();
        // A new UploadManager is created for each upload. put receives the file path, a null
        // storage key and the upload token, and reports back through complete.
        final UploadManager uploadManager = new UploadManager();
        uploadManager.put(key,null,qiniuToken, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                // On success, the response's key field is appended to TennisApplication.qiniuUrl
                // to form the photo URL; a key of abc.jpg becomes qiniuUrl followed by abc.jpg.
                if (info.isOK()) {
                    Log.i("qiniu", "Upload Success:" + res.toString());
                    try {
                        String photo = TennisApplication.qiniuUrl+res.getString("key");
                        view.uploadFileResult(photo);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        view.showErrorNotify("头像上传失败，请稍后再试！");
                    }
                } else {
                    Log.i("qiniu", "Upload Fail:" + info.error);
                    // Failure details go only to the log, and the user sees a generic retry
                    // message.
                    view.showErrorNotify("头像上传失败，请稍后再试！");

                }
                Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + res);
                // Runs after both the success and the failure branch, so the dialog shown before
                // put is closed whenever complete runs.
                view.dismissWaitingDialog();
            }
        }, null);
    }

    @Override
    public void saveNickname(String userId, String token, String photo, String nickname) {
        view.showWaitingDialog();
        // The logged request masks the access token but includes the user id, nickname and photo
        // URL.
        LogUtils.printInterface(getClass().getName(),"user!update?accessToken=***" + "&id=" + userId  + "&user.nickname=" + nickname +  "&photo=" + photo);
        // modifyUserInfo takes the nickname before the photo, the reverse of this method's
        // parameter order.
        apiService.modifyUserInfo(userId,token,nickname,photo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onCompleted does not follow an error, so this branch must close the
                        // dialog itself after choosing between the network notice and the
                        // data-error notice.
                        if (StringUtils.isErrorNetWork(e.getMessage())) {
                            view.showErrorNotify();
                        } else {
                            view.showErrorNotify("数据有误！");
                        }
                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onNext(String response) {
                        String errStr = NetModule.getReqApiErr(response);
                        // Only a response without an error reaches nicknameResult. The view then
                        // builds the saved profile from its own fields rather than from this body.
                        if (errStr == null) {
                            view.nicknameResult(response);
                        } else {
                            view.showErrorNotify(errStr);
                        }
                    }
        });
    }

}
