/*
 * Drives the match-join screen: it verifies a player to add, loads the user's match profile,
 * fetches an upload token and uploads a file to cloud storage. Each API call ends in one view
 * callback per outcome. Server failures are sorted by matching fragments of the returned message
 * text, so incomplete-profile cases reach dedicated view methods instead of a generic error. The
 * token request passes the token to the view through qiniuTokenResult, while uploadFile takes a
 * token as a parameter and turns the stored key into a full URL.
 */
package com.zenvara.tennis.coach.pressenter;

import android.util.Log;

import com.zenvara.tennis.app.NetWork;
import com.zenvara.tennis.app.TennisApplication;
import com.zenvara.tennis.coach.bean.TokenBean;
import com.zenvara.tennis.coach.interator.MatchJoinInterator;
import com.zenvara.tennis.http.NetSilenceSubscriber;
import com.zenvara.tennis.http.StringUtils;
import com.zenvara.tennis.http.entity.MatchAddUserResult;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.RxUtil;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MatchJoinPressenter implements MatchJoinInterator.Presenter{

    /**
     * Single view used by all four flows, set once in the constructor.
     */
    MatchJoinInterator.View view;

    public MatchJoinPressenter(MatchJoinInterator.View view) {
        this.view = view;
    }


    /**
     * For the two incomplete-profile messages, isFrist chooses between the dedicated view callback
     * and a plain error notice.
     */
    @Override
    public void verifyUser(String accessToken, String skuId, boolean isFrist) {
        view.showWaitingDialog();
        RxUtil.subscriber(NetWork.getApi().matchAddVerifyUser(accessToken,skuId), new NetSilenceSubscriber<MatchAddUserResult>(view) {
            @Override
            public void onNext(MatchAddUserResult result) {
                // Status 1 is checked before any message text, so a success response is never
                // inspected for the fragments.
                if( result.getStatus() == 1){
                    view.verifyUserSuccess(result.getMatchuservo());
                }else if( result.getMsg().indexOf("您添加用户的参赛用名和城市信息不完整") > -1){
                    if( isFrist){
                        view.noMatchValue(result.getMsg());
                    }else{
                        view.showErrorNotify(result.getMsg());
                    }
                }else if( result.getMsg().indexOf("您添加少儿信息不完整") > -1){
                    if( isFrist){
                        view.nojuvenileValue(result.getMsg());
                    }else{
                        view.showErrorNotify(result.getMsg());
                    }
                }  else {
                    view.showErrorNotify(result.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base error handling runs first, then the dialog is closed.
                super.onError(e);
                view.dismissWaitingDialog();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        });
    }

    @Override
    public void getMatchDatiels(String accessToken) {
        LogUtils.printInterface(getClass().getName(),"match-team!matchUserInfo?accessToken="+accessToken);
        view.showWaitingDialog();
        RxUtil.subscriber(NetWork.getApi().getMatchDatiels(accessToken), new NetSilenceSubscriber<MatchAddUserResult>(view) {
            @Override
            public void onNext(MatchAddUserResult result) {
                LogUtils.printInterface(getClass().getName(),result.toString());
                if( result.getStatus() == 1){
                    view.MatchDatielsSuccess(result.getMatchuservo());
                }else if( result.getMsg().indexOf("您的参赛用名和城市信息不完整") > -1){
                    view.noMatchValue(result.getMsg());
                }
                else if( result.getMsg().indexOf("您添加少儿信息不完整") > -1) {
                    view.nojuvenileValue(result.getMsg());
                }else {
                    view.showErrorNotify(result.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // This override does not call the base handler. Only errors that
                // StringUtils.isErrorNetWork accepts raise the generic notice, and the dialog is
                // closed either way.
                if( StringUtils.isErrorNetWork(e.getMessage())){
                    view.showErrorNotify();
                }
                view.dismissWaitingDialog();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                view.dismissWaitingDialog();
            }
        });
    }

    @Override
    public void getQiniuToken() {
        LogUtils.printInterface(getClass().getName(),"qiniu!getToken");
        // Subscribes on io and main-thread schedulers directly rather than through RxUtil. This
        // method opens no dialog itself but closes one on completion or error.
        NetWork.getApi().getQiniuTokenNew()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSilenceSubscriber<TokenBean>(view) {
                    @Override
                    public void onCompleted() {
                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if( StringUtils.isErrorNetWork(e.getMessage())){
                            view.showErrorNotify();
                        }
                        LogUtils.e(getClass().getName(),e.getMessage());
                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onNext(TokenBean tokenBean) {
                        // A null token bean produces no callback, so the view never receives a
                        // token in that case.
                        if( tokenBean != null){
                            view.qiniuTokenResult(tokenBean.getToken());
                        }
                    }
                });
    }

    @Override
    public void uploadFile(String path, String token) {
        Log.i("qiniu", "Upload filePath:" + path);
        Log.i("qiniu", "Upload token: ***");
        view.showWaitingDialog();
        // A new UploadManager is built for each call. put receives a null key and null options, so
        // the stored key is read back from the response.
        UploadManager uploadManager = new UploadManager();
        uploadManager.put(path, null, token,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        if (info.isOK()) {
                            Log.i("qiniu", "Upload Success:" + res.toString());
                            try {
                                // The URL is the qiniuUrl prefix with the returned key appended
                                // directly and no separator added; a key of avatar123 follows the
                                // prefix's last character.
                                String url = TennisApplication.qiniuUrl + res.getString("key");
                                view.uploadFileResult(url);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                view.showErrorNotify("头像上传失败，请稍后再试！");
                            }
                        } else {
                            Log.i("qiniu", "Upload Fail:" + info.error);
                            view.showErrorNotify("头像上传失败，请稍后再试！");
                        }
                        Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + res);

                        // Runs after both branches, so the dialog closes on success and on failure
                        // alike.
                        view.dismissWaitingDialog();
                    }
                }, null);
    }



}
