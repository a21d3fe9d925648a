package com.zenvara.tennis.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvara.tennis.R;

import java.util.List;

/**
 * The choose dialogs' list: one row (item_choose_venues_type) an item, of which one can be chosen;
 * a tap on the row or its box checks that row and reports its item to {@link #onChosen}.
 */
abstract class ChooseListAdapter<T> extends BaseAdapter {

    private Context mContext;
    List<T> list;
    /**
     * -1 means nothing is selected. A single int keeps the selection to one row.
     */
    private int selectPosition = -1;

    ChooseListAdapter(Context mContext, List<T> list) {
        this.mContext = mContext;
        this.list = list;
    }

    /** The row's text. */
    abstract String label(T item);

    /** Tells the adapter's listener which item was chosen. */
    abstract void onChosen(T item);

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        final T item = list.get(position);
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_choose_venues_type, null);
            holder.rlParent = (RelativeLayout) convertView.findViewById(R.id.rlParent);
            holder.tvType = (TextView) convertView.findViewById(R.id.tvType);
            holder.cbAgree = (CheckBox) convertView.findViewById(R.id.cbAgree);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvType.setText(label(item));
        View.OnClickListener choose = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPosition = position;
                onChosen(item);
                notifyDataSetChanged();
            }
        };
        convertView.setOnClickListener(choose);
        holder.rlParent.setOnClickListener(choose);
        holder.cbAgree.setOnClickListener(choose);
        // A reused row keeps the checked state of the item it showed before.
        holder.cbAgree.setChecked(selectPosition == position);
        return convertView;
    }

    static final class ViewHolder {
        private RelativeLayout rlParent;
        private TextView tvType;
        private CheckBox cbAgree;
    }
}
