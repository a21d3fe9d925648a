/*
 * Fetches the user's message count for the view. A response with status "1" delivers its count
 * object to queryMessageCountSuccess, any other status shows the server message, and a null
 * response shows nothing. This method opens no waiting dialog but closes one whenever a response
 * arrives.
 */
package com.zenvara.tennis.coach.pressenter;

import com.zenvara.tennis.app.NetWork;
import com.zenvara.tennis.coach.bean.UserMessageCountBean;
import com.zenvara.tennis.coach.interator.MessageCountInterator;
import com.zenvara.tennis.http.NetSilenceSubscriber;
import com.zenvara.tennis.http.StringUtils;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.RxUtil;

public class MessageCountPressenter implements MessageCountInterator.Presenter{

    MessageCountInterator.View view;

    public MessageCountPressenter(MessageCountInterator.View view) {
        this.view = view;
    }

    @Override
    public void queryMessageCount(String accessToken) {
        LogUtils.printInterface(getClass().getName(),"message-user-notify!countMessage?accessToken="+accessToken);
        RxUtil.subscriber(NetWork.getApi().queryMessageCount(accessToken), new NetSilenceSubscriber<UserMessageCountBean>(view) {

            @Override
            public void onNext(UserMessageCountBean userMessageCountBean) {
                // Closing comes before the null and status checks, so it runs for every response
                // received.
                view.dismissWaitingDialog();
                if( userMessageCountBean != null){
                    if( userMessageCountBean.getStatus().equals("1")){
                        view.queryMessageCountSuccess(userMessageCountBean.getMessageusernotifycountmessagevo());
                    }else{
                        view.showErrorNotify(userMessageCountBean.getMsg());
                    }
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // After the base handling, only errors that StringUtils.isErrorNetWork accepts by
                // message get the generic notice; any other error adds nothing here.
                if( StringUtils.isErrorNetWork(e.getMessage())){
                    view.showErrorNotify();
                }
            }
        });

    }
}
