/*
 * Loads one message and posts replies or comments on it. queryMsgInfo runs without a waiting
 * dialog and compares its status with the string "1". replyMsg and commentMsg follow one pattern:
 * open the dialog, treat integer status 1 as success, show the server message otherwise, and close
 * the dialog from the response, completion and error callbacks. Errors that
 * StringUtils.isErrorNetWork accepts add the generic notice after the base handling.
 */
package com.zenvara.tennis.coach.pressenter;

import com.zenvara.tennis.app.NetWork;
import com.zenvara.tennis.coach.bean.MessageDetailsBean;
import com.zenvara.tennis.coach.interator.MessageInterator;
import com.zenvara.tennis.http.NetSilenceSubscriber;
import com.zenvara.tennis.http.StringUtils;
import com.zenvara.tennis.http.entity.Result;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.RxUtil;

public class MessageDetailsPressenter implements MessageInterator.Presenter {

    MessageInterator.View view;

    public MessageDetailsPressenter(MessageInterator.View view) {
        this.view = view;
    }

    @Override
    public void queryMsgInfo(String accessToken,String id) {
        LogUtils.printInterface(getClass().getName(),"match-message!view?accessToken="+accessToken+"&id="+id);
        RxUtil.subscriber(NetWork.getApi().queryMsgInfo(accessToken,id), new NetSilenceSubscriber<MessageDetailsBean>(view) {
            @Override
            public void onNext(MessageDetailsBean messageDetailsBean) {
                // MessageDetailsBean holds its status as a String, while Result holds an int, so
                // the two kinds of check cannot be swapped.
                if( messageDetailsBean.getStatus().equals("1")){
                    view.queryMsgInfoSuccess(messageDetailsBean.getMatchmessagevo());
                }else{
                    view.showErrorNotify(messageDetailsBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if( StringUtils.isErrorNetWork(e.getMessage())){
                    view.showErrorNotify();
                }
            }
        });

    }

    @Override
    public void replyMsg(String accessToken,String id,String message) {
        view.showWaitingDialog();
        RxUtil.subscriber(NetWork.getApi().replyMsg(accessToken,id,message), new NetSilenceSubscriber<Result>(view) {
            @Override
            public void onNext(Result result) {
                // Closing here as well as in onCompleted removes the dialog as soon as a response
                // arrives; onError covers requests that never deliver one.
                view.dismissWaitingDialog();
                if( result.getStatus() == 1){
                    view.replyMsgSuccess();
                }else{
                    view.showErrorNotify(result.getMsg());
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                view.dismissWaitingDialog();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if( StringUtils.isErrorNetWork(e.getMessage())){
                    view.showErrorNotify();
                }
                view.dismissWaitingDialog();
            }
        });

    }

    /**
     * Same flow as replyMsg against the comment endpoint, ending in commentMsgSuccess.
     */
    @Override
    public void commentMsg(String accessToken, String id, String message) {
        view.showWaitingDialog();
        RxUtil.subscriber(NetWork.getApi().commentMsg(accessToken,id,message), new NetSilenceSubscriber<Result>(view) {
            @Override
            public void onNext(Result result) {
                view.dismissWaitingDialog();
                if( result.getStatus() == 1){
                    view.commentMsgSuccess();
                }else{
                    view.showErrorNotify(result.getMsg());
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                view.dismissWaitingDialog();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if( StringUtils.isErrorNetWork(e.getMessage())){
                    view.showErrorNotify();
                }
                view.dismissWaitingDialog();
            }
        });
    }
}
