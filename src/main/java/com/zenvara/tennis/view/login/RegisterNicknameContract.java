/*
 * Pairs the nickname screen's presenter requests with the view callbacks that carry their results:
 * the Qiniu token, the uploaded photo URL and the nickname-save response.
 */
package com.zenvara.tennis.view.login;

import com.zenvara.tennis.view.common.presenter.SubmitView;

public interface RegisterNicknameContract {

    interface Presenter {

        void getQiniuToken();
        void uploadFile(String key, String token);
        void saveNickname(String userId, String token ,String photo ,String nickname);
    }

    interface View extends SubmitView {
        void qiniuTokenResult(String token);
        void uploadFileResult(String photo);
        void nicknameResult(String response);
    }
}
