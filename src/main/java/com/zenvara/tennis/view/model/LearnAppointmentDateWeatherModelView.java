/*
 * Selectable recycler cell for one appointment day. A click checks this model, passes it to the
 * adapter's notifyCheckOtherFalse and posts event 206. bindData then highlights the date and shows
 * the indicator for a checked cell, labels the cell "今" when the model status is 0, and shows the
 * weather icon for the day's type.
 */
package com.zenvara.tennis.view.model;

import android.content.Context;
import android.view.View;

import com.zenvara.tennis.R;
import com.zenvara.tennis.databinding.ModelDateWeatherBinding;
import com.zenvara.tennis.http.entity.DateWeather;
import com.zenvara.tennis.util.tool.RxEvent;
import com.zenvara.tennis.view.common.DisplayUtil;

import io.reactivex.functions.Consumer;

public class LearnAppointmentDateWeatherModelView extends BaseRecycleModelView<DateWeather> {


    private ModelDateWeatherBinding binding;
    public LearnAppointmentDateWeatherModelView(Context context) {
        super(context);
    }

    @Override
    protected void setupEvent() {
        // The model is marked checked before it goes to notifyCheckOtherFalse, and event 206 is
        // posted last, with no model argument.
        RxEvent.clicks(binding.getRoot()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                model.setCheck(true);
                adapter.notifyCheckOtherFalse(model);
                postEvent(206);
            }
        });
    }

    @Override
    protected void setupView() {
        binding = (ModelDateWeatherBinding) inflate(R.layout.model_date_weather);
    }

    @Override
    protected void bindData() {
        DateWeather dw = model.getContent();

        // A checked cell gets the primary color and a visible indicator. An unchecked cell hides
        // the indicator with INVISIBLE, so its space stays reserved.
        if(model.isCheck()){
            int color = getResources().getColor(R.color.colorPrimary);
            binding.indicator.setVisibility(View.VISIBLE);
            binding.date.setTextColor(color);
        }else{
            binding.indicator.setVisibility(View.INVISIBLE);
            binding.date.setTextColor(getResources().getColor(R.color.text_gray));
        }

        String week;
        // The "今" label depends on status 0, not on a date comparison. Other statuses show the
        // weekday without its "星期" prefix.
        if (model.getStatus() == 0) {
            week = "今";
        } else {
            week = dw.getWeek().replace("星期", "");
        }
        binding.week.setText(week);

        // Keeps the text after the first '-', so a year-month-day value is shown as month-day.
        int index = dw.getDate().indexOf("-");
        String date = dw.getDate().substring(index + 1);
        binding.date.setText(date);

        int weatherIcon = DisplayUtil.getWeatherImage(dw.getType());
        if (weatherIcon == -1) {
            // Here a missing icon uses INVISIBLE and keeps its space, whereas DateWeatherModelView
            // removes it with GONE.
            binding.weather.setVisibility(View.INVISIBLE);
        } else {
            binding.weather.setVisibility(View.VISIBLE);
            binding.weather.setImageResource(weatherIcon);
        }
    }
}
