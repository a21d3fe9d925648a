/*
 * Turns course template query results into entities for the preview dialog's three lists: the
 * weekday header, the course grid and the time column. Each entity is bound to a model view class
 * that the factory from getFactory registers, so any adapter showing these entities needs that
 * factory. No state is kept between calls.
 */
package com.zenvara.tennis.view.learn;

import com.zenvara.eshow.util.ESDateUtil;
import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.tennis.http.entity.CourseTemplateVos;
import com.zenvara.tennis.http.entity.Coursetemplatelistvos;
import com.zenvara.tennis.view.common.listhelper.SimpleEntityCreator;
import com.zenvara.tennis.view.common.listhelper.SimpleItemEntity;
import com.zenvara.tennis.view.common.listhelper.recycler.RecyclerModelFactory;
import com.zenvara.tennis.view.model.recycler.CourseTimeModelView;
import com.zenvara.tennis.view.model.recycler.LearnClassCourseModelView;
import com.zenvara.tennis.view.model.recycler.LearnWeekModelView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Function： 预览课程模板展示服务类<p/>
 */
public class CourseSchedulePreviewModelService {
    /**
     * Returns a new factory on each call, so each adapter gets its own instance.
     */
    public RecyclerModelFactory getFactory() {
        RecyclerModelFactory factory = new RecyclerModelFactory.Builder()
                .addModel(LearnClassCourseModelView.class)
                .addModel(CourseTimeModelView.class)
                .addModel(LearnWeekModelView.class)
                .build();
        return factory;
    }

    /**
     * 时间集合
     *
     * @param courseList
     * @param height
     * @return
     */
    public List<SimpleItemEntity> getTimeEntities(List<Coursetemplatelistvos> courseList, int height) {
        List<SimpleItemEntity> entities = SimpleEntityCreator.create();
        List<String> times = new ArrayList<>();
        //列表
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        Date lastDate = null;
        // Collects distinct, non-empty times in list order and reformats them as HH:mm; lastDate
        // ends as the last time added, not the latest by clock.
        for (Coursetemplatelistvos course : courseList) {
            String time = course.getTimes();
            if (ESStrUtil.isEmpty(time) ||
                    times.contains(time)) {
                continue;
            } else {
                Date date = ESDateUtil.getDateByFormat(time, "HH:mm");
                lastDate = date;
                times.add(sdf.format(date));
            }
        }
        // Adds one more label an hour after lastDate; the times 09:00, 09:00 and 10:00 yield
        // 09:00, 10:00 and 11:00, and 23:00 wraps to 00:00. An empty or all-blank list adds
        // nothing.
        if (lastDate != null) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(lastDate);
            cal.add(Calendar.HOUR_OF_DAY, 1);
            times.add(sdf.format(cal.getTime()));
        }
        // Every label carries the cell height under the height key.
        for (String time : times) {
            SimpleItemEntity
                    timeEntity = SimpleEntityCreator.create(time)
                    .setModelView(CourseTimeModelView.class)
                    .addAttr("height", height);
            timeEntity.attach(entities);
        }
        return entities;
    }

    /**
     * 周日集合
     *
     * @return
     */
    public List<SimpleItemEntity> getHeaderEntities() {
        // Sunday-first labels for the seven header columns.
        String[] days = "日,一,二,三,四,五,六".split(",");
        List<SimpleItemEntity> entities = SimpleEntityCreator.create();
        for (String day : days) {
            SimpleEntityCreator.create(day)
                    .setModelView(LearnWeekModelView.class)
                    .attach(entities);
        }
        return entities;
    }

    /**
     * 课程模板安排集合
     *
     * @param courseList
     * @return
     */
    public List<SimpleItemEntity> getCourseTemplateEntities(List<Coursetemplatelistvos> courseList) {
        List<SimpleItemEntity> entities = SimpleEntityCreator.create();
        // Flattens the template items of every row into one list, in order.
        for (Coursetemplatelistvos data : courseList) {
            for (CourseTemplateVos course : data.getCourseTemplateVos()) {
                SimpleItemEntity courseEntity = SimpleEntityCreator.create(course)
                        .setModelView(LearnClassCourseModelView.class);
                courseEntity.attach(entities);
            }
        }
        return entities;
    }
}
