/*
 * Lists score pairs, one row per score entry, with a left EditText for the A score and a right one
 * for the B score. The fields are made read-only on every bind rather than only at inflation, so a
 * row is never editable whichever view is reused for it. Inflated rows keep their EditText
 * references in a holder set as the view tag.
 */
package com.zenvara.tennis.coach.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;

import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.bean.MatchVsViewScoresBean;

import java.util.List;

public class SmallAdapter extends BaseAdapter {
    List<MatchVsViewScoresBean.MatchvsviewscorevoBean.MatchVsScoreSearchVosBean> list;

    private Context context;

    public SmallAdapter(List<MatchVsViewScoresBean.MatchvsviewscorevoBean.MatchVsScoreSearchVosBean> list, Context context) {
        this.list = list;
        this.context = context;

    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        Item item;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_small, null);
            item = new Item();
            item.etLeft = (EditText) view.findViewById(R.id.etLeft);
            item.etRight = (EditText) view.findViewById(R.id.etRight);
            view.setTag(item);
        } else {
            item = (Item) view.getTag();
        }
        item.etLeft.setText(list.get(i).getAScore());
        item.etRight.setText(list.get(i).getBScore());
        // Clearing both focusable and enabled keeps the keyboard from opening and the shown score
        // from being edited.
        item.etLeft.setFocusable(false);
        item.etLeft.setEnabled(false);
        item.etRight.setFocusable(false);
        item.etRight.setEnabled(false);

        return view;
    }

    class Item {
        EditText etLeft;
        EditText etRight;

    }
}
