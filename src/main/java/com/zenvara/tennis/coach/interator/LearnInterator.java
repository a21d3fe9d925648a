package com.zenvara.tennis.coach.interator;

import com.zenvara.tennis.http.entity.VenuesProductResultEntity;
import com.zenvara.tennis.view.common.presenter.SubmitView;
import java.util.List;

/**
 * View and presenter contract.
 */
public interface LearnInterator {

    public interface Pressener {

        void getVenuesProduct(String venuesId);

    }

    public interface View extends SubmitView {

        void getVenuesProductSuccess(List<VenuesProductResultEntity.ProductvenueslistvoBean.ProductVenuesSearchVo1sBean> list, List<VenuesProductResultEntity.ProductvenueslistvoBean.ProductVenuesSearchVo2sBean> list2);

    }
}
