/*
 * Turns the four kinds of learning-detail entity into ordered lists of row entities for the detail
 * screen's adapter. getFactory registers the model view classes the adapter can render. Each
 * get…Entities method builds a fresh list with SimpleEntityCreator and attaches one row per model
 * view in display order, mostly wrapping the same entity in every row. The activity calls
 * getFactory in setupView and one of the builders from each success callback.
 */
package com.zenvara.tennis.view.learn;

import com.zenvara.tennis.http.entity.CoachVos;
import com.zenvara.tennis.http.entity.Courserecordvo;
import com.zenvara.tennis.http.entity.Inviteclassvo;
import com.zenvara.tennis.http.entity.LearnOrderDetailInfo;
import com.zenvara.tennis.http.entity.SplicingSearchVos;
import com.zenvara.tennis.http.entity.Splicingclassvo;
import com.zenvara.tennis.view.common.listhelper.ModelFactory;
import com.zenvara.tennis.view.common.listhelper.SimpleEntityCreator;
import com.zenvara.tennis.view.common.listhelper.SimpleItemEntity;
import com.zenvara.tennis.view.model.CommonTitleModelView;
import com.zenvara.tennis.view.model.LearnCoachBlankModelView;
import com.zenvara.tennis.view.model.LearnCourseDetailActionsModelView;
import com.zenvara.tennis.view.model.LearnCourseDetailOrderInfoModelView;
import com.zenvara.tennis.view.model.LearnCourseDetailProductInfoModelView;
import com.zenvara.tennis.view.model.LearnCourseDetailStateModelView;
import com.zenvara.tennis.view.model.LearnGroupDetailOrderInfoModelView;
import com.zenvara.tennis.view.model.LearnGroupDetailProductInfoModelView;
import com.zenvara.tennis.view.model.LearnGroupDetailStateModelView;
import com.zenvara.tennis.view.model.LearnGroupDetailUserVosModelView;
import com.zenvara.tennis.view.model.LearnJoinDetailActionsModelView;
import com.zenvara.tennis.view.model.LearnJoinDetailOrderInfoModelView;
import com.zenvara.tennis.view.model.LearnJoinDetailProductInfoModelView;
import com.zenvara.tennis.view.model.LearnJoinDetailStateModelView;
import com.zenvara.tennis.view.model.LearnJoinDetailUserVosModelView;
import com.zenvara.tennis.view.model.LearnOrderDetailActionsModelView;
import com.zenvara.tennis.view.model.LearnOrderDetailOrderInfoModelView;
import com.zenvara.tennis.view.model.LearnOrderDetailProductInfoModelView;
import com.zenvara.tennis.view.model.LearnOrderDetailStateModelView;
import com.zenvara.tennis.view.model.LearnOrderDetailUserInfoModelView;

import java.util.List;

public class LearnDetailModelService {

    /**
     * Each class registered here is used by exactly one builder below: order 5, group 4, join 5
     * and course 6, twenty in all. Every class those builders attach appears here, so keep the two
     * in step when adding a row type.
     */
    public ModelFactory getFactory(){
        return new ModelFactory.Builder().
                addModel(LearnOrderDetailOrderInfoModelView.class)
                .addModel(LearnOrderDetailUserInfoModelView.class)
                .addModel(CommonTitleModelView.class)
                .addModel(LearnOrderDetailProductInfoModelView.class)
                .addModel(LearnOrderDetailStateModelView.class)
                .addModel(LearnOrderDetailActionsModelView.class)
                .addModel(LearnCourseDetailStateModelView.class)
                .addModel(LearnCourseDetailProductInfoModelView.class)
                .addModel(LearnCourseDetailOrderInfoModelView.class)
                .addModel(LearnCoachBlankModelView.class)
                .addModel(LearnCourseDetailActionsModelView.class)
                .addModel(LearnGroupDetailOrderInfoModelView.class)
                .addModel(LearnGroupDetailProductInfoModelView.class)
                .addModel(LearnGroupDetailStateModelView.class)
                .addModel(LearnJoinDetailOrderInfoModelView.class)
                .addModel(LearnJoinDetailProductInfoModelView.class)
                .addModel(LearnJoinDetailStateModelView.class)
                .addModel(LearnJoinDetailUserVosModelView.class)
                .addModel(LearnJoinDetailActionsModelView.class)
                .addModel(LearnGroupDetailUserVosModelView.class)
                .build();
    }

    /**
     * All five rows wrap the same order info, so each model view reads its own fields from one
     * object; the order of the attach calls is the display order.
     */
    public List<SimpleItemEntity> getOrderDetailEntities(LearnOrderDetailInfo info){
        List<SimpleItemEntity> list = SimpleEntityCreator.create();
        SimpleEntityCreator.create(info).setModelView(LearnOrderDetailStateModelView.class).attach(list);
        SimpleEntityCreator.create(info).setModelView(LearnOrderDetailProductInfoModelView.class).attach(list);
        SimpleEntityCreator.create(info).setModelView(LearnOrderDetailOrderInfoModelView.class).attach(list);
        SimpleEntityCreator.create(info).setModelView(LearnOrderDetailUserInfoModelView.class).attach(list);
        SimpleEntityCreator.create(info).setModelView(LearnOrderDetailActionsModelView.class).attach(list);
        return list;
    }

    /**
     * Group details get four rows and, unlike the other builders, no actions row; a single row
     * holding the whole entity covers the user list.
     */
    public List<SimpleItemEntity> getGroupDetailEntities(Inviteclassvo info){
        List<SimpleItemEntity> list = SimpleEntityCreator.create();
        SimpleEntityCreator.create(info).setModelView(LearnGroupDetailStateModelView.class).attach(list);
        SimpleEntityCreator.create(info).setModelView(LearnGroupDetailProductInfoModelView.class).attach(list);
        SimpleEntityCreator.create(info).setModelView(LearnGroupDetailOrderInfoModelView.class).attach(list);
        SimpleEntityCreator.create(info).setModelView(LearnGroupDetailUserVosModelView.class).attach(list);
        return list;
    }

    /**
     * The three header rows wrap the whole entity, then comes one user row per SplicingSearchVos
     * entry, then the actions row. Three entries give 3 + 3 + 1 = 7 rows, and an empty list gives
     * 4.
     */
    public List<SimpleItemEntity> getJoinDetailEntities(Splicingclassvo info){
        List<SimpleItemEntity> list = SimpleEntityCreator.create();
        SimpleEntityCreator.create(info).setModelView(LearnJoinDetailStateModelView.class).attach(list);
        SimpleEntityCreator.create(info).setModelView(LearnJoinDetailProductInfoModelView.class).attach(list);
        SimpleEntityCreator.create(info).setModelView(LearnJoinDetailOrderInfoModelView.class).attach(list);
        // A null list from getSplicingSearchVos throws a NullPointerException here, because the
        // enhanced for loop iterates it directly.
        for(SplicingSearchVos vos : info.getSplicingSearchVos()){
            SimpleEntityCreator.create(vos).setModelView(LearnJoinDetailUserVosModelView.class).attach(list);
        }
        SimpleEntityCreator.create(info).setModelView(LearnJoinDetailActionsModelView.class).attach(list);
        return list;
    }

    /**
     * Course details become seven rows: state, product, order info, a title row, one coach row and
     * actions.
     */
    public List<SimpleItemEntity> getCourseDetailEntities(Courserecordvo info){
        List<SimpleItemEntity> list = SimpleEntityCreator.create();
        SimpleEntityCreator.create(info).setModelView(LearnCourseDetailStateModelView.class).attach(list);
        SimpleEntityCreator.create(info).setModelView(LearnCourseDetailProductInfoModelView.class).attach(list);
        SimpleEntityCreator.create(info).setModelView(LearnCourseDetailOrderInfoModelView.class).attach(list);
        // The title row carries a fixed string rather than the record and sits just above the
        // coach row.
        SimpleEntityCreator.create("教练").setModelView(CommonTitleModelView.class).attach(list);
        // The coach fields sit flat on the course record, so the coach row gets a CoachVos built
        // from them instead of the record itself.
        CoachVos coachVos = new CoachVos();
        coachVos.setId(info.getCoachId());
        coachVos.setImg(info.getCoachPhoto());
        coachVos.setMobile(info.getCoachPhone());
        coachVos.setMale(info.getMale());
        coachVos.setNickname(info.getCoachName());
        SimpleEntityCreator.create(coachVos).setModelView(LearnCoachBlankModelView.class).attach(list);
        SimpleEntityCreator.create(info).setModelView(LearnCourseDetailActionsModelView.class).attach(list);
        return list;
    }
}
