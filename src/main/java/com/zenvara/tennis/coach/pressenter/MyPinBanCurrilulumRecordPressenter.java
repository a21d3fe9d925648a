/*
 * Loads a page of course records and deletes single records. Both calls subscribe on io and
 * deliver on the main thread through a plain Subscriber. Completion closes the waiting dialog; an
 * error closes it and shows the generic notice; a null body also shows the generic notice. The
 * record search treats the string status "1" as success, deletion treats integer status 1 as
 * success, and any other status shows the server message.
 */
package com.zenvara.tennis.coach.pressenter;

import com.zenvara.tennis.app.NetWork;
import com.zenvara.tennis.coach.bean.CourseRecordSearchBean;
import com.zenvara.tennis.coach.bean.NormalBean;
import com.zenvara.tennis.coach.interator.MyPinBanCurriculumRecordInterator;
import com.zenvara.tennis.util.tool.LogUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyPinBanCurrilulumRecordPressenter implements MyPinBanCurriculumRecordInterator.Pressenter {
    MyPinBanCurriculumRecordInterator.View view;

    public MyPinBanCurrilulumRecordPressenter(MyPinBanCurriculumRecordInterator.View view) {
        this.view = view;
    }

    @Override
    public void getMyPinBanCurriculumRecord(String accessToken, String productTypeId, int begin,boolean isLoading) {
        // begin is sent as query.begin and productTypeId as query.productType, matching the logged
        // path.
        LogUtils.printInterface(getClass().getName(),"course-record!search?accessToken="+accessToken+"&query.productType="+productTypeId+"&query.begin="+begin);
        if( isLoading)
            view.showWaitingDialog();
        // A plain Subscriber is used on io/main schedulers, so no shared network error handling
        // applies; errors close the dialog and show the generic notice.
        NetWork.getApi().getMyPinBanCurriculumRecord(accessToken,productTypeId,begin)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CourseRecordSearchBean>() {
                    @Override
                    public void onCompleted() {
                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissWaitingDialog();
                        view.showErrorNotify();
                    }

                    @Override
                    public void onNext(CourseRecordSearchBean bean) {
                        // A null body gets the generic notice. A status other than "1" gets the
                        // server's own message.
                        if( bean != null){
                            if( bean.getStatus().equals("1")){
                                view.getMyPinBanCurriculumRecordSuccess(bean);
                            }else{
                                view.showErrorNotify(bean.getMsg());
                            }
                        }else{
                            view.showErrorNotify();
                        }
                    }
                });
    }

    @Override
    public void deleteRecord(String accessToken, String id) {
        // Deletion always opens the dialog, unlike the search, where isLoading decides.
        view.showWaitingDialog();
        NetWork.getApi().delPinBanCurrilumRecord(accessToken,id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NormalBean>() {
                    @Override
                    public void onCompleted() {
                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissWaitingDialog();
                        view.showErrorNotify();
                    }

                    @Override
                    public void onNext(NormalBean bean) {
                        if( bean != null){
                            // NormalBean's status is an int, so it is compared with ==, unlike the
                            // search bean's string status.
                            if( bean.getStatus() == 1){
                                view.deleteRecordSuccess();
                            }else{
                                view.showErrorNotify(bean.getMsg());
                            }
                        }else{
                            view.showErrorNotify();
                        }
                    }
                });
    }
}
