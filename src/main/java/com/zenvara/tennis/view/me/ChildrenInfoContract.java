/*
 * Pairs the presenter and view sides of the child-info screen: the presenter fetches a token with
 * getQiniuToken, uploads a local file to a save path and submits a field map, and the view
 * receives each result or the loaded ChildrenInfo.
 */
package com.zenvara.tennis.view.me;

import com.zenvara.tennis.http.entity.ChildrenInfo;
import com.zenvara.tennis.view.common.presenter.BasePresenter;
import com.zenvara.tennis.view.common.presenter.BaseView;

import java.util.Map;

public interface ChildrenInfoContract {
    interface Presenter extends BasePresenter {
        void getQiniuToken();

        void uploadFile(String localPath, String savePath);

        void submit(Map<String, String> requestMap);
    }

    interface View extends BaseView<Presenter> {
        void qiniuTokenResult(String qiniuToken);

        void uploadFileResult(String localPath);

        void submitSuccess();

        void queryChildrenInfoSuccess(ChildrenInfo info);
    }

}
