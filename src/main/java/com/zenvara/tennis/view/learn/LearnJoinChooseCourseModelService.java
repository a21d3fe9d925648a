/*
 * Builds the list entities for a course-picking grid: a header row of date and weather cells, a
 * column of time labels, and a row-major grid of course cells. getFactory registers the four model
 * views that these entities name, so an adapter built from it can render all of them. The time and
 * course builders both read the time slots from the first Courselistvos, so the grid rows line up
 * with the time labels.
 */
package com.zenvara.tennis.view.learn;

import com.zenvara.eshow.util.ESDateUtil;
import com.zenvara.tennis.http.entity.DateWeather;
import com.zenvara.tennis.http.entity.LearnJoinCourseResultEntity.Courselistvos;
import com.zenvara.tennis.http.entity.LearnJoinCourseResultEntity.Courselistvos.CourseVos;
import com.zenvara.tennis.view.common.listhelper.SimpleEntityCreator;
import com.zenvara.tennis.view.common.listhelper.SimpleItemEntity;
import com.zenvara.tennis.view.common.listhelper.recycler.RecyclerModelFactory;
import com.zenvara.tennis.view.model.DateWeatherModelView;
import com.zenvara.tennis.view.model.recycler.CommonItemDiverRecyclerModeView;
import com.zenvara.tennis.view.model.recycler.CourseTimeModelView;
import com.zenvara.tennis.view.model.recycler.LearnClassCourseToggleModelView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class LearnJoinChooseCourseModelService {

    public RecyclerModelFactory getFactory() {
        return new RecyclerModelFactory.Builder().addModel(LearnClassCourseToggleModelView.class)
                .addModel(CourseTimeModelView.class)
                .addModel(DateWeatherModelView.class)
                .addModel(CommonItemDiverRecyclerModeView.class).build();

    }

    /**
     * Course lists are matched by their start time against the time slots. An empty course list
     * makes get(0) throw.
     */
    public List<SimpleItemEntity> getCourseEntities(List<Courselistvos> course,int itemWidth,int itemHeight) {
        List<SimpleItemEntity> entities = SimpleEntityCreator.create();
        List<CourseVos> courseVoslist = new ArrayList<>();

        List<String> times = course.get(0).getTimes();

        // The loop stops at times.size()-1, so the last slot gets no row. With 3 times and 2
        // columns this yields 4 cells in the order t0c0, t0c1, t1c0, t1c1.
        for(int i=0;i<times.size()-1;i++){
            String time = times.get(i);

            for(Courselistvos item : course){
                // Stays null when no course in the column starts at this time, so the empty cell
                // still keeps its place in the grid. If several courses match, the last one wins.
                CourseVos tempCouser = null ;
                for(CourseVos vo : item.getCourseVos()){
                    if(time.equals(vo.getStartTime())){
                        tempCouser = vo;
                    }
                }
                courseVoslist.add(tempCouser);
            }

        }

        // Each cell, null ones included, becomes a toggle item with the given fixed size.
        for(CourseVos course1 : courseVoslist){
            SimpleEntityCreator.create(course1)
                    .addAttr("width",itemWidth)
                    .addAttr("height",itemHeight)
                    .setModelView(LearnClassCourseToggleModelView.class)
                    .attach(entities);
        }
        return entities;
    }

    /**
     * Unlike the course grid, this covers every time slot, including the last.
     */
    public List<SimpleItemEntity> getTimeEntities(List<Courselistvos> courseVos,int itemWidth,int itemHeight) {
        List<SimpleItemEntity> entities = SimpleEntityCreator.create();
        List<String> times = new ArrayList<>();

        SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm");

        // Each slot is parsed and re-rendered through a HH:mm SimpleDateFormat before it becomes a
        // label.
        for(String time : courseVos.get(0).getTimes()){
            times.add(sdfTime.format(ESDateUtil.getDateByFormat(time,"HH:mm")));
        }

        for (String time :times){
            SimpleEntityCreator.create(time)
                    .addAttr("width",itemWidth)
                    .addAttr("height",itemHeight)
                    .setModelView(CourseTimeModelView.class)
                    .attach(entities);
        }
        return entities;
    }


    public List<SimpleItemEntity> getHeaderEntities(List<DateWeather> dateWeathers) {
        List<SimpleItemEntity> entities = SimpleEntityCreator.create();
        // A null-content item comes first, so the header has dateWeathers.size()+1 items.
        SimpleEntityCreator.create(null).setModelView(DateWeatherModelView.class).attach(entities);

        for (int i = 0; i < dateWeathers.size(); i++) {
            // Each real item stores its list index as status.
            SimpleEntityCreator.create(dateWeathers.get(i)).setStatus(i).setModelView(DateWeatherModelView.class).attach(entities);
        }
        return entities;
    }

}
