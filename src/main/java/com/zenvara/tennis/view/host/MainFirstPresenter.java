/*
 * Runs the home screen's venue and city requests through ApiService with RxJava and reports the
 * results to the contract view it was built with. Each request subscribes on the io scheduler and
 * delivers on the main thread. Completion and errors both dismiss the waiting dialog, and only
 * errors whose message StringUtils classifies as network failures show the network notice. Venue
 * replies arrive as raw JSON and are checked with NetModule.getReqApiErr before Gson parsing,
 * while city replies arrive already parsed and are judged by their status field.
 */
package com.zenvara.tennis.view.host;

import com.zenvara.tennis.di.modules.NetModule;
import com.zenvara.tennis.http.StringUtils;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.http.entity.AllCityList;
import com.zenvara.tennis.http.entity.VenuesResultList;
import com.zenvara.tennis.util.tool.LogUtils;
import com.google.gson.Gson;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainFirstPresenter implements MainFirstContract.Presenter {
    private MainFirstContract.View view;
    private ApiService apiService;

    @Inject
    public MainFirstPresenter(MainFirstContract.View view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    /**
     * The request runs on the io scheduler and results arrive on the main thread. page is sent as
     * query.begin and the venue name as query.name.
     */
    public void getVenues(String cityId,int page, String lnt, String lat, String name) {
        LogUtils.printInterface(this.getClass().getName(),"venues!searchBySql?query.cityId="+cityId+"&query.begin="+page+"&query.lng="+lnt+"&query.lat="+lat+"&query.name="+name);
        apiService.getVenuesList(cityId,page,lnt,lat,name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        // In RxJava, onCompleted follows the last onNext, so the dialog is
                        // dismissed after the view has the data.
                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("onError",e.getMessage());
                        // Errors that are not network failures are only logged.
                        if(StringUtils.isErrorNetWork(e.getMessage()))
                            view.showErrorNotify();
                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onNext(String json) {
                        LogUtils.e("onNext",json);
                        // A null error marks a success reply; the same string is then parsed into
                        // VenuesResultList and its venue list goes to the view, otherwise the
                        // server message goes to showErrorNotify(String).
                        String error =  NetModule.getReqApiErr(json);
                        if(error==null){
                            VenuesResultList venuesResultList =  new Gson().fromJson(json, VenuesResultList.class);
                            view.querySuccess(venuesResultList.getVenuesVos());
                        }else{
                            view.showErrorNotify(error);
                        }
                    }
                });
    }

    @Override
    public void queryVenues(String schoolTypeId,String basicName, int perpage) {
        view.showWaitingDialog();
    }

    @Override
    public void getCity(String city){
        LogUtils.printInterface(this.getClass().getName(),"city!search?query.name="+city);
        apiService.queryCityList(city)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AllCityList>() {

                    @Override
                    public void onCompleted() {
                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("onError",e.getMessage());
                        if(StringUtils.isErrorNetWork(e.getMessage()))
                            view.showErrorNotify();
                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onNext(AllCityList list) {
                        // Status "1" marks success: the first city found is passed on, or null
                        // when none matched; any other status forwards the reply's message.
                        if(list.getStatus().equals("1"))
                            if(!list.getCitys().isEmpty()){
                                AllCityList.CitysBean bean = list.getCitys().get(0);
                                view.getCitySuccess(bean);
                            }else{
                                view.getCitySuccess(null);
                            }
                        else
                            view.showErrorNotify(list.getMsg());
                    }
                });

    }
}
