/*
 * Keeps the chosen players as list positions, not ids, so a chosen position refers to whichever
 * player sits there now. Each tap toggles a position, reports the ids rebuilt from the list, and
 * redraws the grid so the checkboxes follow the set.
 */
package com.zenvara.tennis.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.util.GlideUtils;
import com.zenvara.tennis.http.entity.AppointmentUserBean;
import com.zenvara.tennis.view.widget.CircleImageView;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Grid of the players of an appointment; tapping one adds or removes them, and every change reports
 * the ids of all chosen players joined by commas ("" when none).
 */
public class ChooseAppraiseStudentAdapter extends BaseAdapter {
    /**
     * May stay null; taps still toggle and redraw, only the report is skipped.
     */
    ChooseListener chooseListener;
    private Context mContext;
    private List<AppointmentUserBean> list;
    /** Chosen positions; the list is refilled in place, so the caller keeps the same instance. */
    private final Set<Integer> chosen = new HashSet<>();

    public ChooseAppraiseStudentAdapter(Context mContext, List<AppointmentUserBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list shows no rows, so getView is never asked for a position.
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
    public View getView(final int position, View view, ViewGroup parent) {
        final AppointmentUserBean user = list.get(position);
        ViewHolder viewHolder;
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_choose_appraise_student, null);
            viewHolder.ivUserIcon = (CircleImageView) view.findViewById(R.id.ivUserIcon);
            viewHolder.tvName = (TextView) view.findViewById(R.id.tvName);
            viewHolder.cbAgree = (CheckBox) view.findViewById(R.id.cbAgree);
            viewHolder.llChoose = (LinearLayout) view.findViewById(R.id.llChoose);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.tvName.setText(user.getNickname());
        GlideUtils.setImgCricle(mContext, user.getPhoto(), viewHolder.ivUserIcon);
        // A new listener is made on every bind, capturing this position, so a recycled row toggles
        // the player it now shows.
        View.OnClickListener toggle = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // remove returns false when the position was absent, which turns this into a
                // toggle: with {1}, tapping 1 gives {} and tapping 3 gives {1, 3}.
                if (!chosen.remove(position)) {
                    chosen.add(position);
                }
                if (chooseListener != null) {
                    chooseListener.onChooseListener(chosenIds());
                }
                // The redraw runs after the report, and getView then resets every checkbox from
                // the set.
                notifyDataSetChanged();
            }
        };
        viewHolder.llChoose.setOnClickListener(toggle);
        // A tap on the box flips its own check first; the redraw then overwrites that with the
        // set's state.
        viewHolder.cbAgree.setOnClickListener(toggle);
        viewHolder.ivUserIcon.setOnClickListener(toggle);
        // A recycled view keeps its old check, so the state is always taken from the set.
        viewHolder.cbAgree.setChecked(chosen.contains(position));
        return view;
    }

    private String chosenIds() {
        StringBuilder ids = new StringBuilder();
        // Walks the positions in ascending order, so ids come out in list order, not tap order:
        // tapping position 3 and then 0 yields the id at 0, then the id at 3.
        for (int i = 0; i < getCount(); i++) {
            if (chosen.contains(i)) {
                // The comma goes only between ids, so one choice gives no comma at all.
                if (ids.length() > 0) {
                    ids.append(",");
                }
                ids.append(list.get(i).getId());
            }
        }
        return ids.toString();
    }

    final static class ViewHolder {
        private CheckBox cbAgree;
        private CircleImageView ivUserIcon;
        private TextView tvName;
        private LinearLayout llChoose;
    }

    public void setChooseListener(ChooseListener chooseListener) {
        this.chooseListener = chooseListener;
    }

    public interface ChooseListener {
        void onChooseListener(String ids);
    }
}
