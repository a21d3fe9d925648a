/*
 * Binds venue names with a check box into a RecyclerView and checks only the row whose index
 * matches curPosition; the selection is changed from outside through setCurPosition.
 */
package com.zenvara.tennis.coach.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.base.AutoRVAdapter;
import com.zenvara.tennis.coach.base.ViewHolder;
import com.zenvara.tennis.coach.bean.CoachAddVenueBean;

import java.util.List;

public class CoachAddVenuesAdapter extends AutoRVAdapter {

    /**
     * The same list reference passed to the base class, kept with its element type so binding
     * needs no cast.
     */
    List<CoachAddVenueBean.VenuesListVoBean> list;
    public CoachAddVenuesAdapter(Context mContext, List<CoachAddVenueBean.VenuesListVoBean> mList) {
        super(mContext, mList);
        list = mList;
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_coach_addvenues;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        assignViews(holder.getConvertView());
        CoachAddVenueBean.VenuesListVoBean bean = list.get(position);
        tvName.setText(bean.getName());
        if(position==curPosition){
            cbAgree.setChecked(true);
        }else{
            cbAgree.setChecked(false);
        }
    }


    /**
     * Repoints the two shared view fields at the row being bound.
     */
    private void assignViews(View view) {
        tvName = (TextView) view.findViewById(R.id.tvName);
        cbAgree = (CheckBox) view.findViewById(R.id.cbAgree);
    }
    private CheckBox cbAgree;

    private TextView tvName;
    int curPosition = -1;


    /**
     * Pass -1 to clear the choice; notifyDataSetChanged rebinds all rows so the old box unchecks.
     */
    public void setCurPosition(int position) {
        this.curPosition = position;
        notifyDataSetChanged();
    }
}
