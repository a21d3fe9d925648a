/*
 * Presenter for a course record detail screen. queryInfo loads one record by id and deleteRecord
 * removes it, each through a plain Rx Subscriber that runs the request on the IO scheduler and
 * delivers results on the Android main thread. Both open the view's waiting dialog first.
 * queryInfo closes it on the first response or error, while deleteRecord closes it on completion
 * or error. A null body, a non-success status or a failed request each end in showErrorNotify;
 * deleteRecord passes the server's message when a status is returned.
 */
package com.zenvara.tennis.coach.pressenter;

import com.zenvara.tennis.app.NetWork;
import com.zenvara.tennis.coach.bean.CurrilumRecordInfoBean;
import com.zenvara.tennis.coach.bean.NormalBean;
import com.zenvara.tennis.coach.interator.CurrilumRecordInfoInterator;
import com.zenvara.tennis.util.tool.LogUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CurrilunRecordInfoPressenter implements CurrilumRecordInfoInterator.Pressenter {

    CurrilumRecordInfoInterator.View view;

    public CurrilunRecordInfoPressenter(CurrilumRecordInfoInterator.View view) {
        this.view = view;
    }

    @Override
    public void queryInfo(String accessToken, String id) {
        view.showWaitingDialog();
        LogUtils.printInterface(getClass().getName(), "course-record!view?accessToken=***&id=" + id);
        NetWork.getApi()
                .queryPinBanCurrilumInfo(accessToken, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CurrilumRecordInfoBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any request error, network or otherwise, closes the dialog and shows the
                        // generic notice.
                        view.dismissWaitingDialog();
                        view.showErrorNotify();
                    }

                    @Override
                    public void onNext(CurrilumRecordInfoBean bean) {
                        view.dismissWaitingDialog();
                        if (bean != null){
                            // The record status is compared as the string "1"; a mismatch shows
                            // the generic notice, not the server's message.
                            if (bean.getStatus().equals("1")){
                                view.queryInfoSuccess(bean);
                            }else {
                                view.showErrorNotify();
                            }
                        }else {
                            view.showErrorNotify();
                        }
                    }
                });
    }

    @Override
    public void deleteRecord(String accessToken, String id) {
        view.showWaitingDialog();
        NetWork.getApi()
                .delPinBanCurrilumRecord(accessToken,id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NormalBean>() {
                    @Override
                    public void onCompleted() {
                        // The dialog closes on completion, which Rx delivers after onNext has
                        // already reported the result.
                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissWaitingDialog();
                        view.showErrorNotify();
                    }

                    @Override
                    public void onNext(NormalBean bean) {
                        if (bean != null) {
                            // Status is an int here, unlike the string status in queryInfo; 1
                            // means the record was deleted.
                            if (bean.getStatus() == 1) {
                                view.deleteRecordSuccess();
                            } else {
                                view.showErrorNotify(bean.getMsg());
                            }
                        } else {
                            view.showErrorNotify();
                        }
                    }
                });
    }
}
