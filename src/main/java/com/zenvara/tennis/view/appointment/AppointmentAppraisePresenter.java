/*
 * Sends the three appraisal requests and reports their results to the view. Each method shows a
 * waiting dialog and subscribes to an ApiService observable on an io thread, with callbacks on the
 * Android main thread. onNext treats a null NetModule.getReqApiErr result as success and otherwise
 * shows the returned message. onCompleted and onError both close the dialog, and only errors that
 * StringUtils.isErrorNetWork recognises get the generic notice. Only queryStudent parses the body,
 * into AppointmentStudentResult. The two submit methods just signal success.
 */
package com.zenvara.tennis.view.appointment;

import com.zenvara.tennis.di.modules.NetModule;
import com.zenvara.tennis.http.StringUtils;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.http.entity.AppointmentStudentResult;
import com.zenvara.tennis.util.tool.LogUtils;
import com.google.gson.Gson;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 描述：约球评价的P层<br>
 */
public class AppointmentAppraisePresenter implements AppointmentAppraiseContract.Presenter {

    private AppointmentAppraiseContract.View view;
    private ApiService apiService;

    @Inject
    public AppointmentAppraisePresenter(AppointmentAppraiseContract.View view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    @Override
    public void releaseAppraise(String token, String orderId, String ids) {
        // The dialog is opened before subscribing and is closed only by onCompleted or onError, so
        // it stays up until the observable terminates.
        view.showWaitingDialog();
        apiService.releaseAppraise(token,orderId,ids)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Non-network errors close the dialog without telling the user anything.
                        if (StringUtils.isErrorNetWork(e.getMessage())) {
                            view.showErrorNotify();
                        }
                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onNext(String response) {
                        String errMsg = NetModule.getReqApiErr(response);
                        if(errMsg==null){
                            // The response body is ignored apart from the error check; success is
                            // only signalled to the view.
                            view.releaseAppraiseSuccess();
                        }else{
                            view.showErrorNotify(errMsg);
                        }
                    }
                });
    }

    @Override
    public void joinAppraise(String token, String AppointmentOrderId, String ids) {
        view.showWaitingDialog();
        // The token is written as *** in the log line so it is not printed; only the ids appear in
        // clear.
        LogUtils.printInterface(getClass().getName(), "appointment-order!appraise?accessToken=***&id="+AppointmentOrderId+"&ids="+ids);
        apiService.joinAppraise(token,AppointmentOrderId,ids)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (StringUtils.isErrorNetWork(e.getMessage())) {
                            view.showErrorNotify();
                        }
                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onNext(String response) {
                        String errMsg = NetModule.getReqApiErr(response);
                        if(errMsg==null){
                            view.joinAppraiseSuccess();
                        }else{
                            view.showErrorNotify(errMsg);
                        }
                    }
                });

    }

    @Override
    public void queryStudent(String token, String orderId) {
        view.showWaitingDialog();
        // Logs the request path with the token masked; the same order id is then sent with the
        // real token.
        LogUtils.printInterface(getClass().getName(), "appointment!getUsers?accessToken=***&id="+orderId);
        apiService.getAppointmentUsers(token,orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (StringUtils.isErrorNetWork(e.getMessage())) {
                            view.showErrorNotify();
                        }
                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onNext(String response) {
                        String errMsg = NetModule.getReqApiErr(response);
                        if(errMsg==null){
                            // The body is parsed only after the error check passes, with a new
                            // Gson instance for each response.
                            AppointmentStudentResult result = new Gson().fromJson(response, AppointmentStudentResult.class);
                            // The returned list goes straight to the view, which copies it into
                            // the adapter's backing list.
                            view.queryStudentSuccess(result.getUservos());
                        }else{
                            view.showErrorNotify(errMsg);
                        }
                    }
                });
    }
}
