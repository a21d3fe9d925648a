/*
 * Couples the match-profile screen with its presenter. The four presenter requests (query, token,
 * upload, add) line up by name with the four View callbacks that deliver their results.
 */
package com.zenvara.tennis.view.me;

import com.zenvara.tennis.http.entity.MatchUserInfoEntity;
import com.zenvara.tennis.view.common.presenter.SubmitView;

import java.util.Map;

public interface MyMatchInfoContract {
    interface View extends SubmitView {
        void queryMatchInfoSuccess(MatchUserInfoEntity.MatchuserinfoviewvoBean info);

        void qiniuTokenResult(String token);

        /**
         * The activity treats this value as the uploaded image URL, not a local path.
         */
        void uploadFileResult(String filePath);

        void addSuccess();
    }

    interface Presenter {
        void queryMatchInfo(String accessToken, String id);

        void getQiniuToken();

        void uploadFile(String path, String token);

        void addMatchInfo(Map<String, String> requestParam);

    }
}
