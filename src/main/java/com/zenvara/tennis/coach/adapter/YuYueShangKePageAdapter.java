/*
 * Splits one list of days across two pages, each a YuYueShangKeFragment. Page 0 receives the first
 * seven entries and page 1 receives the rest, as a copied list under the "list" argument key.
 */
package com.zenvara.tennis.coach.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zenvara.tennis.coach.fragment.YuYueShangKeFragment;
import com.zenvara.tennis.http.entity.DateWeather;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class YuYueShangKePageAdapter extends FragmentPagerAdapter {

    List<DateWeather> dateWeatherList = new ArrayList<>();

    public YuYueShangKePageAdapter(FragmentManager fm, List<DateWeather> dateWeatherList) {
        super(fm);
        this.dateWeatherList = dateWeatherList;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        if (position == 0) {
            fragment = new YuYueShangKeFragment();

            Bundle bundle = new Bundle();
            // getList throws IndexOutOfBoundsException if dateWeatherList has fewer than seven
            // entries.
            bundle.putSerializable("list", (Serializable) getList(0, 7));
            fragment.setArguments(bundle);

        } else if (position == 1) {
            fragment = new YuYueShangKeFragment();

            Bundle bundle = new Bundle();
            // If the list holds seven entries or fewer, this page gets an empty list.
            bundle.putSerializable("list", (Serializable) getList(7, dateWeatherList.size()));
            fragment.setArguments(bundle);
        }
        // Positions other than 0 and 1 return null, but getCount limits the pager to those two.
        return fragment;
    }

    /**
     * The second parameter is an exclusive end index, not a length. For example, getList(7, 10)
     * copies entries 7, 8 and 9 into a new list.
     */
    private List<DateWeather> getList(int start, int len) {
        List<DateWeather> list = new ArrayList<>();

        for (int i = start; i < len; i++) {
            list.add(dateWeatherList.get(i));
        }
        return list;
    }

    @Override
    public int getCount() {
        // The page count is fixed at two, regardless of how many days are supplied.
        return 2;
    }


}
