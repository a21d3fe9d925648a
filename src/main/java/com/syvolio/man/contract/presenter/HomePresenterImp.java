/*
 * Connects the home view to HomeDataModelImp. The constructor attaches the view and creates the
 * model, loadHomeData hands the model a callback, and that callback passes each outcome to the
 * proxied view from getView.
 */
package com.syvolio.man.contract.presenter;

import com.syvolio.main.entity.HomeEntity;
import com.syvolio.man.contract.HomeDataContract;
import com.syvolio.man.contract.base.BasePresenter;
import com.syvolio.man.contract.model.HomeDataModelImp;

/**
 * 首页Presenter
 */
public class HomePresenterImp extends BasePresenter<HomeDataContract.HomeDataView> implements HomeDataContract.HomeDataPresenter {

    private HomeDataContract.HomeDataCallback callback = new HomeDataContract.HomeDataCallback() {
        @Override
        public void loadSuccess(HomeEntity homeEntity) {
            getView().loadHomeDataSuccess(homeEntity);
        }

        @Override
        public void loadFailed(String msg) {
            getView().loadHOmeDataFailed(msg);
        }

        @Override
        public void loadComplete() {
            getView().onComplete();
        }
    };

    private HomeDataContract.HomeDataModel model;

    public HomePresenterImp(HomeDataContract.HomeDataView homeDataView) {
        super();
        // Attaching here means the proxy from getView exists before any callback can fire.
        attachView(homeDataView);
        model = new HomeDataModelImp();
    }

    @Override
    public void loadHomeData() {
        model.loadHomeData(callback);
    }

    @Override
    public void detachView() {
        super.detachView();
        // A request already running keeps its own reference to the old callback, and its late
        // calls are absorbed by the detached proxy. A later loadHomeData passes null, which the
        // model's null checks ignore.
        callback = null;
    }
}
