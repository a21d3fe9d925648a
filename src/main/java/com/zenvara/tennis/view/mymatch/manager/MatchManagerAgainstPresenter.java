/*
 * Drives the match-management fixture screen: each method fires one network request through
 * RxUtil.subscriber and reports the outcome to the single View given at construction. Every
 * request here is built from NetWork.getApi(). The three query methods share one rule: a status of
 * 1 hands the fixture list to queryAgainstSuccess, and any other status calls noData. The write
 * methods (court number, finishing a match, adding a schedule) report success through their own
 * View callbacks and otherwise show the server's message. A waiting dialog is shown before every
 * request except submitCourt and is taken down from the subscriber callbacks.
 */
package com.zenvara.tennis.view.mymatch.manager;

import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.tennis.app.NetWork;
import com.zenvara.tennis.http.NetSilenceSubscriber;
import com.zenvara.tennis.http.NetSubscriber;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.http.entity.MatchAgainstResult;
import com.zenvara.tennis.http.entity.Result;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.RxUtil;

import javax.inject.Inject;

/**
 * 比赛管理-对阵信息中介者
 */
public class MatchManagerAgainstPresenter implements MatchManagerAgainstContract.Presenter {
    /**
     * Filled in by field injection after the constructor returns, so it is still null while the
     * constructor runs.
     */
    @Inject
    ApiService apiService;
    /**
     * The one view that every callback in this class reports to; set in the constructor and never
     * reassigned here.
     */
    MatchManagerAgainstContract.View mView;

    /**
     * Receives the view bound by MatchManagerAgainstPresenterModule, which ties this presenter to
     * the screen that built that module.
     */
    @Inject
    public MatchManagerAgainstPresenter(MatchManagerAgainstContract.View mView) {
        this.mView = mView;
    }

    /**
     * Loads the fixtures of a match the user created. When ESStrUtil.isEmpty reports the token or
     * the id as empty, an empty string is sent in its place.
     */
    @Override
    public void queryMatchAgainstMyCreat(String accessToken, String matchId) {
        mView.showWaitingDialog();
        // The logged query masks the token as *** and shows only matchId.
        LogUtils.printInterface(getClass().getName(),"match-schedule!executiveList?accessToken=***&matchId="+matchId);
        RxUtil.subscriber(
                NetWork.getApi().queryMatchAgainstMyCreat(ESStrUtil.isEmpty(accessToken) ? "" : accessToken, ESStrUtil.isEmpty(matchId) ? "" : matchId)
                , new NetSilenceSubscriber<MatchAgainstResult>(mView) {
                    @Override
                    public void onNext(MatchAgainstResult result) {
                        // The dialog is dismissed here and again in onCompleted, so a normal
                        // response gives the view two dismiss calls.
                        mView.dismissWaitingDialog();
                        // Status 1 means success; any other value, for example 0, shows the empty
                        // state rather than an error message.
                        if (result.getStatus() == 1) {
                            mView.queryAgainstSuccess(result.getMatchScheduleSearchVos());
                        } else {
                            mView.noData();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // Dismisses before delegating to the base subscriber, the reverse of the
                        // order used in the other two queries.
                        mView.dismissWaitingDialog();
                        super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.dismissWaitingDialog();
                        super.onError(e);
                    }
                }
        );
    }

    /**
     * Same flow as queryMatchAgainstMyCreat but for matches the user joined. Token and id go to
     * the API unchanged, with no empty-string substitution, and the log line carries no query.
     */
    @Override
    public void queryMatchAgainstMyJoin(String accessToken, String matchId) {
        mView.showWaitingDialog();
        LogUtils.printInterface(getClass().getName(),"");
        RxUtil.subscriber(
                NetWork.getApi().queryMatchAgainstMyJoin(accessToken, matchId)
                , new NetSilenceSubscriber<MatchAgainstResult>(mView) {
                    @Override
                    public void onNext(MatchAgainstResult result) {
                        mView.dismissWaitingDialog();
                        if (result.getStatus() == 1) {
                            mView.queryAgainstSuccess(result.getMatchScheduleSearchVos());
                        } else {
                            mView.noData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Here the base error handling runs before the dialog is dismissed.
                        super.onError(e);
                        mView.dismissWaitingDialog();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        mView.dismissWaitingDialog();
                    }
                }
        );
    }

    /**
     * 查询对阵信息
     *
     * @param matchId 比赛ID
     */
    @Override
    public void queryMatchAgainst(String matchId) {
        mView.showWaitingDialog();
        // Needs only the match id and no token; the log shows the list query with that id.
        LogUtils.printInterface(getClass().getName(),"match-schedule!list?query.matchId="+matchId);
        RxUtil.subscriber(
                NetWork.getApi().queryMatchAgainst(matchId)
                , new NetSilenceSubscriber<MatchAgainstResult>(mView) {
                    @Override
                    public void onNext(MatchAgainstResult result) {
                        mView.dismissWaitingDialog();
                        if (result.getStatus() == 1) {
                            mView.queryAgainstSuccess(result.getMatchScheduleSearchVos());
                        } else {
                            mView.noData();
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
                }
        );
    }

    /**
     * Saves a court number for one fixture without a waiting dialog. Status 1 calls
     * submitCourtSuccess; any other status shows the server message through showErrorNotify.
     */
    @Override
    public void submitCourt(String accessToken, String id, String courtSn) {
        LogUtils.printInterface(getClass().getName(),"match-vs!updateCourtSn?accessToken=***&id="+id+"&matchVs.courtSn="+courtSn);
        RxUtil.subscriber(NetWork.getApi().submitCourt(accessToken, id, courtSn), new NetSubscriber<Result>(mView) {
            @Override
            public void onNext(Result result) {
                if (result.getStatus() != 1) {
                    mView.showErrorNotify(result.getMsg());
                } else {
                    mView.submitCourtSuccess();
                }
            }
        });
    }

    /**
     * 结束比赛
     *
     * @param accessToken 用户凭证
     * @param id          比赛ID
     * @param type        3调用同分结束接口、4调用全部比赛结束接口
     */
    @Override
    public void finishMatch(String accessToken, String id, int type) {
        mView.showWaitingDialog();
        // Only types 3 and 4 send a request. On success the view gets 1 for type 3 and 2 for type
        // 4, so the code it receives differs from the type it passed in.
        if (type == 3) {
            RxUtil.subscriber(NetWork.getApi().matchTongFenFinish(accessToken, id), new NetSubscriber<Result>(mView) {
                @Override
                public void onNext(Result result) {
                    mView.dismissWaitingDialog();
                    if (result.getStatus() == 1) {
                        mView.finishMatchSuccess(1);
                    } else
                        mView.showErrorNotify(result.getMsg());
                }

                // Does not call super.onError, so the base subscriber's error handling is replaced
                // by this log line and the notification below.
                @Override
                public void onError(Throwable e) {
                    LogUtils.e(getClass().getName(), e.getMessage());
                    // The generic notification appears for any failure.
                    mView.showErrorNotify();

                    mView.dismissWaitingDialog();
                }

                // Also skips super.onCompleted and only takes the dialog down.
                @Override
                public void onCompleted() {
                    mView.dismissWaitingDialog();
                }
            });
        } else if (type == 4) {
            // Only the type 4 path logs its request, with the token masked.
            LogUtils.printInterface(getClass().getName(),"match!stopAllMatch?accessToken=***&id="+id);
            // This subscriber overrides only onNext, so it dismisses the dialog when a response
            // arrives and leaves errors and completion to the base class.
            RxUtil.subscriber(NetWork.getApi().matchFinish(accessToken, id), new NetSubscriber<Result>(mView) {
                @Override
                public void onNext(Result result) {
                    mView.dismissWaitingDialog();
                    if (result.getStatus() == 1) {
                        mView.finishMatchSuccess(2);
                    } else
                        mView.showErrorNotify(result.getMsg());
                }
            });
        }
    }

    @Override
    public void addMatchSchedule(String accessToken, String matchId, String time) {
        mView.showWaitingDialog();
        RxUtil.subscriber(NetWork.getApi().addMatchSchedule(accessToken, matchId, time), new NetSubscriber<Result>(mView) {
            // The dialog stays up through onNext and is taken down in onError or onCompleted, once
            // the stream has ended.
            @Override
            public void onNext(Result result) {
                if (result.getStatus() == 1) {
                    mView.addMatchScheduleSuccess();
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
}
