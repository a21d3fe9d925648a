/*
 * Defines the view–presenter pair for the discovery page. The presenter loads categories and the
 * articles of one category. The view receives each result, and article results carry back the tab
 * entity they were requested for.
 */
package com.zenvara.tennis.view.host.find;

import com.zenvara.tennis.http.entity.FindArticle;
import com.zenvara.tennis.http.entity.FindTabCategory;
import com.zenvara.tennis.view.common.listhelper.SimpleItemEntity;
import com.zenvara.tennis.view.common.presenter.BasePresenter;
import com.zenvara.tennis.view.common.presenter.BaseView;

import java.util.List;

/**
 * List控制器模型:M-V-P
 */
public interface FindPageContract
{
    interface View extends BaseView<Presenter>
	{
		//查询分类消息返回
		void queryCategorySuccess(List<FindTabCategory> tabCategories);
		//查询内容返回
		void queryArticleByCategorySuccess(List<FindArticle> events,SimpleItemEntity<FindTabCategory> itemEntity);
	}
	
	interface Presenter extends BasePresenter
	{
		//查询分类
		void queryCategory();
		//查询分类内容
		void queryArticlesByCategory(String cityTownName, String title, SimpleItemEntity<FindTabCategory> categorySimpleItemEntity);
	}
}
