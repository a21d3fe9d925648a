package com.zenvara.tennis.coach.interator;

import com.zenvara.tennis.http.entity.MatchUserVo;
import com.zenvara.tennis.view.common.presenter.SubmitView;

/**
 * View and presenter contract.
 */
public interface MatchJoinInterator {

    public interface Presenter {

        void getMatchDatiels(String accessToken);

        void getQiniuToken();

        void uploadFile(String path, String token);

        void verifyUser(String accessToken, String skuId, boolean isFrist);

    }

    public interface View extends SubmitView {

        void MatchDatielsSuccess(MatchUserVo vo);

        void noMatchValue(String msg);

        void nojuvenileValue(String msg);

        void qiniuTokenResult(String token);

        void uploadFileResult(String url);

        void verifyUserSuccess(MatchUserVo vo);

    }
}
