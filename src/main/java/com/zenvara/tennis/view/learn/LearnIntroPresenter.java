/*
 * Loads the products for one venue through ApiService and turns the JSON reply into two lists for
 * the view. The request runs on the IO scheduler, and the results come back on the Android main
 * thread. A reply that holds no API error is parsed with Gson into VenuesProductResultEntity. Its
 * first group of products fills the left list and its second group fills the right list. A waiting
 * dialog is shown before the request and dismissed on completion or on error.
 */
package com.zenvara.tennis.view.learn;

import com.zenvara.tennis.di.modules.NetModule;
import com.zenvara.tennis.http.StringUtils;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.http.entity.VenuesProductResultEntity;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.view.common.listhelper.SimpleEntityCreator;
import com.zenvara.tennis.view.common.listhelper.SimpleItemEntity;
import com.google.gson.Gson;

import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LearnIntroPresenter implements LearnIntroContract.Presenter {

    private LearnIntroContract.View view;
    private ApiService apiService;

    @Inject
    public LearnIntroPresenter(LearnIntroContract.View view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    @Override
    public void queryProducts(String venuesId) {
        // The dialog opens before subscribing. onCompleted and onError each close it, so either
        // ending of the stream removes it.
        view.showWaitingDialog();
        // Logs the request path with its query for tracing and has no effect on the request
        // itself.
        LogUtils.printInterface(getClass().getName(), "product-venues!list?query.venuesId=" + venuesId);
        // The network call runs off the main thread, while every view callback below runs on the
        // main thread because it touches widgets.
        apiService.queryVenuesProducts(venuesId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only errors that StringUtils classes as network failures show a notice.
                        // Any other error just closes the dialog without telling the user.
                        if (StringUtils.isErrorNetWork(e.getMessage())) {
                            view.showErrorNotify();
                        }
                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onNext(String s) {
                        // A non-null result is treated as an error message and shown as it is.
                        // null means the reply is parsed as products.
                        String str = NetModule.getReqApiErr(s);
                        if (str == null) {
                            Gson gson = new Gson();
                            VenuesProductResultEntity entity = gson.fromJson(s, VenuesProductResultEntity.class);
                            // Both lists come from SimpleEntityCreator.create(), and each product
                            // object is wrapped and attached to its list in reply order.
                            List<SimpleItemEntity> leftList = SimpleEntityCreator.create();
                            List<SimpleItemEntity> rightList = SimpleEntityCreator.create();
                            if (entity.getProductvenueslistvo().getProductVenuesSearchVo1s() != null
                                    && entity.getProductvenueslistvo().getProductVenuesSearchVo1s().size() > 0) {
                                for (int i = 0; i < entity.getProductvenueslistvo().getProductVenuesSearchVo1s().size(); i++) {
                                    SimpleEntityCreator.create(entity.getProductvenueslistvo().getProductVenuesSearchVo1s().get(i)).attach(leftList);
                                }
                            } else {
                                // An absent or empty first group becomes a single null entry, so
                                // the left list is never empty. For example, 0 products give
                                // [null], which the activity treats as one page and does not
                                // auto-turn.
                                leftList.add(null);
                            }
                            if (entity.getProductvenueslistvo().getProductVenuesSearchVo2s() != null
                                    && entity.getProductvenueslistvo().getProductVenuesSearchVo2s().size() > 0) {
                                LogUtils.e(getClass().getName(),"创建 item  "+entity.getProductvenueslistvo().getProductVenuesSearchVo2s().size());
                                for (int i = 0; i < entity.getProductvenueslistvo().getProductVenuesSearchVo2s().size(); i++) {
                                    SimpleEntityCreator.create(entity.getProductvenueslistvo().getProductVenuesSearchVo2s().get(i)).attach(rightList);
                                }
                            } else {
                                LogUtils.e(getClass().getName(),"创建一个空的");
                                // Same placeholder rule for the second group, so the right list
                                // also always has at least one entry.
                                rightList.add(null);
                            }
                            // The view receives both lists together, only after both have been
                            // built.
                            view.queryProductsSuccess(leftList, rightList);
                        } else {
                            view.showErrorNotify(str);
                        }
                    }
                });
    }
}
