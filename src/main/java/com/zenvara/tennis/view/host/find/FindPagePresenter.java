/*
 * Loads the discovery page's categories and article lists through ApiService and passes results or
 * server messages to the view. Each request runs through RxUtil.subscriber with a
 * NetSilenceSubscriber bound to the view. Only onNext is handled here, and a status of 1 means
 * success. apiService is set by field injection after the constructor returns, so neither query
 * can be called from the constructor.
 */
package com.zenvara.tennis.view.host.find;

import com.zenvara.tennis.http.NetSilenceSubscriber;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.http.entity.FindArticleResult;
import com.zenvara.tennis.http.entity.FindCategoryResult;
import com.zenvara.tennis.http.entity.FindTabCategory;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.RxUtil;
import com.zenvara.tennis.view.common.listhelper.SimpleItemEntity;

import javax.inject.Inject;

/**
 * 发现
 */
public class FindPagePresenter implements FindPageContract.Presenter {

    @Inject
    ApiService apiService;

    FindPageContract.View mView;

    /**
     * Holds the last requested page number and is overwritten by every article query. It starts at
     * 0, but a query always sets it before using it.
     */
    int page = 0;

    @Inject
    public FindPagePresenter(FindPageContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void queryCategory() {
        RxUtil.subscriber(apiService.queryFindCategory(), new NetSilenceSubscriber<FindCategoryResult>(mView) {

            @Override
            public void onNext(FindCategoryResult findCategoryResult) {
                if (findCategoryResult.getStatus() == 1) {
                    mView.queryCategorySuccess(findCategoryResult.getCmsCategories());
                } else {
                    mView.showErrorNotify(findCategoryResult.getMsg());
                }
            }
        });
    }

    @Override
    public void queryArticlesByCategory(String tag, String title, final SimpleItemEntity<FindTabCategory> item) {
        String categoryId;
        // A null item means no category is chosen. Page 1 is requested with an empty category id,
        // and no paging state is stored afterwards.
        if (item == null){
            page = 1;
            categoryId = "";
        }else {
            // The next page follows the page stored on the category entity. For example, stored
            // page 2 requests page 3.
            page = item.getContent().getPage() + 1;
            categoryId = item.getContent().getId();
        }
        // Copies the page for the callback, because another query can overwrite the page field
        // before this response arrives.
        final int requestPage = page;
        LogUtils.printInterface(getClass().getName(), "cms-article!search?query.tag=" + tag + "&query.title=" + title + "&query.cmsCategoryId=" + categoryId + "&query.begin=" + page);
        RxUtil.subscriber(apiService.queryFindArticles(tag, title, categoryId, page), new NetSilenceSubscriber<FindArticleResult>(
                mView) {
            @Override
            public void onNext(FindArticleResult findArticlesResult) {
                if (findArticlesResult.getStatus() == 1) {
                    if (item != null) {
                        // Paging state is saved on the category only on success, so after a failed
                        // request the next call asks for the same page again.
                        item.getContent().setPage(requestPage);
                        item.getContent().setTotal(findArticlesResult.getTotalPage());
                    }
                    mView.queryArticleByCategorySuccess(findArticlesResult.getCmsArticleSearchVos(), item);
                } else {
                    mView.showErrorNotify(findArticlesResult.getMsg());
                }
            }
        });

    }



}
