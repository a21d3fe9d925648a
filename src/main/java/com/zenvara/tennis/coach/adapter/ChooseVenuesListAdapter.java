/*
 * Lists match venues by name as single-choice rows. A tap checks the row's box, gives the venue
 * object to the ChooseListener, saves the row index and redraws the whole list. After that, each
 * row's box is checked only when its index equals selectPosition.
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
import com.zenvara.tennis.http.entity.MatchVenuesResult;

import java.util.List;

public class ChooseVenuesListAdapter extends BaseAdapter {

    private Context mContext;
    List<MatchVenuesResult.VenuesVosBean> list;
    ChooseListener chooseListener;
    /**
     * Selected row index, or -1 while nothing has been tapped.
     */
    private int selectPosition = -1;
    public ChooseVenuesListAdapter(Context mContext, List<MatchVenuesResult.VenuesVosBean> list, ChooseListener chooseListener) {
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
        final MatchVenuesResult.VenuesVosBean vosBean = list.get(position);
        if (convertView == null) {
            holder = new ViewHolder();
            // Uses the same row layout as ChooseStringListAdapter, with the venue name shown in
            // tvType.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_choose_venues_type, null);
            holder.rlParent = (RelativeLayout) convertView.findViewById(R.id.rlParent);
            holder.tvType = (TextView) convertView.findViewById(R.id.tvType);
            holder.cbAgree = (CheckBox) convertView.findViewById(R.id.cbAgree);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvType.setText(vosBean.getName());
        final ViewHolder finalHolder = holder;
        final  ChooseVenuesListAdapter curAdapter =this;
        // A new listener replaces the old one on each bind, so a recycled row never reports the
        // venue it showed earlier.
        holder.rlParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Checking here gives immediate feedback; notifyDataSetChanged then
                        // rebinds every row so the previous choice is cleared.
                        finalHolder.cbAgree.setChecked(true);
                        chooseListener.onChooseListener(vosBean);
                        selectPosition = position;
                        curAdapter.notifyDataSetChanged();
                    }
                }
        );
        // Every bind sets the box, since recycled rows keep their old state. Example: choose row
        // 1, then row 4; row 1 rebinds with 1 != 4 and is unchecked.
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
        public void onChooseListener(MatchVenuesResult.VenuesVosBean venuesVosBean);
    }
}
