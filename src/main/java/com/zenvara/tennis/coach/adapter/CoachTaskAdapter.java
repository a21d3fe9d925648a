/*
 * Shows teaching-task rows with a number, a name, a type line, a time, an icon by task type and a
 * state label. When a task's state is 1, the label reads "知道了", is centred and can be tapped.
 * Otherwise it becomes a disabled, right-aligned status based on the course state. A tap on the
 * label sends the row position and the task state to the inherited adapterListener. The caller
 * keeps the itemState and venueName passed to the constructor, and venueName is shown as the type
 * line for tasks of type 3.
 */
package com.zenvara.tennis.coach.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.base.AutoRVAdapter;
import com.zenvara.tennis.coach.base.ViewHolder;
import com.zenvara.tennis.coach.bean.AcademicCourseCoachSearchVo;

import java.util.List;

public class CoachTaskAdapter extends AutoRVAdapter{
    private TextView sn,state,tvTime,tvName,tvType;
    private RelativeLayout rlBooking;
    private ImageView ivIcon;
    /**
     * Starts as the constructor value but is overwritten with each bound task's state during
     * onBindViewHolder.
     */
    int itemState;
    String venueName;

    public CoachTaskAdapter(Context context, List list,int itemState,String venueName) {
        super(context, list);
        this.itemState = itemState;
        this.venueName = venueName;
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_teaching_task;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        assignViews(holder.getConvertView());
        // Items are cast from the base list, so every element must be an
        // AcademicCourseCoachSearchVo.
        AcademicCourseCoachSearchVo vo = (AcademicCourseCoachSearchVo) list.get(position);
        sn.setText("任务编号:  "+vo.getSn());
        tvName.setText(vo.getName());
        // Type 3 shows the venue name given to the constructor. Any other type shows the SKU
        // number and court type name joined by a space.
        if (vo.getType() == 3){
            tvType.setText(venueName);
        }else {
            tvType.setText(vo.getSkuSn()+" "+vo.getCourtTypeName());
        }
        tvTime.setText(vo.getDateTime());
        ivIcon.setImageResource(getDrawableId(vo.getType()));
        //如果任务码未签收 一直显示状态
        if ((itemState = vo.getState()) == 1){
            state.setText("知道了");
            state.setEnabled(true);
            state.setTextColor(getContext().getResources().getColor(R.color.brown_2));
            state.setBackgroundResource(R.drawable.bg_round_brown_all);
            state.setGravity(Gravity.CENTER);
        }else {
            // Course states 1, 2 and 3 all disable the label and right-align it. Only state 3 uses
            // the textMsgColor colour. Other values leave the label's current text and style
            // unchanged.
            switch (vo.getAcademicCourseState()){
                case 1:
                    state.setText("待上课");
                    state.setEnabled(false);
                    state.setTextColor(getContext().getResources().getColor(R.color.brown_2));
                    state.setBackgroundResource(R.drawable.bg_white);
                    state.setGravity(Gravity.RIGHT);
                    break;
                case 2:
                    state.setText("进行中");
                    state.setEnabled(false);
                    state.setGravity(Gravity.RIGHT);
                    state.setTextColor(getContext().getResources().getColor(R.color.brown_2));
                    state.setBackgroundResource(R.drawable.bg_white);
                    break;
                case 3:
                    state.setText("已结束");
                    state.setEnabled(false);
                    state.setGravity(Gravity.RIGHT);
                    state.setTextColor(getContext().getResources().getColor(R.color.textMsgColor));
                    state.setBackgroundResource(R.drawable.bg_white);
                    break;
            }
        }
        state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapterListener != null){
                    // The code sent is the task state itself, not a fixed action number. Because
                    // the label is disabled unless the state is 1, taps normally arrive with 1.
                    adapterListener.itemListener(position,vo.getState());
                }
            }
        });
    }

    private void assignViews(View rootView) {
        sn = rootView.findViewById(R.id.sn);
        state = rootView.findViewById(R.id.state);
        rlBooking = rootView.findViewById(R.id.rlBooking);
        ivIcon = rootView.findViewById(R.id.ivIcon);
        tvName = rootView.findViewById(R.id.tvName);
        tvType = rootView.findViewById(R.id.tvType);
        tvTime = rootView.findViewById(R.id.tvTime);
    }

    /**
     * Maps the course type to an icon: 1, 2 and 3 each have their own drawable, and any other
     * value keeps ic_neibu_white. For example, type 2 gives ic_pinban_shangke6.
     */
    private int getDrawableId(int academicCourseType) {
        int res = R.drawable.ic_neibu_white;
        switch (academicCourseType) {
            case 1:
                // 自主培训
                res = R.drawable.ic_zubanshangke_white;
                break;
            case 2:
                // 拼班培训
                res = R.drawable.ic_pinban_shangke6;
                break;
            case 3:
                // 少儿训练
                res = R.drawable.ic_venue_shaoer_xunlian;
                break;
        }

        return res;
    }
}
