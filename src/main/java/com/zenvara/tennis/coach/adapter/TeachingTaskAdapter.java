/*
 * Shows a coach's teaching tasks as rows with order number, name, SKU and court type, time, an
 * icon chosen by order type, and a status label with an action button. The label and button come
 * from one itemState fixed for the whole adapter, so one list holds tasks of a single state.
 * Tapping the button forwards the row position and that state to the inherited adapterListener, if
 * one is set. Views are looked up again on every bind through assignViews into shared fields.
 */
package com.zenvara.tennis.coach.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.base.AutoRVAdapter;
import com.zenvara.tennis.coach.base.ViewHolder;
import com.zenvara.tennis.http.entity.TeachingTaskVos;

import java.util.List;

public class TeachingTaskAdapter extends AutoRVAdapter {

    private RelativeLayout rlBooking;
    private ImageView ivIcon;
    private TextView tvName;
    private TextView tvType;
    private TextView tvTime;
    private Button done;
    private TextView state;
    private TextView sn;
    /**
     * 1 shows 待确认 with an enabled button, 2 shows 已处理 and 3 shows 已结束 with a disabled button; any
     * other value sets neither the label nor the button.
     */
    int itemState;

    public TeachingTaskAdapter(Context context, List list,int itemState) {
        super(context, list);
        this.itemState=itemState;
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_teaching_task;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        assignViews(holder.getConvertView());
        // Items in the inherited list must be TeachingTaskVos, or this cast throws
        // ClassCastException.
        final TeachingTaskVos tvs = (TeachingTaskVos) list.get(position);
        // The order_sn string resource is formatted with the task's SN as its argument.
        sn.setText(getContext().getString(R.string.order_sn,tvs.getSn()));
        tvName.setText(tvs.getName());
        tvType.setText(tvs.getSkuSn() + " " + tvs.getCourtTypeName());
        tvTime.setText(tvs.getSkuTime());

        ivIcon.setImageResource(getDrawableId(tvs.getSkuOrderType()));
        // Each known state sets the text and the enabled flag, so a reused row does not keep an
        // earlier button state.
        switch (itemState){
            case 1:
                state.setText("待确认");
                done.setText("确认");
                done.setEnabled(true);
                break;
            case 2:
                state.setText("已处理");
                done.setText("任务详情");
                done.setEnabled(false);
                break;
            case 3:
                state.setText("已结束");
                done.setText("任务详情");
                done.setEnabled(false);
                break;
        }
        // The position is captured at bind time, and the listener reports it together with
        // itemState.
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(adapterListener!=null){
                    adapterListener.itemListener(position,itemState);
                }
            }
        });
    }

    private void assignViews(View view) {
        sn=view.findViewById(R.id.sn);
        state=view.findViewById(R.id.state);
        rlBooking = view.findViewById(R.id.rlBooking);
        ivIcon = view.findViewById(R.id.ivIcon);
        tvName = view.findViewById(R.id.tvName);
        tvType = view.findViewById(R.id.tvType);
        tvTime = view.findViewById(R.id.tvTime);
        done = view.findViewById(R.id.done);
    }

    /**
     * Order types 3 and 4 get their own icons; all others use the white default.
     */
    private int getDrawableId(int orderType) {
        int id = R.drawable.ic_neibu_white;
        switch (orderType) {
            case 3:
                id = R.drawable.ic_pinbanka_2;
                break;
            case 4:
                id = R.drawable.ic_zuban_canjia;
                break;
        }
        return id;
    }

}
