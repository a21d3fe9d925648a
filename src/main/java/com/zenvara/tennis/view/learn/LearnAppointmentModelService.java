/*
 * Turns server data into list entities for the booking screen's three adapters and supplies a
 * factory registering the period, coach and date model view classes that those entities name. Each
 * builder starts from an empty list from SimpleEntityCreator.create() and appends entities with
 * attach.
 */
package com.zenvara.tennis.view.learn;

import com.zenvara.tennis.http.entity.CoachVos;
import com.zenvara.tennis.http.entity.DateWeather;
import com.zenvara.tennis.view.common.listhelper.SimpleEntityCreator;
import com.zenvara.tennis.view.common.listhelper.SimpleItemEntity;
import com.zenvara.tennis.view.common.listhelper.recycler.RecyclerModelFactory;
import com.zenvara.tennis.view.model.LearnAppointmentDateWeatherModelView;
import com.zenvara.tennis.view.model.recycler.CommonCoachChooserModelView;
import com.zenvara.tennis.view.model.recycler.LearnAppointmentPeriodModelView;

import java.util.List;

public class LearnAppointmentModelService {
    public RecyclerModelFactory getFactory(){
        return new RecyclerModelFactory.Builder()
                .addModel(LearnAppointmentPeriodModelView.class)
                .addModel(CommonCoachChooserModelView.class)
                .addModel(LearnAppointmentDateWeatherModelView.class)
                .build();
    }

    public List<SimpleItemEntity> getDateWeatherEntities(List<DateWeather> dates) {
        List<SimpleItemEntity> entities = SimpleEntityCreator.create();
        for(int i=0;i<dates.size();i++){
            // Each date entity's status is its index in the input list.
            SimpleEntityCreator.create(dates.get(i)).setStatus(i).setStatus(i).setModelView(LearnAppointmentDateWeatherModelView.class).attach(entities);
        }
        return entities;
    }

    public List<SimpleItemEntity> getPeriodEntities(List<String> dates) {
        List<SimpleItemEntity> entities = SimpleEntityCreator.create();
        // consecutive entries form a start/end pair
        for(int i=0;i<dates.size()-1;i++){
            // ++i takes the second element of the pair, and the loop's own i++ moves to the next
            // pair. Example: [a, b, c, d] gives {a, b} and {c, d}; with [a, b, c] the loop stops
            // at i = 2, so c is dropped; fewer than two entries give an empty list.
            String[] times = new String[]{dates.get(i),dates.get(++i)};
            SimpleEntityCreator.create(times).setModelView(LearnAppointmentPeriodModelView.class).attach(entities);
        }
        return entities;
    }

    public List<SimpleItemEntity> getCoachEntities(List<CoachVos> coachVos) {
        List<SimpleItemEntity> entities = SimpleEntityCreator.create();
        for(CoachVos coach : coachVos){
            // One entity per coach, in input order.
            SimpleEntityCreator.create(coach).setModelView(CommonCoachChooserModelView.class).attach(entities);
        }
        return entities;
    }
}
