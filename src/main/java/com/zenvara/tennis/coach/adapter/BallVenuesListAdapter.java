/*
 * Lists ball venues as single-choice rows, each showing a venue name and a check box. A tap on a
 * row checks its box, hands the venue to the ChooseListener, stores the row index in
 * selectPosition and redraws the list. Each later getView then sets every box from selectPosition,
 * so at most one box stays checked.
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

import com.zenvara.eshow.util.ESViewUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.bean.CoachAddVenueBean;

import java.util.List;

public class BallVenuesListAdapter extends BaseAdapter {

    private Context mContext;
    List<CoachAddVenueBean.VenuesListVoBean> list;
    ChooseListener chooseListener;
    /**
     * Index of the chosen row; -1 means none is chosen, so every box starts unchecked.
     */
    private int selectPosition = -1;
    public BallVenuesListAdapter(Context mContext, List<CoachAddVenueBean.VenuesListVoBean> list, ChooseListener chooseListener) {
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
        final CoachAddVenueBean.VenuesListVoBean vosBean = list.get(position);
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_ball_venue, null);
            holder.rlParent = (RelativeLayout) convertView.findViewById(R.id.rlParent);
            holder.tvType = (TextView) convertView.findViewById(R.id.tvType);
            holder.cbAgree = (CheckBox) convertView.findViewById(R.id.cbAgree);
            // Scaling runs only when a row is first inflated; recycled rows reuse the layout that
            // was already scaled.
            ESViewUtil.scaleContentView(holder.rlParent);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvType.setText(vosBean.getName());
        final ViewHolder finalHolder = holder;
        final  BallVenuesListAdapter curAdapter =this;
        // The listener is set again on each bind, so a recycled row reports its current position
        // and venue, not those of the row it showed before.
        holder.rlParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finalHolder.cbAgree.setChecked(true);
                        chooseListener.onChooseListener(vosBean);
                        selectPosition = position;
                        curAdapter.notifyDataSetChanged();
                    }
                }
        );
        // Recycled rows keep their last checked state, so it is set on every bind. Example: tap
        // row 2, then row 5; selectPosition becomes 5 and the redraw unchecks row 2.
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
        public void onChooseListener(CoachAddVenueBean.VenuesListVoBean venuesListVoBean);
    }
}
