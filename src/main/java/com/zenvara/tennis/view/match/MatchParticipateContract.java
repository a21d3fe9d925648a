/*
 * Pairs the participate screen's presenter requests with the view callbacks that report their
 * results. The activity treats MatchDatielsSuccess as the answer to getMatchDatiels,
 * verifyUserSuccess to verifyUser, qiniuTokenResult to getQiniuToken, and uploadFileResult to
 * uploadFile.
 */
package com.zenvara.tennis.view.match;

import com.zenvara.tennis.http.entity.MatchUserVo;
import com.zenvara.tennis.view.common.presenter.BasePresenter;
import com.zenvara.tennis.view.common.presenter.BaseView;

public interface MatchParticipateContract {

    interface Presenter extends BasePresenter {
        void getMatchDatiels(String token);
        void verifyUser(String matchId,String mobile);
        void getQiniuToken();
        void uploadFile(String filePath, String qiniuToken);
    }

    interface View extends BaseView<Presenter> {
        void verifyUserSuccess(MatchUserVo userVo);

        void MatchDatielsSuccess(MatchUserVo matchuservo);

        void qiniuTokenResult(String qiniuToken);
        void uploadFileResult(String iconUrl);
    }
}
