/*
 * Fetches the detail records behind learning screens (a joined class, a join or group order, a
 * course record, a group class) and cancels a join, reporting results to a
 * LearnDetailContract.View. Every method builds the same chain: call ApiService, run the request
 * on RxJava's io scheduler, deliver on the Android main thread, show the view's waiting dialog on
 * subscription and dismiss it on termination. For the four query methods, a result whose status is
 * 1 goes to a view success method, and any other status shows the server's msg. A failed request
 * shows a generic notice only when StringUtils.isErrorNetWork accepts its message. The view and
 * ApiService are fixed at construction and shared by all calls, and no per-request state is kept,
 * so calls may overlap, each showing and dismissing the dialog itself.
 */
package com.zenvara.tennis.view.learn;

import com.zenvara.tennis.http.StringUtils;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.http.entity.LearnCourseDetailResult;
import com.zenvara.tennis.http.entity.LearnGroupDetailResult;
import com.zenvara.tennis.http.entity.LearnGroupOrderInfoResult;
import com.zenvara.tennis.http.entity.LearnJoinDetailResult;
import com.zenvara.tennis.http.entity.LearnJoinOrderInfoResult;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class LearnDetailPresenter implements LearnDetailContract.Presenter
{

    /**
     * Receiver of every callback; apart from the doOnSubscribe hooks, it is only touched from
     * callbacks that observeOn has moved to the main thread.
     */
    private LearnDetailContract.View view;

    /**
     * Source of every request Observable; this class neither caches nor retries what it returns.
     */
    private ApiService apiService;

    /**
     * Dagger builds the presenter through this constructor (see LearnDetailPresenter_Factory),
     * passing the screen's view and an ApiService.
     */
    @Inject
    public LearnDetailPresenter(LearnDetailContract.View view, ApiService apiService)
    {
        this.view = view;
        this.apiService = apiService;
    }

    /**
     * Fetches a joined class by id; status 1 hands getSplicingclassvo() to
     * queryJoinDetailInfoSuccess, and anything else shows the result's msg.
     */
    @Override
    public void queryJoinDetailInfo(String accessToken, String id)
    {
        // subscribeOn moves the network call to the io scheduler; observeOn brings every later
        // step, including doOnTerminate and both subscriber actions, back to the main thread,
        // where the view may be touched.
        apiService.queryJoinDetailInfo(accessToken, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0()
                {
                    @Override
                    public void call()
                    {
                        // Because this hook sits below subscribeOn, RxJava 1 runs it on the thread
                        // that calls this method, before the request is sent.
                        view.showWaitingDialog();
                    }
                })
                .doOnTerminate(new Action0()
                {
                    @Override
                    public void call()
                    {
                        // Fires on completion and on error, before the
                        // subscriber's error callback, so the dialog closes whether the request
                        // succeeds or fails.
                        view.dismissWaitingDialog();
                    }
                })
                .subscribe(new Action1<LearnJoinDetailResult>()
                {
                    @Override
                    public void call(LearnJoinDetailResult joinDetailResult)
                    {
                        // Status 1 is the only value treated as success; for example, a body with
                        // status 0 and a msg shows that msg instead of calling the success method.
                        if (joinDetailResult.getStatus() == 1)
                        {
                            view.queryJoinDetailInfoSuccess(joinDetailResult.getSplicingclassvo());
                        }
                        else
                        {
                            view.showErrorNotify(joinDetailResult.getMsg());
                        }
                    }
                }, new Action1<Throwable>()
                        {
                            @Override
                            public void call(Throwable throwable)
                            {
                                // Only errors whose message StringUtils.isErrorNetWork accepts get
                                // the no-argument notice; any other failure ends with the dialog
                                // dismissed and nothing shown.
                                if (StringUtils.isErrorNetWork(throwable.getMessage()))
                                {
                                    view.showErrorNotify();
                                }
                            }
                        }
                );
    }

    /**
     * type picks the endpoint: 1 queries a join order and 2 queries a group order. Any other value
     * sends no request and shows nothing, not even the waiting dialog. Both branches report
     * through queryOrderDetailSuccess, so the view receives a different object depending on type.
     */
    @Override
    public void queryOrderDetailInfo(String accessToken, String id, int type)
    {
        if (type == 1)
        {
            apiService.queryJoinOrderInfo(accessToken, id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(new Action0()
                    {
                        @Override
                        public void call()
                        {
                            view.showWaitingDialog();
                        }
                    })
                    .doOnTerminate(new Action0()
                    {
                        @Override
                        public void call()
                        {
                            // Runs on completion and on error alike, so a failed order lookup also
                            // closes the dialog.
                            view.dismissWaitingDialog();
                        }
                    })
                    .subscribe(new Action1<LearnJoinOrderInfoResult>()
                    {
                        @Override
                        public void call(LearnJoinOrderInfoResult orderInfoResult)
                        {
                            if (orderInfoResult.getStatus() == 1)
                            {
                                // Join orders deliver getSplicingordervo().
                                view.queryOrderDetailSuccess(orderInfoResult.getSplicingordervo());
                            }
                            else
                            {
                                view.showErrorNotify(orderInfoResult.getMsg());
                            }
                        }
                    }, new Action1<Throwable>()
                            {
                                @Override
                                public void call(Throwable throwable)
                                {
                                    if (StringUtils.isErrorNetWork(throwable.getMessage()))
                                    {
                                        view.showErrorNotify();
                                    }
                                }
                            }
                    );
        }
        else if (type == 2)
        {
            apiService.queryGroupOrderInfo(accessToken, id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(new Action0()
                    {
                        @Override
                        public void call()
                        {
                            view.showWaitingDialog();
                        }
                    })
                    .doOnTerminate(new Action0()
                    {
                        @Override
                        public void call()
                        {
                            view.dismissWaitingDialog();
                        }
                    })
                    .subscribe(new Action1<LearnGroupOrderInfoResult>()
                    {
                        @Override
                        public void call(LearnGroupOrderInfoResult groupOrderInfoResult)
                        {
                            if (groupOrderInfoResult.getStatus() == 1)
                            {
                                // Group orders deliver getInviteordervo() to the same view method
                                // that the join branch uses.
                                view.queryOrderDetailSuccess(groupOrderInfoResult.getInviteordervo());
                            }
                            else
                            {
                                view.showErrorNotify(groupOrderInfoResult.getMsg());
                            }
                        }
                    }, new Action1<Throwable>()
                            {
                                @Override
                                public void call(Throwable throwable)
                                {
                                    if (StringUtils.isErrorNetWork(throwable.getMessage()))
                                    {
                                        view.showErrorNotify();
                                    }
                                }
                            }
                    );
        }
    }

    /**
     * Fetches a course record by id; status 1 passes getCourserecordvo() to
     * queryCourseDetailInfoSuccess, and other statuses show the result's msg.
     */
    @Override
    public void queryCourseDetailInfo(String accessToken, String id)
    {
        apiService.queryCourseDetailInfo(accessToken, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0()
                {
                    @Override
                    public void call()
                    {
                        view.showWaitingDialog();
                    }
                })
                .doOnTerminate(new Action0()
                {
                    @Override
                    public void call()
                    {
                        view.dismissWaitingDialog();
                    }
                })
                .subscribe(new Action1<LearnCourseDetailResult>()
                {
                    @Override
                    public void call(LearnCourseDetailResult courseDetailResult)
                    {
                        if (courseDetailResult.getStatus() == 1)
                        {
                            view.queryCourseDetailInfoSuccess(courseDetailResult.getCourserecordvo());
                        }
                        else
                        {
                            view.showErrorNotify(courseDetailResult.getMsg());
                        }
                    }
                }, new Action1<Throwable>()
                        {
                            @Override
                            public void call(Throwable throwable)
                            {
                                if (StringUtils.isErrorNetWork(throwable.getMessage()))
                                {
                                    view.showErrorNotify();
                                }
                            }
                        }
                );
    }

    /**
     * Fetches a group class by id; status 1 passes getInviteclassvo() to
     * queryGroupDetailInfoSuccess, and other statuses show the result's msg.
     */
    @Override
    public void queryGroupDetailInfo(String accessToken, String id)
    {
        apiService.queryGroupDetailInfo(accessToken, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0()
                {
                    @Override
                    public void call()
                    {
                        view.showWaitingDialog();
                    }
                })
                .doOnTerminate(new Action0()
                {
                    @Override
                    public void call()
                    {
                        view.dismissWaitingDialog();
                    }
                })
                .subscribe(new Action1<LearnGroupDetailResult>()
                {
                    @Override
                    public void call(LearnGroupDetailResult groupDetailResult)
                    {
                        if (groupDetailResult.getStatus() == 1)
                        {
                            // The group class record comes from getInviteclassvo(), which
                            // parallels getInviteordervo() in the group order branch.
                            view.queryGroupDetailInfoSuccess(groupDetailResult.getInviteclassvo());
                        }
                        else
                        {
                            view.showErrorNotify(groupDetailResult.getMsg());
                        }
                    }
                }, new Action1<Throwable>()
                        {
                            @Override
                            public void call(Throwable throwable)
                            {
                                if (StringUtils.isErrorNetWork(throwable.getMessage()))
                                {
                                    view.showErrorNotify();
                                }
                            }
                        }
                );
    }

    /**
     * Sends the cancel request for the joined course with this id. The response arrives as a plain
     * String rather than a result entity with a status field.
     */
    @Override
    public void cancelJoin(String accessToken, String id)
    {
        apiService.cancelJoinCourse(accessToken, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0()
                {
                    @Override
                    public void call()
                    {
                        view.showWaitingDialog();
                    }
                })
                .doOnTerminate(new Action0()
                {
                    @Override
                    public void call()
                    {
                        view.dismissWaitingDialog();
                    }
                })
                .subscribe(new Action1<String>()
                {
                    @Override
                    public void call(String string)
                    {
                    }
                }, new Action1<Throwable>()
                        {
                            @Override
                            public void call(Throwable throwable)
                            {
                                // A failure that isErrorNetWork accepts shows the generic notice;
                                // either way doOnTerminate has already dismissed the dialog.
                                if (StringUtils.isErrorNetWork(throwable.getMessage()))
                                {
                                    view.showErrorNotify();
                                }
                            }
                        }
                );
    }
}
