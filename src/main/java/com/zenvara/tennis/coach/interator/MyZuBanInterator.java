/*
 * Pairs four void Presenter requests with four View success callbacks of matching purpose: a paged
 * list, a record count, delete by id and cancel by id.
 */
package com.zenvara.tennis.coach.interator;

import com.zenvara.tennis.coach.bean.InviteOrderSearchBean;
import com.zenvara.tennis.coach.bean.MyRecordCountBean;
import com.zenvara.tennis.view.common.presenter.SubmitView;

import java.util.List;

public interface MyZuBanInterator {

    public interface View extends SubmitView {


        /**
         * Receives only the inner InviteOrderSearchVosBean list, so no field of the enclosing
         * InviteOrderSearchBean reaches the View through this call.
         */
        void queryPinBanSuccess(List<InviteOrderSearchBean.InviteOrderSearchVosBean> games);

        public void deleteRecordSuccess();

        void queryRecordCountSuccess(MyRecordCountBean matchSelecterMypinban);

        void cancleRecordSuccess();
    }

    public interface Pressenter {

        /**
         * Takes a page and a pageSize but no userId, unlike queryRecordCount.
         */
        void queryPinBanList(String authorization, int page, int pageSize);

        void queryRecordCount(String authorization, String userId);

        public void deleteRecord(String authorization, String id);

        void cancleRecord(String authorization, String id);
    }
}
