/*
 * Pairs a paged notification list request, filtered by the int values type and status, with one
 * View callback.
 */
package com.zenvara.tennis.coach.interator;

import com.zenvara.tennis.coach.bean.NotifySearchBean;
import com.zenvara.tennis.view.common.presenter.SubmitView;

import java.util.List;

public interface NotifyListInterator {

    public interface View extends SubmitView {

        /**
         * Receives only the list of MessageUserNotifySearchVosBean items, not the enclosing
         * NotifySearchBean.
         */
        public void queryListSuccess(List<NotifySearchBean.MessageUserNotifySearchVosBean> list);
    }


    public interface Presenter{

        public void queryList(String token, int type ,int status, int page, int pageSize);
    }
}
