package com.zenvara.tennis.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenvara.tennis.R;
import com.zenvara.tennis.http.entity.AllCityList;

import java.util.List;

/**
 * City list grouped by the first letter of each city's jianpin (sorted by CityPinyinComparator):
 * the first city of a group shows the letter above its name. getPositionForSection serves the
 * side letter bar.
 */
public class CityListAdapter extends BaseAdapter {

    private final Context mContext;
    private List<AllCityList.CitysBean> list;

    public CityListAdapter(Context context, List<AllCityList.CitysBean> list) {
        mContext = context;
        this.list = list;
    }

    /** Shows another (filtered) list. */
    public void updateListView(List<AllCityList.CitysBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder vh;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_city_letter, null);
            vh = new ViewHolder();
            vh.tvLetter = (TextView) view.findViewById(R.id.tv_letter);
            vh.tvCityName = (TextView) view.findViewById(R.id.tv_city_name);
            view.setTag(vh);
        } else {
            vh = (ViewHolder) view.getTag();
        }
        AllCityList.CitysBean city = list.get(position);
        char section = getSectionForPosition(position);
        if (position == getPositionForSection(section)) {
            vh.tvLetter.setVisibility(View.VISIBLE);
            vh.tvLetter.setText(String.valueOf(section));
        } else {
            vh.tvLetter.setVisibility(View.GONE);
        }
        vh.tvCityName.setText(city.getName());
        return view;
    }

    /** The group letter of the city at position: the upper-case first letter of its jianpin, else '#'. */
    public char getSectionForPosition(int position) {
        String jianpin = list.get(position).getJianpin();
        return isLetter(jianpin) ? Character.toUpperCase(jianpin.charAt(0)) : '#';
    }

    /** The first position of the group with this letter, or -1 when no city has it. */
    public int getPositionForSection(char section) {
        for (int i = 0; i < getCount(); i++) {
            if (getSectionForPosition(i) == Character.toUpperCase(section)) {
                return i;
            }
        }
        return -1;
    }

    static boolean isLetter(String s) {
        if (s == null || s.isEmpty()) {
            return false;
        }
        char c = Character.toUpperCase(s.charAt(0));
        return c >= 'A' && c <= 'Z';
    }

    private static class ViewHolder {
        TextView tvLetter;
        TextView tvCityName;
    }
}
