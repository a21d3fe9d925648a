/*
 * Fills a row of date headers from DateWeather entries. Each header shows the week text with "星期"
 * removed, the day taken from the date, and a weather icon. The row at position 0 is left with its
 * layout defaults. A day that matches today's "MM-dd" is shown as "今". getWeatherImage returns -1
 * when there is no icon for a weather type, and the bind then hides the icon.
 */
package com.zenvara.tennis.coach.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.base.AutoRVAdapter;
import com.zenvara.tennis.coach.base.ViewHolder;
import com.zenvara.tennis.http.entity.DateWeather;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

public class HeaderAdapter extends AutoRVAdapter {
    Context context;
    List<DateWeather> list = new ArrayList<>();
    private LinearLayout lweek;
    private TextView week, date;
    private View driver, indicator;
    private ImageView weather;

    public HeaderAdapter(Context context, List<DateWeather> list){
        super(context, list);
        this.list = list;
        this.context = context;
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_pinban_header;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        assignViews(holder.getConvertView());
        // Position 0 is skipped after the views are looked up, so its header is never filled from
        // the list.
        if (position == 0) {
            return;
        }

        DateWeather dateWeather = list.get(position);
        // An empty week value leaves the week text as it was.
        if (!ESStrUtil.isEmpty(dateWeather.getWeek())) {
            String weeks = dateWeather.getWeek().replace("星期", "");
            week.setText(weeks);
        }

        // Keeps everything after the first dash. A date of the form year-month-day gives
        // month-day, which is then compared with the "MM-dd" form of today. A date without a dash
        // is kept whole, because indexOf returns -1 and substring(0) returns the full string.
        int dashIndex = dateWeather.getDate().indexOf("-");
        String day = dateWeather.getDate().substring(dashIndex + 1);
        // If getCurrentDate fails and returns null, equals is false and the day is shown as it is.
        if (day.equals(getCurrentDate("MM-dd"))) {
            day = "今";
        }
        date.setText(day);

        int weatherImage = getWeatherImage(dateWeather.getType());
        // A value of -1 means there is no matching icon, so the image is hidden rather than
        // showing an old one.
        if (weatherImage == -1) {
            weather.setVisibility(View.GONE);
        } else {
            weather.setVisibility(View.VISIBLE);
            weather.setImageResource(weatherImage);
        }
    }

    private void assignViews(View view) {
        lweek = view.findViewById(R.id.lweek);
        week = view.findViewById(R.id.week);
        date = view.findViewById(R.id.date);
        driver = view.findViewById(R.id.driver);
        indicator = view.findViewById(R.id.indicator);
        weather = view.findViewById(R.id.weather);
    }

    /**
     * Clear day and clear night share one icon, both partly cloudy types share one, and rain and
     * snow share one. Any other value gives -1.
     */
    public static int getWeatherImage(String currentWeather) {
        int weatherIcon = -1;
        switch (currentWeather) {
            case "CLEAR_DAY": // 晴天
            case "CLEAR_NIGHT": // 晴天
                weatherIcon = R.drawable.weather_clear_day;
                break;
            case "PARTLY_CLOUDY_NIGHT": // 多云
            case "PARTLY_CLOUDY_DAY": // 多云
                weatherIcon = R.drawable.weather_partly_cloudy_day;
                break;
            case "CLOUDY": // 阴（天）
                weatherIcon = R.drawable.weather_cloudy;
                break;
            case "RAIN": // 雨
            case "SNOW": // 雪
                weatherIcon = R.drawable.weather_rain;
                break;
            case "WIND": // 风
                weatherIcon = R.drawable.weather_wind;
                break;
            case "FOG": // 雾
                weatherIcon = R.drawable.weather_fog;
                break;
        }
        return weatherIcon;
    }

    /**
     * Formats the current time with the given pattern. If the formatter throws, for example on a
     * bad pattern, the trace is printed and null is returned.
     */
    public static String getCurrentDate(String format) {
        String currentDate = null;

        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            GregorianCalendar gc = new GregorianCalendar();
            currentDate = sdf.format(gc.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return currentDate;
    }

}
