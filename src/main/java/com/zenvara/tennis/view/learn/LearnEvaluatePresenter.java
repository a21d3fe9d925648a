/*
 * Connects the evaluation screen to ApiService: queryEvaluate fetches the appraisal record and
 * hands it to the view, and doSubmit posts the form map the activity builds. Both run the request
 * on RxJava's io scheduler, deliver results on the main thread, and wrap the request in the view's
 * waiting dialog, shown on subscription and dismissed on completion or error. Only failures whose
 * message StringUtils.isErrorNetWork accepts produce a notice.
 */
package com.zenvara.tennis.view.learn;

import com.zenvara.tennis.http.StringUtils;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.http.entity.LearnEvaluateResult;

import java.util.Map;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class LearnEvaluatePresenter implements LearnEvaluateContract.Presenter
{

    private LearnEvaluateContract.View view;

    private ApiService apiService;

    @Inject
    public LearnEvaluatePresenter(LearnEvaluateContract.View view, ApiService apiService)
    {
        this.view = view;
        this.apiService = apiService;
    }

    /**
     * id is the one the activity read from its intent. Status 1 passes getAppraisevo() to
     * queryEvaluateSuccess; any other status shows the result's msg.
     */
    @Override
    public void queryEvaluate(String accessToken, String id)
    {
        // subscribeOn keeps the request off the caller's thread, and observeOn puts every later
        // callback on the main thread, where the view is touched.
        apiService.queryLearnEvaluate(accessToken, id)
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
                        // In RxJava 1 this hook runs before the error callback as well as on
                        // completion, so a failed lookup also closes the dialog.
                        view.dismissWaitingDialog();
                    }
                })
                .subscribe(new Action1<LearnEvaluateResult>()
                {
                    @Override
                    public void call(LearnEvaluateResult appraiseResult)
                    {
                        if (appraiseResult.getStatus() == 1)
                        {
                            view.queryEvaluateSuccess(appraiseResult.getAppraisevo());
                        }
                        else
                        {
                            view.showErrorNotify(appraiseResult.getMsg());
                        }
                    }
                }, new Action1<Throwable>()
                        {
                            @Override
                            public void call(Throwable throwable)
                            {
                                // Failures that isErrorNetWork rejects end with no message once
                                // the dialog is gone.
                                if (StringUtils.isErrorNetWork(throwable.getMessage()))
                                {
                                    view.showErrorNotify();
                                }
                            }
                        }
                );
    }

    /**
     * The map is sent to submitLearnAppraise as given: accessToken, id, and one appraise.commentN
     * entry per checked option, with N from 1 to 6.
     */
    @Override
    public void doSubmit(Map<String, String> map)
    {
        apiService.submitLearnAppraise(map)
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
                                // any other error shows nothing after the dialog closes.
                                if (StringUtils.isErrorNetWork(throwable.getMessage()))
                                {
                                    view.showErrorNotify();
                                }
                            }
                        }
                );

    }
}
