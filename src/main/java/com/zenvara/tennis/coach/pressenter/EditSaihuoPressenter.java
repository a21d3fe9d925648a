/*
 * Presenter for editing a match's scores. querySmall loads the current scores of one match pairing
 * by id, and submitSmall sends new A and B totals plus a detailed scores string to be stored.
 * querySmall uses a plain Rx Subscriber on the IO scheduler, with results on the main thread.
 * submitSmall goes through RxUtil.subscriber with a NetSubscriber, against an API built for a
 * separate base address rather than the default one. Each method opens the waiting dialog and
 * closes it when a response or an error arrives.
 */
package com.zenvara.tennis.coach.pressenter;

import com.zenvara.tennis.app.NetWork;
import com.zenvara.tennis.coach.bean.MatchVsViewScoresBean;
import com.zenvara.tennis.coach.interator.EditSaiGuoInterator;
import com.zenvara.tennis.http.NetSubscriber;
import com.zenvara.tennis.http.StringUtils;
import com.zenvara.tennis.http.entity.Result;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.RxUtil;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EditSaihuoPressenter implements EditSaiGuoInterator.Presenter {

    EditSaiGuoInterator.View view;

    public EditSaihuoPressenter(EditSaiGuoInterator.View view) {
        this.view = view;
    }


    @Override
    public void querySmall(String accessToken, String id) {
        LogUtils.printInterface(getClass().getName(), "match-vs!viewScores?accessToken=***&id=" + id);
        view.showWaitingDialog();
        NetWork.getApi()
                .queryMatchVs(accessToken, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MatchVsViewScoresBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only errors recognised as network failures show a notice. The dialog is
                        // always closed and submitScoreFild is always called, so the view learns
                        // of the failure either way.
                        if (StringUtils.isErrorNetWork(e.getMessage())) {
                            view.showErrorNotify();
                        }
                        view.dismissWaitingDialog();
                        view.submitScoreFild();
                    }

                    @Override
                    public void onNext(MatchVsViewScoresBean bean) {
                        view.dismissWaitingDialog();
                        // A null bean only closes the dialog; neither success nor submitScoreFild
                        // is reported.
                        if (bean != null) {
                            if (bean.getStatus().equals("1")) {
                                view.querySmallSuccess(bean);
                            } else {
                                // A status other than "1" calls submitScoreFild before showing the
                                // server's message.
                                view.submitScoreFild();
                                view.showErrorNotify(bean.getMsg());
                            }
                        }

                    }
                });
    }

    @Override
    public void submitSmall(String accessToken, String id, String aScore, String bScore, String scores) {
        view.showWaitingDialog();
        LogUtils.e(getClass().getName(), "https://scores.example/match-vs!updateScoreByExecutive?accessToken=***&id=" + id + "&aScore="
                + aScore + "&bScore=" + bScore + "&scores=" + scores);
        // Passing an explicit base address to NetWork.getApi sends this request to a different
        // host from the other calls in this file.
        RxUtil.subscriber(NetWork.getApi("https://scores.example/").submitReplaceMatchScore(accessToken, id, aScore, bScore, scores),
                new NetSubscriber<Result>(view) {
                    @Override
                    public void onNext(Result result) {
                        view.dismissWaitingDialog();
                        if (result.getStatus() == 1) {
                            view.submitScoreSuccess();
                        } else {
                            view.showErrorNotify(result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first, then a notice appears if the message is a
                        // network error, and then the dialog closes.
                        super.onError(e);
                        if (StringUtils.isErrorNetWork(e.getMessage())) {
                            view.showErrorNotify();
                        }
                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                });

    }
}
