/*
 * Binds each session of one class-joining record into an item_learn_details_pinbaninfo row,
 * showing its start time, either a state label or a countdown, and a grid of participant seats.
 * The seat count num comes from the parent record and is shared by every row. It sets both the
 * grid's column count and how many empty seats are padded in. Each bind builds a new
 * LeranInfoUserAdapter over a padded copy of the session's users.
 */
package com.zenvara.tennis.coach.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.base.AutoRVAdapter;
import com.zenvara.tennis.coach.base.ViewHolder;
import com.zenvara.tennis.coach.bean.SplicingSearchBean;
import com.zenvara.tennis.view.widget.TimeTextView;

import java.util.ArrayList;
import java.util.List;

public class MyPinBanRecordInfoAdapter extends AutoRVAdapter {


    private TextView tvTime;
    private TextView tvState;
    private TimeTextView tvTimeTask;
    private RecyclerView rvUser;
    private LinearLayout llBg;

    Context context;
    List<SplicingSearchBean.SplicingSearchVosBean.SplicingItemSearchVosBean> list;
    /**
     * Seat count. It must be at least 1, because it becomes the GridLayoutManager span count,
     * which rejects smaller values.
     */
    int num;

    public MyPinBanRecordInfoAdapter(Context context, List list, int num) {
        super(context, list);
        this.context = context;
        this.list = list;
        this.num = num;
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_learn_details_pinbaninfo;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        assignViews(holder.getConvertView());
        SplicingSearchBean.SplicingSearchVosBean.SplicingItemSearchVosBean vosBean = list.get(position);

        String state = "";
        tvTime.setText(vosBean.getStartTime());

        // The white background is reset on every bind, so a recycled row that showed state 2 loses
        // its tint.
        llBg.setBackgroundColor(getContext().getResources().getColor(R.color.white));
        //拼班状态(1拼班中、2已成班、3已取消、4未成功)
        if (vosBean.getState() == 1) {

            state = "";
            tvState.setVisibility(View.GONE);
            // The countdown text is parsed as a long. Empty text, or a value of 0 or less, hides
            // the timer; non-empty text that is not a number throws NumberFormatException.
            if (!ESStrUtil.isEmpty(vosBean.getCountdownTimes())) {

                long times = Long.parseLong(vosBean.getCountdownTimes());
                if (times > 0) {
                    tvTimeTask.setVisibility(View.VISIBLE);
                    tvTimeTask.setInfo("拼班倒计时 ");
                    tvTimeTask.setTimes(times);
                } else {
                    tvTimeTask.setVisibility(View.GONE);
                }
            } else {
                tvTimeTask.setVisibility(View.GONE);
            }

        } else if (vosBean.getState() == 2) {
            // State 2 is the only state that tints the row background.
            llBg.setBackgroundColor(getContext().getResources().getColor(R.color.bg_color_danlan));
            state = "已成班";
            tvState.setVisibility(View.VISIBLE);
            tvTimeTask.setVisibility(View.GONE);
        } else if (vosBean.getState() == 3) {
            state = "已取消";
            tvState.setVisibility(View.VISIBLE);
            tvTimeTask.setVisibility(View.GONE);
        } else if (vosBean.getState() == 4) {
            state = "未成功";
            tvState.setVisibility(View.VISIBLE);
            tvTimeTask.setVisibility(View.GONE);
        }
        // The label stays empty for code 1 and for codes outside 1 to 4.
        tvState.setText(state);

        rvUser.setLayoutManager(new GridLayoutManager(context, num));
        // Padding is applied to this copy, so the nulls never enter the bean's own user list.
        List<SplicingSearchBean.SplicingSearchVosBean.SplicingItemSearchVosBean.UserVosBean> userList = new ArrayList<>();
        userList.addAll(vosBean.getUserVos());
        // Example: num 4 with 2 users adds 2 null entries, so the grid shows 4 cells. With 5 users
        // nothing is added or removed, and the 5 cells wrap over two rows of the 4-column grid.
        if (userList.size() < num) {

            // pad with empty seats up to the class size
            int emptyCount = num - userList.size();
            for (int j = 0; j < emptyCount; j++) {
                userList.add(null);
            }
        }

        LeranInfoUserAdapter adapter = new LeranInfoUserAdapter(context, userList);
        rvUser.setAdapter(adapter);
    }

    private void assignViews(View view) {
        tvTime = view.findViewById(R.id.tvTime);
        tvState = view.findViewById(R.id.tvState);
        tvTimeTask = view.findViewById(R.id.tvTimeTask);
        rvUser = view.findViewById(R.id.rvUser);
        llBg = view.findViewById(R.id.llBg);

    }
}
