/*
 * Runs the network work behind coach authentication: venue search, upload token fetch, file upload
 * to Qiniu storage, form submission and loading the coach's existing record. Each method starts
 * one request and answers through the single view it was built with, sending results to a matching
 * success callback and failures to showErrorNotify. submit, uploadFile and queryCoach open a
 * waiting dialog first and close it when the request ends. queryVenus and getQiniuToken open no
 * dialog. The upload reads the stored key from the storage reply and prefixes it with
 * TennisApplication.qiniuUrl before handing the URL to the view.
 */
package com.zenvara.tennis.coach.pressenter;

import com.zenvara.tennis.app.NetWork;
import com.zenvara.tennis.app.TennisApplication;
import com.zenvara.tennis.coach.bean.QueryCoachBean;
import com.zenvara.tennis.coach.bean.TokenBean;
import com.zenvara.tennis.coach.interator.AddCotchInterator;
import com.zenvara.tennis.http.NetSilenceSubscriber;
import com.zenvara.tennis.http.NetSubscriber;
import com.zenvara.tennis.http.StringUtils;
import com.zenvara.tennis.http.entity.MatchVenuesResult;
import com.zenvara.tennis.http.entity.Result;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.RxUtil;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * description 教练认证
 */

public class AddCoachPressenter implements AddCotchInterator.Presenter {
    /**
     * The view that receives every callback; it is also passed to each subscriber's constructor.
     */
    AddCotchInterator.View view;

    public AddCoachPressenter(AddCotchInterator.View view) {
        this.view = view;
    }

    @Override
    public void queryVenus(final String query, final String cityId) {
        LogUtils.printInterface(this.getClass().getName(), "venues!search?query.cityId=" + cityId);

        // Requests the venue list for cityId with a fixed second argument of 1. onCompleted and
        // onError are not overridden, so they are left to NetSilenceSubscriber.
        RxUtil.subscriber(NetWork.getApi().queryVenuesList(cityId, 1), new NetSilenceSubscriber<MatchVenuesResult>(view) {
            @Override
            public void onNext(MatchVenuesResult matchVenuesResult) {
                // A status equal to the string "1" passes the venue list on; any other status
                // shows the server's message.
                if (matchVenuesResult.getStatus().equals("1")) {
                    view.queryVenusSuccess(matchVenuesResult.getVenuesVos());
                } else {
                    view.showErrorNotify( matchVenuesResult.getMsg());
                }
            }
        });
    }

    @Override
    public void submit(Map<String, String> map) {
        // The dialog opens before the request, and both onCompleted and onError close it.
        view.showWaitingDialog();
        // The log line appends the form fields through StringUtils.splicinginterface.
        LogUtils.printInterface(this.getClass().getName(), "identify!coach" + StringUtils.splicinginterface(map));

        // The request runs on an IO thread and its callbacks run on the Android main thread, so
        // the view can be touched directly.
        NetWork.getApi().coachAuthentication(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<Result>(view) {
                    @Override
                    public void onCompleted() {
                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // RxJava does not call onCompleted after onError, so the dialog must also
                        // be closed on this path.
                        LogUtils.e(this.getClass().getName(), "submit    onError" + e.getMessage());
                        view.showErrorNotify();
                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onNext(Result normalBean) {
                        // Statuses -5 and 1 both count as success. Any other status produces no
                        // view callback, and the dialog still closes in onCompleted.
                        if (normalBean.getStatus() == -5||normalBean.getStatus() == 1) {
                            view.submitSuccess();
                        }
                    }
                });
    }

    @Override
    public void getQiniuToken() {
        LogUtils.printInterface(this.getClass().getName(), "qiniu!getToken");

        // The token fetch shows no waiting dialog, and its onCompleted does nothing.
        NetWork.getApi().getQiniuTokenNew()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSilenceSubscriber<TokenBean>(view) {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only errors whose message StringUtils.isErrorNetWork flags are shown;
                        // other errors are dropped without notice.
                        if (StringUtils.isErrorNetWork(e.getMessage())) {
                            view.showErrorNotify();
                        }

                    }

                    @Override
                    public void onNext(TokenBean TokenNean) {
                        // The token reaches the view only when the status is "1".
                        if (TokenNean.getStatus().equals("1")) {
                            view.qiniuTokenResult(TokenNean.getToken());
                        }

                    }
                });
    }

    @Override
    public void uploadFile(String filePath, String token) {

        LogUtils.e("qiniu", "Upload filePath:" + filePath);
        // The token is masked in the log, so the log shows only whether it is null.
        LogUtils.e("qiniu", "Upload token:" + (token == null ? null : "***"));
        view.showWaitingDialog();
        UploadManager uploadManager = new UploadManager();
        // A new UploadManager is built on each call. put sends the file with a null key and no
        // upload options, and the stored key is read back from the reply.
        uploadManager.put(filePath, null, token,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        if (info.isOK()) {
                            LogUtils.e("qiniu", "Upload Success:" + res.toString());
                            try {
                                // For example, a reply key of k1 gives the URL qiniuUrl followed
                                // by k1.
                                String url = TennisApplication.qiniuUrl + res.getString("key");
                                view.uploadFileResult(url);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                view.showErrorNotify( "头像上传失败，请稍后再试！");
                            }
                        } else {
                            LogUtils.e("qiniu", "Upload Fail:" + info.error);
                            view.showErrorNotify( "头像上传失败，请稍后再试！");
                        }
                        // This runs after both branches, and string concatenation prints null for
                        // a missing reply instead of throwing.
                        LogUtils.e("qiniu", key + ",\r\n " + info + ",\r\n " + res);
                        // Closing the dialog here covers success, failure and the caught JSON
                        // error.
                        view.dismissWaitingDialog();

                    }
                }, null);

    }

    @Override
    public void queryCoach(String accessToken) {
        view.showWaitingDialog();
        // The access token is masked in the log.
        LogUtils.printInterface(this.getClass().getName(), "identify!view?accessToken=" + (accessToken == null ? null : "***"));

        NetWork.getApi().queryCoach(accessToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSilenceSubscriber<QueryCoachBean>(view) {
                    @Override
                    public void onCompleted() {
                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {

                        // As in getQiniuToken, only network-type errors are shown, but here the
                        // dialog closes on every error.
                        if (StringUtils.isErrorNetWork(e.getMessage())) {
                            view.showErrorNotify();
                        }
                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onNext(QueryCoachBean bean) {
                        // The whole bean goes to the view, and only on status "1"; any other
                        // status shows nothing.
                        if (bean.getStatus().equals("1")) {
                            view.queryCoachSuccess(bean);
                        }
                    }
                });
    }
}
