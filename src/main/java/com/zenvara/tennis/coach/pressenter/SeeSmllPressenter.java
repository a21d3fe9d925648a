/*
 * Fetches the scores of one match pairing for the view using a plain RxJava Subscriber. The
 * request runs on the io scheduler and is observed on the Android main thread. The waiting dialog
 * opens before the request and closes on completion or error. Status "1" passes the whole bean to
 * the view, another status shows the server message, and a null bean shows the generic error.
 */
package com.zenvara.tennis.coach.pressenter;

import com.zenvara.tennis.app.NetWork;
import com.zenvara.tennis.coach.bean.MatchVsViewScoresBean;
import com.zenvara.tennis.coach.interator.SeeSmallInterator;
import com.zenvara.tennis.http.StringUtils;
import com.zenvara.tennis.util.tool.LogUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SeeSmllPressenter implements SeeSmallInterator.Presenter {


    SeeSmallInterator.View view;

    public SeeSmllPressenter(SeeSmallInterator.View view) {
        this.view = view;
    }

    @Override
    public void querySmall(String accessToken, String id) {

        // The token is replaced by asterisks in the log line, and only the id is printed.
        LogUtils.printInterface(getClass().getName(), "match-vs!viewScores?accessToken=***&id=" + id);
        view.showWaitingDialog();
        NetWork.getApi().queryMatchVs(accessToken, id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe
                        (
                                new Subscriber<MatchVsViewScoresBean>() {
                                    @Override
                                    public void onCompleted() {
                                        view.dismissWaitingDialog();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // A failure is shown to the user only when
                                        // StringUtils.isErrorNetWork accepts its message.
                                        // Otherwise the error is not reported, and the dialog is
                                        // still dismissed.
                                        if (StringUtils.isErrorNetWork(e.getMessage())) {
                                            view.showErrorNotify();
                                        }

                                        view.dismissWaitingDialog();
                                    }

                                    @Override
                                    public void onNext(MatchVsViewScoresBean matchDetailResult) {
                                        // This check guards getStatus against a null bean. A null
                                        // bean takes the generic error path.
                                        if (matchDetailResult != null) {
                                            if (matchDetailResult.getStatus().equals("1")) {
                                                view.querySmallSuccess(matchDetailResult);
                                            } else {
                                                view.showErrorNotify(matchDetailResult.getMsg());
                                            }
                                        } else {
                                            view.showErrorNotify();
                                        }
                                    }
                                });
    }
}
