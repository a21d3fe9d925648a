package com.zenvara.tennis.coach.interator;

import com.zenvara.tennis.coach.bean.CurrilumRecordInfoBean;
import com.zenvara.tennis.view.common.presenter.SubmitView;

/**
 * View and presenter contract.
 */
public interface CurrilumRecordInfoInterator {

    public interface Pressenter {

        void deleteRecord(String accessToken, String id);

        void queryInfo(String accessToken, String id);

    }

    public interface View extends SubmitView {

        void deleteRecordSuccess();

        void queryInfoSuccess(CurrilumRecordInfoBean recordInfoBean);

    }
}
