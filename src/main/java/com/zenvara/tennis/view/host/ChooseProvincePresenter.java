/*
 * Loads city data through ApiService with RxJava, doing the request on the io scheduler and
 * delivering results on the Android main thread to the view. getCityList shows the waiting dialog,
 * checks the raw response with NetModule.getReqApiErr, parses it with Gson, sorts it with
 * CityPinyinComparator and passes it to cityListSuccess. queryCityList hands the first returned
 * city, or null for an empty list, to cityInfo. Both dismiss the waiting dialog on completion or
 * error.
 */
package com.zenvara.tennis.view.host;

import com.zenvara.tennis.adapter.CityPinyinComparator;
import com.zenvara.tennis.di.modules.NetModule;
import com.zenvara.tennis.http.StringUtils;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.http.entity.AllCityList;
import com.zenvara.tennis.util.tool.LogUtils;
import com.google.gson.Gson;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChooseProvincePresenter implements ChooseProvinceContract.Presenter {

    private ChooseProvinceContract.View view;
    private ApiService apiService;

    @Inject
    public ChooseProvincePresenter(ChooseProvinceContract.View view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    @Override
    public void getCityList() {
        view.showWaitingDialog();
        LogUtils.printInterface(getClass().getName(), "city!list");
        apiService.getCityList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only errors whose message StringUtils.isErrorNetWork recognises produce
                        // the network notice; any other error just closes the dialog.
                        if (StringUtils.isErrorNetWork(e.getMessage())) {
                            view.showErrorNotify();
                        }
                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onNext(String data) {
                        String errDesc = NetModule.getReqApiErr(data);
                        // A null error text means success. Any other text is shown to the user and
                        // the list is left unchanged.
                        if (errDesc == null) {
                            AllCityList resultData = new Gson().fromJson(data, AllCityList.class);
                            //对list进行排序
                            CityPinyinComparator pinyinComparator = new CityPinyinComparator();
                            List<AllCityList.CitysBean> citysBeans = resultData.getCitys();
                            Collections.sort(citysBeans, pinyinComparator);
                            view.cityListSuccess(citysBeans);
                        } else {
                            view.showErrorNotify(errDesc);
                        }
                    }

                });
    }

    @Override
    public void queryCityList(String query) {
        LogUtils.printInterface(getClass().getName(), "venues!searchBySql?query.name=" + query);
        apiService.queryCityList(query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AllCityList>() {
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
                    public void onNext(AllCityList data) {
                        // Only the first city of a status "1" response is used. Any other status
                        // sends the server's message to showErrorNotify.
                        if (data.getStatus().equals("1")) {
                            if (!data.getCitys().isEmpty()) {
                                AllCityList.CitysBean cityInfo = data.getCitys().get(0);
                                view.cityInfo(cityInfo);

                            } else {
                                view.cityInfo(null);
                            }

                        } else {
                            view.showErrorNotify(data.getMsg());
                        }
                    }

                });
    }

}
