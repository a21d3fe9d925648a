/*
 * Turns discovery-page server data into recycler rows. getModelFactory registers the two row view
 * classes. Each converter wraps every category or article in a SimpleItemEntity tagged with the
 * view class that draws it. A null input list throws as soon as its loop starts, and an empty one
 * adds no entries.
 */
package com.zenvara.tennis.view.host.find;

import com.zenvara.tennis.http.entity.FindArticle;
import com.zenvara.tennis.http.entity.FindTabCategory;
import com.zenvara.tennis.view.common.base.BaseRecyclerModelService;
import com.zenvara.tennis.view.common.listhelper.SimpleEntityCreator;
import com.zenvara.tennis.view.common.listhelper.SimpleItemEntity;
import com.zenvara.tennis.view.common.listhelper.recycler.RecyclerModelFactory;

import java.util.List;

public class FindPageModelService extends BaseRecyclerModelService {
    @Override
    public RecyclerModelFactory getModelFactory() {
        // The converters below tag rows only with these two view classes, so a new row type needs
        // its own addModel call here too.
        return new RecyclerModelFactory.Builder().addModel(FindTabModelView.class).addModel(FindPostModeView.class).build();
    }


    /**
     * 获取发现帖子分类实体
     */
    public List<SimpleItemEntity> getCategoryEntities(List<FindTabCategory> categories) {
        List<SimpleItemEntity> itemEntities = SimpleEntityCreator.create();
        // One entity per category, drawn by FindTabModelView and added to the list through attach.
        for (FindTabCategory itemContent : categories) {
            SimpleEntityCreator.create(itemContent)
                    .setModelView(FindTabModelView.class).attach(itemEntities);
        }
        return itemEntities;
    }

    /**
     * 获取发现帖子实体
     */
    public List<SimpleItemEntity> getPostEntities(List<FindArticle> articles) {
        List<SimpleItemEntity> itemEntities = SimpleEntityCreator.create();
        // One entity per article, drawn by FindPostModeView and added the same way as the
        // categories.
        for (FindArticle itemContent : articles) {
            SimpleEntityCreator.create(itemContent)
                    .setModelView(FindPostModeView.class).attach(itemEntities);
        }
        return itemEntities;
    }
}
