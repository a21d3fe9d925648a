/*
 * Loads banner data for one of two screens, chosen by a type string, and passes the whole result
 * to the view. For "home" the id is sent to the home banner query, and for "appintment" it is sent
 * to the appointment banner query. Any other type starts no request. Both branches request on an
 * IO thread, deliver on the main thread, and close the waiting dialog on completion or error.
 */
package com.zenvara.tennis.coach.pressenter;

import com.zenvara.tennis.app.NetWork;
import com.zenvara.tennis.coach.bean.BannerNean;
import com.zenvara.tennis.coach.interator.BannerInterator;
import com.zenvara.tennis.util.tool.LogUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BannerPressenter implements BannerInterator.Pressenter {

    BannerInterator.View view;

    public BannerPressenter(BannerInterator.View view) {
        this.view = view;
    }


    @Override
    public void queryBanner(String type, String id) {


        // type must not be null because equals is called on it, and callers must use the exact
        // literal spellings.
        if (type.equals("home")) {

            LogUtils.printInterface(this.getClass().getName(), "ad!list?query.citys=" + id);
            NetWork.getApi().queryHomeBanner(id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<BannerNean>() {
                        @Override
                        public void onCompleted() {
                            view.dismissWaitingDialog();
                        }

                        // An error only closes the dialog; the view gets no failure callback.
                        @Override
                        public void onError(Throwable e) {
                            view.dismissWaitingDialog();
                        }

                        @Override
                        public void onNext(BannerNean banner) {
                            // The bean reaches the view as it is, with no status check.
                            view.queryBannerSuccess(banner);
                        }
                    });
        } else if (type.equals("appintment")) {
            LogUtils.printInterface(this.getClass().getName(), "ad!listForAppointment?query.venuesId=" + id);
            NetWork.getApi().queryAppintmentBanner(id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<BannerNean>() {
                        @Override
                        public void onCompleted() {
                            view.dismissWaitingDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.dismissWaitingDialog();
                        }

                        @Override
                        public void onNext(BannerNean banner) {
                            view.queryBannerSuccess(banner);
                        }
                    });
        }

    }
}
