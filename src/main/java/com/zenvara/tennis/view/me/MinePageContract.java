/*
 * Declares the contract for a page whose presenter fetches its top-section data by token and sends
 * a cid update, while the view receives the parsed top-section result.
 */
package com.zenvara.tennis.view.me;

import com.zenvara.tennis.http.entity.MineTopViewResult;
import com.zenvara.tennis.view.common.presenter.SubmitView;

public interface MinePageContract {
    interface View extends SubmitView {
        void topViewSuccess(MineTopViewResult response);
    }

    interface Presenter {
        /**
         * 获取我的 顶部View数据
         *
         * @param token
         */
        void topView(String token);

        void updaCid(String token, String cid);
    }
}
