package com.zenvara.tennis.view.me;

import com.zenvara.tennis.view.common.presenter.SubmitView;

public interface MyLearnContract {
    /**
     * 视图接口
     */
    interface View extends SubmitView {
        /**
         * result is either a join or a group list result, depending on the queried type. page is
         * the requested page, passed back.
         */
        void querySuccess(Object result, int page, int totalPage);

        void deleteSuccess();

        void queryFinish();
    }

    /**
     * presenter
     */
    interface Presenter {
        /**
         * type 1 queries join records and type 2 group records.
         */
        void queryList(String token, int type, int category, int page);

        /**
         * 删除我学到球的报名的记录
         *
         * @param token   token
         * @param orderId 报名id
         */
        void deleteJoinOrder(String token, String orderId);

        /**
         * 删除我学到球的参团的记录
         *
         * @param token   token
         * @param orderId 参团id
         */
        void deleteGroupOrder(String token, String orderId);

    }
}
