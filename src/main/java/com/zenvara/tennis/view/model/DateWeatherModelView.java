/*
 * Recycler cell for one day of a date strip. From a DateWeather content it shows the weekday, a
 * short date, a weather icon and a selection indicator. setupView colors the weekday band once,
 * and bindData fills in the rest or blanks the cell when there is no content.
 */
package com.zenvara.tennis.view.model;

import android.content.Context;
import android.view.View;

import com.zenvara.eshow.util.ESDateUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.databinding.ModelDateWeatherBinding;
import com.zenvara.tennis.http.entity.DateWeather;
import com.zenvara.tennis.view.common.DisplayUtil;

public class DateWeatherModelView extends BaseRecycleModelView<DateWeather> {


    private ModelDateWeatherBinding binding;

    public DateWeatherModelView(Context context) {
        super(context);
    }

    @Override
    protected void setupView() {
        binding = (ModelDateWeatherBinding) inflate(R.layout.model_date_weather);
        // These colors are applied once at inflation, so bindData never changes them.
        binding.lweek.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        binding.week.setTextColor(getResources().getColor(R.color.titleTextColor));
    }

    @Override
    protected void bindData() {
        // Null content clears both texts and hides the icon and indicator with INVISIBLE, so the
        // cell keeps its size as an empty slot.
        if (model.getContent() == null) {
            binding.week.setText("");
            binding.date.setText("");
            binding.weather.setVisibility(View.INVISIBLE);
            binding.indicator.setVisibility(View.INVISIBLE);
            return;
        }
        DateWeather dw = model.getContent();
        // Strips the "星期" prefix so only the short weekday part is shown.
        String week = dw.getWeek().replace("星期", "");
        binding.week.setText(week);

        // Keeps the text after the first '-', so a year-month-day value becomes month-day, the
        // same form as the "MM-dd" pattern used for the today check. With no '-', indexOf gives -1
        // and the whole string is kept.
        int index = dw.getDate().indexOf("-");
        String date = dw.getDate().substring(index + 1);
        // Today's date is shown as "今" instead of its digits.
        if (date.equals(ESDateUtil.getCurrentDate("MM-dd"))) {
            date = "今";
        }
        binding.date.setText(date);

        int weatherIcon = DisplayUtil.getWeatherImage(dw.getType());
        // A result of -1 means no icon for this weather type, and the icon view is then removed
        // with GONE.
        if (weatherIcon == -1) {
            binding.weather.setVisibility(View.GONE);
        } else {
            binding.weather.setVisibility(View.VISIBLE);
            binding.weather.setImageResource(weatherIcon);
        }
        // The indicator shows only when the model is both checkable and checked.
        if (model.isCheckable() && model.isCheck()) {
            binding.indicator.setVisibility(View.VISIBLE);
        } else {
            binding.indicator.setVisibility(View.GONE);
        }

    }

    @Override
    protected void setupEvent() {

    }
}
