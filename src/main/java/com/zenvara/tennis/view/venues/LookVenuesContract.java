/*
 * Pairs the calls the look-venues screen makes on its presenter with the callbacks the presenter
 * uses to answer. View extends SubmitView, which supplies the dialog and error methods the
 * presenter also calls.
 */
package com.zenvara.tennis.view.venues;

import com.zenvara.tennis.http.entity.SkuOrderItemResult;
import com.zenvara.tennis.view.common.presenter.SubmitView;

import java.util.List;

/**
 * 查看场地契约类。处理界面/Presenter定义。<br />
 * 按照MVP模式的说明，Model也需要出相应的约定，但一般不需要出现在本类文件中。
 *
 */
public interface LookVenuesContract {
    interface Presenter {
       void queryOrderList(String userId,String orderId);
       void orderHelp(String userId,String orderId,String helpType);
    }

    interface View extends SubmitView {
        void queryOrderListSuccess(List<SkuOrderItemResult.SkuorderitemvosBean> slist);
        void orderHelpSuccess();
    }
}
