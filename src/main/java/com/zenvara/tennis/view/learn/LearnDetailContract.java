/*
 * Contract between the learning-detail screen and its presenter. The presenter offers one query
 * per detail kind plus cancelJoin, and the view exposes one success callback per kind, each
 * receiving that kind's entity.
 */
package com.zenvara.tennis.view.learn;

import com.zenvara.tennis.http.entity.Courserecordvo;
import com.zenvara.tennis.http.entity.Inviteclassvo;
import com.zenvara.tennis.http.entity.LearnOrderDetailInfo;
import com.zenvara.tennis.http.entity.Splicingclassvo;
import com.zenvara.tennis.view.common.presenter.SubmitView;

public interface LearnDetailContract {
    interface View extends SubmitView {
        void queryOrderDetailSuccess(LearnOrderDetailInfo info);
        void queryGroupDetailInfoSuccess(Inviteclassvo inviteclassvo);
        void queryJoinDetailInfoSuccess(Splicingclassvo splicingclassvo);
        void queryCourseDetailInfoSuccess(Courserecordvo courserecordvo);
    }

    interface Presenter  {
        /**
         * Only the order query takes an extra type, which the activity fills from its playType
         * extra.
         */
        void queryOrderDetailInfo(String token, String id, int type);
        void queryGroupDetailInfo(String token, String id);
        void queryJoinDetailInfo(String token, String id);
        void queryCourseDetailInfo(String token, String id);
        void cancelJoin(String token, String id);
    }

}
