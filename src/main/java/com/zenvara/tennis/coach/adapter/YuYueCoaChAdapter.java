/*
 * Shows coaches as fixed-width items, each with an avatar, a nickname and a check box, and keeps a
 * single selection in curPosition. Tapping a row's llChoose stores that position, passes the coach
 * id to chooseListener and redraws every row. After the redraw, only the row at curPosition shows
 * as checked.
 */
package com.zenvara.tennis.coach.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvara.tennis.R;
import com.zenvara.tennis.app.TennisApplication;
import com.zenvara.tennis.coach.base.AutoRVAdapter;
import com.zenvara.tennis.coach.base.ViewHolder;
import com.zenvara.tennis.coach.bean.YuYueCoachBean;
import com.zenvara.tennis.coach.util.GlideUtils;

import java.util.List;

/**
 * 选择教练
 */
public class YuYueCoaChAdapter extends AutoRVAdapter {

    /**
     * A value of -1 means no coach is selected, and it is the starting value. setCurPosition can
     * restore it.
     */
    int curPosition = -1;
    private ImageView ivUserIcon;
    private LinearLayout llBg;
    private TextView tvName;
    private LinearLayout llChoose;
    private CheckBox cbAgree;
    /**
     * This holds the same list reference passed to the base constructor, typed so that get returns
     * the bean without a cast.
     */
    List<YuYueCoachBean.VenuescoachvosBean> list;

    /**
     * 构造方法
     *
     * @param context
     * @param list
     */
    public YuYueCoaChAdapter(Context context, List list) {

        super(context, list);
        this.list = list;
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_yuyue_coach;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        assignViews(holder.getConvertView());
        YuYueCoachBean.VenuescoachvosBean bean = list.get(position);

        ViewGroup.LayoutParams para = llBg.getLayoutParams();
        // Each item is one fifth of TennisApplication.width, so a width of 1080 gives 216. The
        // params object is changed in place.
        para.width = TennisApplication.width / 5;
        para.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        GlideUtils.setImgCricle(getContext(), bean.getImg(), ivUserIcon);
        tvName.setText(bean.getNickname());

        cbAgree.setChecked(bean.isChuck());

        llChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is read from the list when the tap happens, not when the row is bound.
                String coachRoleId=list.get(position).getId();

                curPosition = position;
                if(chooseListener != null){
                    chooseListener.onChooseListener(coachRoleId);
                }
                // Rebinding all rows is what unchecks the previously selected row.
                notifyDataSetChanged();
            }
        });

        // This overrides the setChecked(bean.isChuck()) call above, so the check box ends up
        // reflecting only curPosition. As a result, at most one row is checked.
        if (curPosition == position) {
            cbAgree.setChecked(true);
        } else {
            cbAgree.setChecked(false);
        }

    }

    ChooseListener chooseListener;

    public interface ChooseListener {
        void onChooseListener(String coachRoleId);
    }

    private void assignViews(View view) {

        llBg = view.findViewById(R.id.llBg);
        llChoose = view.findViewById(R.id.llChoose);
        ivUserIcon = view.findViewById(R.id.ivUserIcon);
        cbAgree = view.findViewById(R.id.cbAgree);
        tvName = view.findViewById(R.id.tvName);
    }

    /**
     * Lets the caller preselect a row or clear the selection with -1, and redraws every row.
     * chooseListener is not called here.
     */
    public void setCurPosition(int curPosition) {
        this.curPosition = curPosition;
        notifyDataSetChanged();
    }

    public void setChooseListener(ChooseListener chooseListener) {
        this.chooseListener = chooseListener;
    }
}
