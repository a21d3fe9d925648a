/*
 * Loads share content for several kinds of record and hands it to the share view. queryShareBean
 * maps the type string to one of four private fetchers, and each calls its own share endpoint
 * through RxUtil with a NetSilenceSubscriber. Each fetcher passes the type back with the share
 * data so one view callback can serve all kinds. A status other than "1" is dropped without a
 * message.
 */
package com.zenvara.tennis.coach.pressenter;

import com.zenvara.tennis.app.NetWork;
import com.zenvara.tennis.coach.bean.ShareDetailsBean;
import com.zenvara.tennis.coach.interator.ShareInterator;
import com.zenvara.tennis.http.NetSilenceSubscriber;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.RxUtil;

public class SharePressenter implements ShareInterator.Presenter {

    ShareInterator.View view;

    public SharePressenter(ShareInterator.View view) {
        this.view = view;
    }


    @Override
    public void queryShareBean(String id, String type) {
        // Routing by type: MyBook, MyLearnJoin and MyLearnGroup use bookingShare;
        // MyReleaseAppointment and MyJoinAppointment use appintmentShare; and MyHalvedMatch uses
        // joinMatchShare. A null type throws NullPointerException at the first equals call.
        if (type.equals("MyBook")) {
            bookingShare(id, type);
        } else if (type.equals("MyReleaseAppointment")) {
            appintmentShare(id, type);
        } else if (type.equals("MyJoinAppointment")) {
            appintmentShare(id, type);
        } else if (type.equals("MyLearnJoin")) {
            bookingShare(id, type);
        } else if (type.equals("MyLearnGroup")) {
            bookingShare(id, type);
        } else if (type.equals("MyHalvedMatch")) {
            joinMatchShare(id,type);
        } else {
            // Any type not matched above, including an unknown or empty string, falls through to
            // the match result share.
            matchResultShare(id, type);
        }

    }


    /**
     * 订单分享
     */
    private void bookingShare(String id, String type) {
        LogUtils.printInterface(getClass().getName(), "share!shareForSkuOrder?id=" + id);
        RxUtil.subscriber(NetWork.getApi().bookingShare(id), new NetSilenceSubscriber<ShareDetailsBean>(view) {
            @Override
            public void onNext(ShareDetailsBean shareDetailsBeans) {
                // The type captured from the caller is returned unchanged, so the view can tell
                // which kind of record it is sharing.
                if (shareDetailsBeans.getStatus().equals("1")) {
                    view.queryShareBeanSuccess(shareDetailsBeans.getSharevo(), type);
                }
            }
        });
    }

    /**
     * 约球分享
     */
    private void appintmentShare(String id, String type) {
        LogUtils.printInterface(getClass().getName(), "share!shareForAppointment?id=" + id);
        RxUtil.subscriber(NetWork.getApi().appointmentShare(id), new NetSilenceSubscriber<ShareDetailsBean>(view) {
            @Override
            public void onNext(ShareDetailsBean shareDetailsBeans) {
                if (shareDetailsBeans.getStatus().equals("1")) {
                    view.queryShareBeanSuccess(shareDetailsBeans.getSharevo(), type);
                }
            }

        });
    }

    /**
     * 赛事结果分享
     */
    private void matchResultShare(String id, String type) {
        LogUtils.printInterface(getClass().getName(), "share!shareForMatchResult?id=" + id);
        RxUtil.subscriber(NetWork.getApi().matchResultShare(id), new NetSilenceSubscriber<ShareDetailsBean>(view) {
            @Override
            public void onNext(ShareDetailsBean shareDetailsBeans) {
                // The match result endpoint receives the id as it is. Any type that reached this
                // fallback is returned with the data.
                if (shareDetailsBeans.getStatus().equals("1")) {
                    view.queryShareBeanSuccess(shareDetailsBeans.getSharevo(), type);
                }
            }
        });
    }

    /**
     * 参加比赛分享
     */
    private void joinMatchShare(String id, String type) {
        LogUtils.printInterface(getClass().getName(), "share!shareForMatch?id=" + id);
        RxUtil.subscriber(NetWork.getApi().joinMatchShare(id), new NetSilenceSubscriber<ShareDetailsBean>(view) {
            @Override
            public void onNext(ShareDetailsBean shareDetailsBeans) {
                if (shareDetailsBeans.getStatus().equals("1")) {
                    view.queryShareBeanSuccess(shareDetailsBeans.getSharevo(), type);
                }
            }
        });
    }
}
