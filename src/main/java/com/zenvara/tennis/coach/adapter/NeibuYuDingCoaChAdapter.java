/*
 * Lists coaches in item_neibuyuding_coach rows with a round avatar and nickname, and checks the
 * checkbox of at most one row. The checked row is stored only in curPosition. setCurPosition
 * stores a new index and redraws every row. Passing -1, the initial value, leaves all rows
 * unchecked.
 */
package com.zenvara.tennis.coach.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.R;

import com.zenvara.tennis.coach.base.AutoRVAdapter;
import com.zenvara.tennis.coach.base.ViewHolder;
import com.zenvara.tennis.coach.util.GlideUtils;
import com.zenvara.tennis.http.entity.CoachVos;

import java.util.List;

public class NeibuYuDingCoaChAdapter extends AutoRVAdapter {


    private LinearLayout llBg;
    private ImageView icon;
    private AppCompatCheckBox check;
    private TextView name;

    /**
     * Index of the checked row, where -1 means none. It is not shifted when the list changes, so
     * it follows the index rather than the coach.
     */
    int curPosition = -1;

    List<CoachVos> venuescoachvos;

    public NeibuYuDingCoaChAdapter(Context context, List venuescoachvos) {
        super(context, venuescoachvos);
        this.venuescoachvos = venuescoachvos;
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return com.zenvara.tennis.R.layout.item_neibuyuding_coach;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        assignViews(holder.getConvertView());
        CoachVos coachVos = venuescoachvos.get(position);
        GlideUtils.setImgCricle(getContext(), coachVos.getImg(), icon);
        name.setText(coachVos.getNickname());

        // Both branches set the checkbox, so a recycled row never keeps another row's check.
        if (curPosition == position) {
            check.setChecked(true);
        } else {
            check.setChecked(false);
        }
    }

    private void assignViews(View view) {
        llBg = view.findViewById(com.zenvara.tennis.R.id.llBg);
        // This id is read from butterknife.R, while the other ids use the app's resource class.
        icon = view.findViewById(R.id.icon);
        check = view.findViewById(com.zenvara.tennis.R.id.check);
        name = view.findViewById(com.zenvara.tennis.R.id.name);

    }

    public void setCurPosition(int pos) {
        this.curPosition = pos;
        // Redraws every row, because the previously checked row must be cleared as well.
        notifyDataSetChanged();
    }
}
