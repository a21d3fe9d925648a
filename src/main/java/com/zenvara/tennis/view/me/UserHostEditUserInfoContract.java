/*
 * Declares the requests and callbacks for editing user info: queryUserInfo is answered by
 * queryUserInfoSuccess, getQiniuToken by qiniuTokenResult and uploadFile by uploadFileResult,
 * while submitSuccess is reported by a submit method the implementing presenter adds outside this
 * interface.
 */
package com.zenvara.tennis.view.me;

import com.zenvara.tennis.http.entity.Userinfovo;
import com.zenvara.tennis.view.common.presenter.BasePresenter;
import com.zenvara.tennis.view.common.presenter.BaseView;

public interface UserHostEditUserInfoContract {
    interface Presenter extends BasePresenter {
        void queryUserInfo(String accessToken);

        void uploadFile(String filePath, String token);

        void getQiniuToken();
    }

    interface View extends BaseView<Presenter> {
        void queryUserInfoSuccess(Userinfovo userInfoVo);

        void submitSuccess();

        void uploadFileResult(String iconPath);

        void qiniuTokenResult(String token);

    }
}
