package com.zenvara.tennis.coach.interator;

import com.zenvara.tennis.coach.bean.MessageDetailsBean;
import com.zenvara.tennis.view.common.presenter.SubmitView;

/**
 * View and presenter contract.
 */
public interface MessageInterator {

    public interface Presenter {

        void commentMsg(String accessToken, String id, String message);

        void queryMsgInfo(String accessToken,String id);

        void replyMsg(String accessToken,String id,String message);

    }

    public interface View extends SubmitView {

        void commentMsgSuccess();

        void queryMsgInfoSuccess(MessageDetailsBean.MatchmessagevoBean matchmessagevo);

        void replyMsgSuccess();

    }
}
