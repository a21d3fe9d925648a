package com.zenvara.tennis.coach.interator;

import com.zenvara.tennis.coach.bean.UserMessageCountBean;
import com.zenvara.tennis.view.common.presenter.SubmitView;

/**
 * View and presenter contract.
 */
public interface MessageCountInterator {

    public interface Presenter {

        void queryMessageCount(String accessToken);

    }

    public interface View extends SubmitView {

        void queryMessageCountSuccess(UserMessageCountBean.MessageusernotifycountmessagevoBean bean);

    }
}
