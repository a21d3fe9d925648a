package com.zenvara.tennis.view.me;

import com.zenvara.tennis.http.entity.MyBookingList;
import com.zenvara.tennis.view.common.presenter.SubmitView;

import java.util.List;

/**
 * 我的预订MVP类
 */
public interface MyBookingContract {
    /**
     * deleteSuccess reports a cancelled order. queryBookingListSuccess gets the flag as passed by
     * the presenter together with the loaded page.
     */
    interface View extends SubmitView {
        /**
         * 取消订单成功
         */
        void deleteSuccess();

        /**
         * 查询预订列表
         *
         * @param flag
         * @param skuOrderVosBeans
         */
        void queryBookingListSuccess(int flag, List<MyBookingList.SkuOrderVosBean> skuOrderVosBeans);
    }

    /**
     * isMore tells a next-page load from a fresh load. The page number is passed as a string.
     */
    interface Presenter {
        /**
         * 取消订单
         *
         * @param token
         * @param orderId
         */
        void delOrder(String token, String orderId);

        /**
         * 查询订单列表
         * @param isMore 是否是加载更多
         * @param token
         * @param pageSkuOrder 查询条件
         * @param index 页码
         */
        void queryBookingList(boolean isMore, String token, String pageSkuOrder, String index);
    }
}
