/*
 * Presenter for the match-profile screen: each request goes through the injected ApiService on an
 * IO thread, and its reply is handled on the Android main thread, where results are reported to
 * the view. Replies arrive as raw strings, and NetModule.getReqApiErr decides the outcome: null
 * means success, anything else is shown to the user as the error text. Uploading an image takes
 * two steps. getQiniuToken hands a token to the view through qiniuTokenResult, and uploadFile
 * takes a token as its second argument, sends the file with the Qiniu UploadManager and reports
 * the resulting public URL. The waiting dialog is shown before most calls and closed from the
 * callbacks.
 */
package com.zenvara.tennis.view.me;

import com.zenvara.tennis.app.TennisApplication;
import android.util.Log;

import com.zenvara.tennis.di.modules.NetModule;
import com.zenvara.tennis.http.StringUtils;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.http.entity.MatchUserInfoEntity;
import com.google.gson.Gson;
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

public class MyMatchInfoPresenter implements MyMatchInfoContract.Presenter {

    /**
     * Set once by the injected constructor; every result, error and dialog change goes to this
     * view.
     */
    private MyMatchInfoContract.View view;
    /**
     * Source of the Observables for every request except the file upload, which uses the Qiniu
     * library directly.
     */
    private ApiService apiService;


    /**
     * Dagger builds this through MyMatchInfoPresenter_Factory, which supplies the contract view
     * and the API service.
     */
    @Inject
    public MyMatchInfoPresenter(MyMatchInfoContract.View v, ApiService service) {
        this.view = v;
        this.apiService = service;

    }

    @Override
    public void addMatchInfo(Map<String, String> map) {
        // Both onNext and onError close this dialog; onCompleted does nothing.
        view.showWaitingDialog();
        apiService.addMatchUserInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The generic notice appears only when StringUtils.isErrorNetWork accepts
                        // the message; any other error just closes the dialog without a message.
                        if(StringUtils.isErrorNetWork(e.getMessage())){
                            view.showErrorNotify();
                        }
                        view.dismissWaitingDialog();

                    }

                    @Override
                    public void onNext(String str) {

                        // 取消加载对话框
                        view.dismissWaitingDialog();
                        // A null result means the server accepted the data. A non-null string is
                        // shown to the user unchanged.
                        String errMsg = NetModule.getReqApiErr(str);
                        if (errMsg == null) {
                            view.addSuccess();
                        } else {
                            view.showErrorNotify(errMsg);
                        }
                    }
                });
    }

    @Override
    public void queryMatchInfo(String token, String matchId) {
        view.showWaitingDialog();
        apiService.queryMatchUserInfo(token, matchId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissWaitingDialog();
                        // As in addMatchInfo, only failures that StringUtils.isErrorNetWork
                        // recognises produce the generic notice.
                        if(StringUtils.isErrorNetWork(e.getMessage())){
                            view.showErrorNotify();
                        }
                        view.dismissWaitingDialog();

                    }

                    @Override
                    public void onNext(String str) {

                        view.dismissWaitingDialog();
                        String errMsg = NetModule.getReqApiErr(str);
                        if (errMsg == null) {
                            // The whole reply string is parsed into MatchUserInfoEntity, and only
                            // its matchuserinfoviewvo part reaches the view.
                            Gson gson=new Gson();
                            MatchUserInfoEntity entity=gson.fromJson(str, MatchUserInfoEntity.class);
                            view.queryMatchInfoSuccess(entity.getMatchuserinfoviewvo());
                        } else {
                            view.showErrorNotify(errMsg);
                        }
                    }
                });
    }

    /**
     * 获取七牛token
     */
    @Override
    public void getQiniuToken() {
        apiService.getQiniuToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        // Here the dialog is closed on completion, which comes after onNext has
                        // delivered the token.
                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissWaitingDialog();
                        // Every transport error, of any kind, produces the generic notice.
                        view.showErrorNotify();
                    }

                    @Override
                    public void onNext(String str) {

                        String errMsg = NetModule.getReqApiErr(str);
                        if (errMsg == null) { // 请求成功
                            try {
                                JSONObject json = new JSONObject(str);
                                // The token is read from the reply's top-level "token" field. If
                                // that field is missing, a JSONException is thrown and the user
                                // sees the data-error notice instead.
                                String qiniuToken = json.getString("token");
                                view.qiniuTokenResult(qiniuToken);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                view.showErrorNotify("数据有误！");
                            }
                        } else { // 请求失败
                            view.showErrorNotify(errMsg);
                        }
                    }
                });
    }

    /**
     * 上传图片到七牛
     * filePath 文件路径
     * token  七牛token
     */
    @Override
    public void uploadFile(String filePath, String token) {
        Log.i("qiniu", "Upload filePath:" + filePath);
        // Only whether a token is present gets logged; its value is masked as "***".
        Log.i("qiniu", "Upload token:" + (token == null ? null : "***"));
        view.showWaitingDialog(); // 显示对话框
        // A new UploadManager is made for each call. The key argument is null and the trailing
        // options argument is null, so the stored name is taken from the reply's "key" field
        // below.
        UploadManager uploadManager = new UploadManager();
        uploadManager.put(filePath, null, token,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject object) {
                        // complete handles success and failure alike, and the dialog is dismissed
                        // at its end in both cases.
                        if(info.isOK()){ // 上传成功
                            Log.i("qiniu", "Upload Success:" + object.toString() );
                            try {
                                // 拼装返回的文件地址
                                String fileName =
                                        TennisApplication.qiniuUrl + object.getString("key");
                                view.uploadFileResult(fileName); // 图片上传结果
                            } catch (JSONException e) {
                                e.printStackTrace();
                                // A successful reply that has no "key" field is treated as a
                                // failed upload.
                                view.showErrorNotify("头像上传失败，请稍后再试！");
                            }
                        } else { // 上传失败
                            Log.i("qiniu", "Upload Fail:" + info.error);
                            view.showErrorNotify("头像上传失败，请稍后再试！");
                        }
                        Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + object);
                        view.dismissWaitingDialog(); // 取消对话框
                    }
                }, null);
    }
}
