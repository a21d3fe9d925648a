/*
 * Builds the list entities and ModelFactory for an order-submit result list: a title row, one
 * product row per splicing record, then a bottom row. getFactory registers the three model views
 * that those rows use.
 */
package com.zenvara.tennis.view.learn;

import com.zenvara.tennis.http.entity.LearnGroupOrderInfoResult;
import com.zenvara.tennis.http.entity.LearnOrderSubmitInfo;
import com.zenvara.tennis.http.entity.splicingsearchvo;
import com.zenvara.tennis.view.common.listhelper.ModelFactory;
import com.zenvara.tennis.view.common.listhelper.SimpleEntityCreator;
import com.zenvara.tennis.view.common.listhelper.SimpleItemEntity;
import com.zenvara.tennis.view.model.CommonTitleModelView;
import com.zenvara.tennis.view.model.LearnOrderSubmitSuccessBottomModelView;
import com.zenvara.tennis.view.model.LearnOrderSubmitSuccessProductModeView;

import java.util.List;

public class LearnCourseSubmitModelService {

    /**
     * Each call builds a new factory. It registers every model view the join entities reference,
     * so each row type has a renderer.
     */
    public ModelFactory getFactory(){
        return new ModelFactory.Builder()
                .addModel(CommonTitleModelView.class)
                .addModel(LearnOrderSubmitSuccessProductModeView.class)
                .addModel(LearnOrderSubmitSuccessBottomModelView.class)
                .build();
    }

    public List<SimpleItemEntity> getJoinEntities(splicingsearchvo splicingsearchvo) {
        List<SimpleItemEntity> list = SimpleEntityCreator.create();
        // section title
        SimpleEntityCreator
                .create("拼班信息")
                .setModelView(CommonTitleModelView.class)
                .attach(list);
        // Sets playType to 1 on each record before wrapping it, which changes the objects owned by
        // the caller. A null list from getSplicingVos throws NullPointerException here.
        for (LearnOrderSubmitInfo submitORderInfo : splicingsearchvo.getSplicingVos()) {
            submitORderInfo.setPlayType(1);
            SimpleEntityCreator
                    .create(submitORderInfo)
                    .setModelView(LearnOrderSubmitSuccessProductModeView.class)
                    .attach(list);
        }
        // The bottom row holds the Integer 1 as its data and the splicing record id as extra data,
        // and is attached after all product rows.
        SimpleEntityCreator
                .create(Integer.valueOf(1))
                .setExtraData(splicingsearchvo.getId())
                .setModelView(LearnOrderSubmitSuccessBottomModelView.class)
                .attach(list);
        return list;
    }

    public List<SimpleItemEntity> getGroupEntities(LearnGroupOrderInfoResult.Inviteordervo submitORderInfo) {
        return SimpleEntityCreator.create();
    }
}
