/*
 * Shows a list of strings as single-choice rows with a check box. Tapping a row checks it, passes
 * the string to the ChooseListener, remembers the index in selectPosition and calls
 * notifyDataSetChanged, so the rebind unchecks whichever row was chosen before.
 */
package com.zenvara.tennis.coach.adapter;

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

public class ChooseStringListAdapter extends BaseAdapter {

    private Context mContext;
    List<String> list;
    ChooseListener chooseListener;
    /**
     * Stays -1 until the first tap, so no row starts checked.
     */
    private int selectPosition = -1;
    public ChooseStringListAdapter(Context mContext, List<String> list, ChooseListener chooseListener) {
        this.mContext = mContext;
        this.list = list;
        this.chooseListener = chooseListener;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        final String s = list.get(position);
        if (convertView == null) {
            holder = new ViewHolder();
            // With a null root, the layout_ attributes on the row layout's root are dropped.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_choose_venues_type, null);
            holder.rlParent = (RelativeLayout) convertView.findViewById(R.id.rlParent);
            holder.tvType = (TextView) convertView.findViewById(R.id.tvType);
            holder.cbAgree = (CheckBox) convertView.findViewById(R.id.cbAgree);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvType.setText(s);
        final ViewHolder finalHolder = holder;
        final  ChooseStringListAdapter curAdapter =this;
        // Rebound on every getView, so the closure always holds this row's current string and
        // position.
        holder.rlParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The box is checked at once for feedback; the redraw below then sets all
                        // boxes from selectPosition.
                        finalHolder.cbAgree.setChecked(true);
                        chooseListener.onChooseListener(s);
                        selectPosition = position;
                        curAdapter.notifyDataSetChanged();
                    }
                }
        );
        // A reused row may still be checked from its last item, hence the explicit reset. Example:
        // with row 0 chosen, a view recycled for row 7 is unchecked here.
        if(selectPosition==position){
            holder.cbAgree.setChecked(true);
        }else{
            holder.cbAgree.setChecked(false);
        }
        return convertView;
    }


    static final class ViewHolder {
        private RelativeLayout rlParent;
        private TextView tvType;
        private CheckBox cbAgree;

    }

    public interface ChooseListener {
        public void onChooseListener(String s);
    }
}
