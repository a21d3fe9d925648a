package com.zenvara.tennis.coach.interator;

import com.zenvara.tennis.coach.bean.MyPinBanCardListBean;
import com.zenvara.tennis.coach.bean.MyRecordCountBean;
import com.zenvara.tennis.view.common.presenter.SubmitView;
import java.util.List;

/**
 * View and presenter contract.
 */
public interface MyPinBanInterator {

    public interface Pressenter {

        void queryPinBanList(String token, int productType, int tag);

        void queryRecordCount(String token, String productType);

    }

    public interface View extends SubmitView {

        void queryPinBanSuccess(List<MyPinBanCardListBean.SplicingCardSearchVosBean> list);

        void queryRecordCountSuccess(MyRecordCountBean bean);

    }
}
