package com.zenvara.tennis.view.me;

import com.zenvara.tennis.http.entity.MatchValueUserVosBean;
import com.zenvara.tennis.view.common.presenter.SubmitView;

import java.util.List;

import rx.Subscription;

/**
 * 获取成人分级制排名契约接口
 */

public interface DivisionRankingContract {
    /**
     * The view receives the parsed ranking list on success.
     */
    interface View extends SubmitView{
        void queryRankingSuccess(List<MatchValueUserVosBean> listData);
    }
    /**
     * Each query returns its Subscription so the caller can cancel it, for example when the area
     * changes.
     */
    interface Presenter{
        /**
         * 市级分级制排名
         * @param isShowDialog
         * @param sex 1 = 男, 2 = 女, else 所有信息.
         * @param page
         * @return
         */
       Subscription queryCityRanking(boolean isShowDialog,String sex, String group, int page);

        /**
         * 省级分级制排名
         * @param isShowDialog
         * @param sex
         * @param group
         * @param page
         * @return
         */
        Subscription queryProvinceRanking(boolean isShowDialog,String sex, String group, int page);

        /**
         * 国家级分级制排名
         * @param isShowDialog
         * @param sex
         * @param group
         * @param page
         * @return
         */
       Subscription queryCountryRanking(boolean isShowDialog,String sex, String group, int page);

    }

}
