/*
 * Fetches pages of joined courses or group classes from ApiService and deletes records of either
 * kind. Each request runs on the IO scheduler and delivers on the Android main thread, so every
 * view call happens on the UI thread. Whether a request succeeds or fails, doOnTerminate dismisses
 * the waiting dialog and calls queryFinish. This gives the view one place to stop its loading
 * indicators.
 */
package com.zenvara.tennis.view.me;

import com.zenvara.tennis.http.StringUtils;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.http.entity.MyLearnGroupResult;
import com.zenvara.tennis.http.entity.MyLearnJoinResult;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MyLearnPresenter implements MyLearnContract.Presenter {
    private MyLearnContract.View view;

    private ApiService apiService;

    @Inject
    public MyLearnPresenter(MyLearnContract.View view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    /**
     * Type 1 queries joined courses and type 2 queries group classes, passing courseNature and
     * page through. Any other type sends no request, so neither queryFinish nor any other callback
     * fires.
     */
    @Override
    public void queryList(String token, int type, int courseNature, int page) {
        if (type == 1) {
            apiService.queryMyJoinCourseList(token, courseNature, page)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                        }
                    })
                    .doOnTerminate(new Action0() {
                        @Override
                        public void call() {
                            // Runs after either onCompleted or onError, so the dialog is dismissed
                            // and the list is told to finish loading on both paths.
                            view.dismissWaitingDialog();
                            view.queryFinish();
                        }
                    })
                    .subscribe(new Action1<MyLearnJoinResult>() {
                        @Override
                        public void call(MyLearnJoinResult result) {
                            // Status 1 counts as success. The requested page is passed back with
                            // the server's total page count, so page 2 of 5 gives
                            // querySuccess(result, 2, 5). Any other status shows the server's
                            // message.
                            if (result.getStatus() == 1) {
                                view.querySuccess(result, page, result.getTotalPage());
                            } else {
                                view.showErrorNotify(result.getMsg());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // Only failures whose message StringUtils.isErrorNetWork accepts are
                            // shown. Any other error ends silently apart from the terminate step.
                            if (StringUtils.isErrorNetWork(throwable.getMessage())) {
                                view.showErrorNotify();
                            }
                        }
                    });

        } else if (type == 2) {
            // Same pipeline as the join query, but the response is parsed as a group result.
            apiService.queryMyGroupClassList(token, courseNature, page)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                        }
                    })
                    .doOnTerminate(new Action0() {
                        @Override
                        public void call() {
                            view.dismissWaitingDialog();
                            view.queryFinish();
                        }
                    })
                    .subscribe(new Action1<MyLearnGroupResult>() {
                        @Override
                        public void call(MyLearnGroupResult result) {
                            if (result.getStatus() == 1) {
                                view.querySuccess(result, page, result.getTotalPage());
                            } else {
                                view.showErrorNotify(result.getMsg());
                            }

                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            if (StringUtils.isErrorNetWork(throwable.getMessage())) {
                                view.showErrorNotify();
                            }
                        }
                    });

        }
    }

    /**
     * 删除我学到球的报名的记录
     *
     * @param token   token
     * @param orderId 报名id
     */
    @Override
    public void deleteJoinOrder(String token, String orderId) {
        // The response string is not inspected. The view learns that the request has ended only
        // through queryFinish in doOnTerminate.
        apiService.deleteLearnJoinOrder(token, orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Every error is reported here, whereas deleteGroupOrder reports only
                        // network errors.
                        view.showErrorNotify();
                    }
                })
                .doOnTerminate(new Action0() {
                    @Override
                    public void call() {
                        view.dismissWaitingDialog();
                        view.queryFinish();
                    }
                })
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String result) {
                    }
                }, new Action1<Throwable>() {
                    // An error consumer is still required, because without one RxJava 1 throws
                    // OnErrorNotImplementedException when the request fails.
                    @Override
                    public void call(Throwable throwable) {
                        // already reported in doOnError
                    }
                });

    }

    /**
     * 删除我学到球的参团的记录
     *
     * @param token   token
     * @param orderId 参团id
     */
    @Override
    public void deleteGroupOrder(String token, String orderId) {
        apiService.deleteLearnGroupOrder(token, orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Only network-type errors reach the user; other errors are dropped.
                        if (StringUtils.isErrorNetWork(throwable.getMessage())) {
                            view.showErrorNotify();
                        }
                    }
                })
                .doOnTerminate(new Action0() {
                    @Override
                    public void call() {
                        view.dismissWaitingDialog();
                        view.queryFinish();
                    }
                })
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String result) {
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // already reported in doOnError
                    }
                });
    }
}
