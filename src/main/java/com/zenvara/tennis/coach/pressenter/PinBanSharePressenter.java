/*
 * Loads the share details for a group-class invite and hands them to the share view.
 * queryShareBean acts only on the "组班" type and forwards to getZuBanShareBean, which fetches the
 * data through RxUtil with a NetSilenceSubscriber bound to the same view.
 */
package com.zenvara.tennis.coach.pressenter;

import com.zenvara.tennis.app.NetWork;
import com.zenvara.tennis.coach.bean.ShareDetailsBean;
import com.zenvara.tennis.coach.interator.ShareInterator;
import com.zenvara.tennis.http.NetSilenceSubscriber;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.RxUtil;

public class PinBanSharePressenter implements ShareInterator.Presenter {
    ShareInterator.View view;

    public PinBanSharePressenter(ShareInterator.View view) {
        this.view = view;
    }

    @Override
    public void queryShareBean(String id, String type) {
        // Any other type does nothing, so no request is made and the view gets no callback. A null
        // type throws NullPointerException here.
        if (type.equals("组班")) {
            getZuBanShareBean(id);
        }
    }


    /**
     * 获取组班分享信息
     */
    public void getZuBanShareBean(String id) {
        LogUtils.printInterface(getClass().getName(), "share!shareForInvite?id=" + id);
        RxUtil.subscriber(NetWork.getApi().zubanShare(id), new NetSilenceSubscriber<ShareDetailsBean>(view) {
            @Override
            public void onNext(ShareDetailsBean noticeBean) {
                // A status other than "1" is dropped without a message. The empty string goes back
                // as the type argument.
                if (noticeBean.getStatus().equals("1")) {
                    view.queryShareBeanSuccess(noticeBean.getSharevo(), "");
                }
            }
        });

    }
}
