/*
 * Presenter that loads the learning products offered at a venue and splits them into two lists for
 * the view. The two lists, bannerList and groupList, come from the first and second product groups
 * in the response's productvenueslistvo. The request goes through RxUtil.subscriber with a
 * BaseSubscriber, and this presenter opens no waiting dialog of its own.
 */
package com.zenvara.tennis.coach.pressenter;

import com.zenvara.tennis.app.NetWork;
import com.zenvara.tennis.coach.interator.LearnInterator;
import com.zenvara.tennis.http.BaseSubscriber;
import com.zenvara.tennis.http.entity.VenuesProductResultEntity;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.RxUtil;

import java.util.ArrayList;
import java.util.List;

public class LearnPressener implements LearnInterator.Pressener{
    LearnInterator.View view;

    public LearnPressener(LearnInterator.View view) {
        this.view = view;
    }

    @Override
    public void getVenuesProduct(String venuesId) {
        LogUtils.printInterface(getClass().getName(),"product-venues!list?query.venuesId="+venuesId);
        RxUtil.subscriber(NetWork.getApi().queryLearnProducts(venuesId), new BaseSubscriber<VenuesProductResultEntity>(view) {
            @Override
            public void onNext(VenuesProductResultEntity entity) {
                LogUtils.e(getClass().getName(), "bean  " + entity);
                if (entity != null) {
                    // Each list is always non-empty when passed on, because a missing or empty
                    // source list becomes a single null entry. For example, no Vo1s and three Vo2s
                    // give bannerList [null] and a groupList of three items. A missing
                    // productvenueslistvo gives [null] and [null].
                    List<VenuesProductResultEntity.ProductvenueslistvoBean.ProductVenuesSearchVo1sBean> bannerList = new ArrayList<>();
                    List<VenuesProductResultEntity.ProductvenueslistvoBean.ProductVenuesSearchVo2sBean> groupList = new ArrayList<>();
                    if (entity.getProductvenueslistvo() != null) {
                        if (entity.getProductvenueslistvo().getProductVenuesSearchVo1s() != null && entity.getProductvenueslistvo().getProductVenuesSearchVo1s().size() > 0) {
                            bannerList.addAll(entity.getProductvenueslistvo().getProductVenuesSearchVo1s());
                        } else {
                            bannerList.add(null);
                        }
                        if (entity.getProductvenueslistvo().getProductVenuesSearchVo2s() != null && entity.getProductvenueslistvo().getProductVenuesSearchVo2s().size() > 0) {
                            groupList.addAll(entity.getProductvenueslistvo().getProductVenuesSearchVo2s());
                        } else {
                            groupList.add(null);
                        }
                    } else {
                        bannerList.add(null);
                        groupList.add(null);
                    }
                    view.getVenuesProductSuccess(bannerList, groupList);
                } else {
                    // A null entity shows the generic notice, and the view receives no lists.
                    view.showErrorNotify();
                }
            }

            @Override
            public void onError(Throwable e) {
                // super.onError runs before the message is logged, so the base subscriber's error
                // handling still applies.
                super.onError(e);
                LogUtils.e(getClass().getName(), "getMessage  " + e.getMessage());
            }

        });
    }
}
