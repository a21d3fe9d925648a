/*
 * Supplies the recycler model factory for the board and turns server data into list entities bound
 * to their cell views. The activity uses the factory and getDateWeatherEntities for its date
 * strip. getTimeEntities and getSkuEntities build time and slot entities that carry the cell size
 * as width and height attributes.
 */
package com.zenvara.tennis.view.centervenues;

import com.zenvara.eshow.util.ESDateUtil;
import com.zenvara.tennis.http.entity.DateWeather;
import com.zenvara.tennis.http.entity.TeachingVenuesSku;
import com.zenvara.tennis.view.common.base.BaseRecyclerModelService;
import com.zenvara.tennis.view.common.listhelper.SimpleEntityCreator;
import com.zenvara.tennis.view.common.listhelper.SimpleItemEntity;
import com.zenvara.tennis.view.common.listhelper.recycler.RecyclerModelFactory;
import com.zenvara.tennis.view.model.DateWeatherModelView;
import com.zenvara.tennis.view.model.recycler.CourseTimeModelView;

import java.text.SimpleDateFormat;
import java.util.List;

public class TVBBModelService extends BaseRecyclerModelService {

    @Override
    public RecyclerModelFactory getModelFactory() {
        // Registers the three cell views that the entities below name through setModelView.
        return new RecyclerModelFactory.Builder()
                .addModel(CourseTimeModelView.class)
                .addModel(TVBBSkuModelView.class)
                .addModel(DateWeatherModelView.class)
                .build();
    }

    /**
     * 获取CourseItem集合
     *
     * @param data
     * @return
     */
    public List<SimpleItemEntity> getTimeEntities(List<String> data, int width, int height) {
        List<SimpleItemEntity> list = SimpleEntityCreator.create();
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        for (String item : data) {
            String timeLabel = format.format(ESDateUtil.getDateByFormat(item, "HH:mm:ss").getTime());
            SimpleEntityCreator
                    .create(timeLabel)
                    .addAttr("width", width)
                    .addAttr("height", height)
                    .setModelView(CourseTimeModelView.class)
                    .attach(list);
        }
        return list;
    }

    /**
     * 日期列表
     *
     * @param data
     * @return
     */
    public List<SimpleItemEntity> getDateWeatherEntities(List<DateWeather> data) {
        List<SimpleItemEntity> list = SimpleEntityCreator.create();
        // Status holds the position, and only the first date starts checked, matching the date the
        // activity loads slots for first; every date is marked checkable.
        for (int i = 0; i < data.size(); i++) {
            SimpleEntityCreator
                    .create(data.get(i))
                    .setStatus(i)
                    .setCheck(i == 0)
                    .setCheckable(true)
                    .setModelView(DateWeatherModelView.class)
                    .attach(list);
        }
        return list;
    }

    /**
     * 场地列表
     *
     * @param time 开场时间
     * @param data 场地列表
     * @return
     */
    public List<SimpleItemEntity> getSkuEntities(List<String> time, List<TeachingVenuesSku> data, int width, int height) {
        List<SimpleItemEntity> list = SimpleEntityCreator.create();
        for (TeachingVenuesSku item : data) {
            SimpleEntityCreator
                    .create(item)
                    .addAttr("width", width)
                    .addAttr("height", height)
                    .setModelView(TVBBSkuModelView.class)
                    .attach(list);
        }
        return list;
    }

}
