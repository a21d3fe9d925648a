/*
 * Loads an order's item list and submits a help request for that order, reporting the outcome to
 * LookVenuesContract.View. Both methods show the waiting dialog, subscribe to the ApiService call
 * on the io scheduler, and receive the reply on the Android main thread. A reply counts as an
 * error when NetModule.getReqApiErr returns non-null, and that text is shown to the user.
 * Otherwise the item list is parsed with Gson, or the help success callback fires.
 */
package com.zenvara.tennis.view.venues;

import com.zenvara.tennis.di.modules.NetModule;
import com.zenvara.tennis.http.StringUtils;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.http.entity.SkuOrderItemResult;
import com.google.gson.Gson;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LookVenuesPresenter implements LookVenuesContract.Presenter {

    private LookVenuesContract.View view;
    private ApiService apiService;
    @Inject
    public LookVenuesPresenter(LookVenuesContract.View baseView, ApiService apiService){
        this.view=baseView;
        this.apiService=apiService;
    }
    @Override
    public void queryOrderList(String userId, String orderId) {
        view.showWaitingDialog();
        Subscriber<String> subscriber=new Subscriber<String>() {
            @Override
            public void onCompleted() {
                view.dismissWaitingDialog();
            }

            @Override
            public void onError(Throwable e) {
                // Only failures with a network-type message raise the generic notification. The
                // dialog is closed here as well, because onCompleted does not follow an error.
                if(StringUtils.isErrorNetWork(e.getMessage())){
                    view.showErrorNotify();
                }
                view.dismissWaitingDialog();
            }
            @Override
            public void onNext(String s) {
                String error= NetModule.getReqApiErr(s);
                if(error==null){
                    // Only the skuorderitemvos list is passed on, and the activity treats a null
                    // list as empty.
                    SkuOrderItemResult bean=new Gson().fromJson(s,SkuOrderItemResult.class);
                    view.queryOrderListSuccess(bean.getSkuorderitemvos());
                }else{
                    view.showErrorNotify(error);
                }
            }
        };
        // The subscriber runs on the main thread because of observeOn, which lets the view
        // callbacks touch widgets.
        apiService.getSkuOrderItem(userId, orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);

    }

    @Override
    public void orderHelp(String userId, String orderId, String helpType) {
        view.showWaitingDialog();
        Subscriber<String> subscriber=new Subscriber<String>() {
            @Override
            public void onCompleted() {
                view.dismissWaitingDialog();
            }

            @Override
            public void onError(Throwable e) {
                if(StringUtils.isErrorNetWork(e.getMessage())){
                    view.showErrorNotify();
                }
                view.dismissWaitingDialog();
            }
            @Override
            public void onNext(String s) {
                // helpType is the chosen HelpEntity's type string passed on unchanged, and a
                // successful reply carries nothing further to read.
                String error= NetModule.getReqApiErr(s);
                if(error==null){
                    view.orderHelpSuccess();
                }else{
                    view.showErrorNotify(error);
                }
            }
        };
        apiService.skuOrderHelp(userId, orderId,helpType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);

    }
}
