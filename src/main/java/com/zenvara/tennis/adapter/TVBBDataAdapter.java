/*
 * Fills a strip of day cells, each with a short weekday, a month-day label and a weather icon, and
 * highlights the cell at curPosition in blue. The view fields are shared by all cells.
 * onBindViewHolder first points them at the cell being bound through assignViews, then reads and
 * writes them, so afterwards they refer only to the last bound cell. setCur moves the highlight by
 * rebinding every cell. Taps are reported through the inherited adapterListener.
 */
package com.zenvara.tennis.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zenvara.eshow.util.ESDateUtil;
import com.zenvara.eshow.util.ESViewUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.base.AutoRVAdapter;
import com.zenvara.tennis.coach.base.ViewHolder;
import com.zenvara.tennis.coach.weight.IconUtils;
import com.zenvara.tennis.http.entity.DateWeather;

import java.util.ArrayList;
import java.util.List;

public class TVBBDataAdapter extends AutoRVAdapter {

    private ImageView ivData;
    private RelativeLayout rlBg;
    private TextView tvWeek,tvData;

    /**
     * Replaced in the constructor by the caller's list, which is taken unchecked. Entries may be
     * null and are then shown as blank cells.
     */
    List<DateWeather> list = new ArrayList<>();
    int curPosition = 0;

    public TVBBDataAdapter(Context context, List list) {
        super(context, list);
        this.list = list;
    }


    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_tvbbdata;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        assignViews(holder.getConvertView());
        // Scale each real cell once, the first time it is bound.
        if (rlBg.getTag(R.id.rlBg) == null) {
            ESViewUtil.scaleContentView(rlBg);
            // The keyed setTag overload is used, so the view's plain tag slot stays free.
            rlBg.setTag(R.id.rlBg, Boolean.TRUE);
        }

        // The listener is set before the null check below, so a blank cell still reports taps.
        // Every tap passes 1 as the second argument.
        rlBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapterListener != null) {
                    adapterListener.itemListener(position,1);
                }
            }
        });

        DateWeather dateWeather = list.get(position);
        if (dateWeather == null) {
            tvData.setText("");
            tvWeek.setText("");
            ivData.setVisibility(View.INVISIBLE);
            return;
        }

        // Drops the "星期" prefix, so for example "星期三" shows as "三".
        String week = dateWeather.getWeek().replace("星期", "");


        tvWeek.setText(week);
        String date = dateWeather.getDate();
        // Keeps everything after the first hyphen, so a year-month-day value yields its month-day
        // part. If there is no hyphen, indexOf returns -1 and the whole string is kept.
        int i = date.indexOf("-");
        String monthDay = date.substring(i + 1);
        tvData.setText(monthDay);

        // When that month-day equals today's date in the same "MM-dd" form, the label becomes "今"
        // instead of the weekday.
        String currentDate = ESDateUtil.getCurrentDate("MM-dd");
        if(monthDay.equals(currentDate)){
            week = "今";
        }
        tvWeek.setText(week);

        // A result of -1 is treated as no icon, and the icon is then removed from the layout.
        int weather = IconUtils.Companion.getWeather(dateWeather.getType());
        if(weather == -1){
            ivData.setVisibility(View.GONE);
        }else {
            ivData.setVisibility(View.VISIBLE);
            ivData.setImageResource(weather);
        }



        // Both branches set the selection and the colors, because a bound cell may previously have
        // shown the other state.
        if(curPosition == position){
            ivData.setSelected(true);
            tvWeek.setTextColor(ContextCompat.getColor(getContext(),R.color.blue));
            tvData.setTextColor(ContextCompat.getColor(getContext(),R.color.blue));
        }else {
            ivData.setSelected(false);
            tvWeek.setTextColor(ContextCompat.getColor(getContext(),R.color.textSubColor));
            tvData.setTextColor(ContextCompat.getColor(getContext(),R.color.textSubColor));
        }

    }

    /**
     * Storing the position and rebinding every cell clears the old highlight and draws the new one
     * in one pass.
     */
    public void setCur(int position) {
        this.curPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Must run before any of the shared view fields are used in a bind.
     */
    private void assignViews(View convertView) {
        rlBg = convertView.findViewById(R.id.rlBg);
        ivData = convertView.findViewById(R.id.ivData);
        tvWeek = convertView.findViewById(R.id.tvWeek);
        tvData = convertView.findViewById(R.id.tvData);
    }
}
