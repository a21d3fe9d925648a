/*
 * Lists users in a list adapter where at most one row can be marked at a time. getView reuses row
 * views through the ViewHolder stored as the view's tag, fills in the nickname and round avatar,
 * and wires the row's llChoose area to a click handler. A click stores the row in curPosition,
 * passes that user's id to the ChooseListener and calls notifyDataSetChanged, so every visible row
 * is bound again and only the row equal to curPosition shows a checked box. setChooseListener has
 * to be called before any row is clicked, because the handler calls the listener without a null
 * check.
 */
package com.zenvara.tennis.coach.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.bean.UserVosBean;
import com.zenvara.tennis.coach.util.GlideUtils;
import com.zenvara.tennis.view.widget.CircleImageView;

import java.util.List;

public class PinBanSendFllowersAdapter extends BaseAdapter {
    ChooseListener chooseListener;
    private Context mContext;
    private List<UserVosBean> list = null;

    public PinBanSendFllowersAdapter(Context mContext, List<UserVosBean> list) {
        this.mContext = mContext;
        this.list = list;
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

    /**
     * Index of the single selected row. -1 means nothing is selected, so no checkbox is checked
     * until the first click. A second click on the same row leaves it selected rather than
     * clearing it.
     */
    int curPosition = -1;

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final UserVosBean mContent = list.get(position);
        ViewHolder viewHolder = null;
        // Only a new view is inflated and has its children looked up. A recycled view gets its
        // holder back through getTag, which skips the findViewById calls.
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
        String name = mContent.getNickname();
        viewHolder.tvName.setText(name);
        GlideUtils.setImgCricle(mContext, mContent.getPhoto(), viewHolder.ivUserIcon);
        viewHolder.llChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured per bind, so the handler reports the user at the row's
                // current position.
                String studentId = list.get(position).getId();
                curPosition = position;
                chooseListener.onChooseListener(studentId);
                notifyDataSetChanged();
            }

        });
        // The checkbox is set in both branches because a recycled view keeps the checked state of
        // the row it showed before.
        if (curPosition == position) {
            viewHolder.cbAgree.setChecked(true);
        } else {
            viewHolder.cbAgree.setChecked(false);

        }
        return view;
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
        void onChooseListener(String id);
    }

}
