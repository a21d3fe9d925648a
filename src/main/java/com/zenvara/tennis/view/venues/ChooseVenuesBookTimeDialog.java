/*
 * Shows a full-width list dialog at the bottom of the screen for picking one booking time string,
 * titled as either a start or an end time. The adapter reports each tapped row into choosedTime.
 * The OK button passes that value to the registered OnDialogChoosedListener and closes the dialog.
 * Until a time is picked and a listener is set, OK only shows a toast. Views are built in
 * onCreate, so the time list and the start/end flag must come through the constructor before the
 * dialog is shown.
 */
package com.zenvara.tennis.view.venues;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.eshow.util.ESToastUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.adapter.ChooseVenuesTimeListAdapter;

import java.util.List;

public class ChooseVenuesBookTimeDialog extends Dialog {

    private Context mContext;
    private ListView lvList;
    private TextView tvTitle;
    private TextView dialogBtnOk;

    /**
     * Holds the last time reported by the adapter; each new tap overwrites it. The empty default
     * means nothing is picked yet, and the OK handler treats it that way.
     */
    String choosedTime = "";
    /**
     * Affects only the title text. Stays true when the two-argument constructor is used.
     */
    boolean isStartTime = true;

    OnDialogChoosedListener onDialogChoosedListener;

    List<String> timeList;

    ChooseVenuesTimeListAdapter chooseVenuesTimeListAdapter;

    public ChooseVenuesBookTimeDialog(Context context) {
        super(context, R.style.ChooseDialog);
    }

    /**
     * Keeps the caller's list instance, which is later handed straight to the adapter.
     */
    public ChooseVenuesBookTimeDialog(Context context, List<String> timeList) {
        super(context, R.style.ChooseDialog);
        mContext = context;
        this.timeList = timeList;
    }

    public ChooseVenuesBookTimeDialog(Context context, List<String> timeList, boolean isStart) {
        super(context, R.style.ChooseDialog);
        mContext = context;
        this.timeList = timeList;
        this.isStartTime = isStart;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater inflater = LayoutInflater.from(mContext);
        // The context is cast to Activity to reach its window manager, so the dialog must be built
        // with an Activity context or onCreate throws ClassCastException.
        Display defaultDisplay = ((Activity) mContext).getWindowManager()
                .getDefaultDisplay();
        int screenWidth = defaultDisplay.getWidth();
        int screenHeight = defaultDisplay.getHeight();
        // Full display width with wrap-content height; combined with the bottom gravity below, the
        // dialog spans the screen edge to edge along the bottom.
        ViewGroup.LayoutParams parems = new ViewGroup.LayoutParams(
                screenWidth,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = inflater.inflate(R.layout.dialog_choose_venues_time, null);
        // 将布局设置給 Dialog
        setContentView(view, parems);
        getWindow().setGravity(Gravity.BOTTOM);
        // An empty BitmapDrawable replaces the theme's window background, so only the inflated
        // layout is drawn.
        getWindow().setBackgroundDrawable(new BitmapDrawable());
        //设置是否可以按退回键取消对话框
        setCancelable(true);
        //是否点击边缘取消
        setCanceledOnTouchOutside(true);

        lvList = (ListView) findViewById(R.id.list_view);

        chooseVenuesTimeListAdapter = new ChooseVenuesTimeListAdapter(mContext, timeList);
        // Only the latest tap is kept. Picking a second row replaces the first choice rather than
        // adding to it.
        chooseVenuesTimeListAdapter.setChooseListener(new ChooseVenuesTimeListAdapter.ChooseListener() {
            @Override
            public void onChooseListener(String chooseTime) {
                choosedTime = chooseTime;
            }
        });
        lvList.setAdapter(chooseVenuesTimeListAdapter);
        dialogBtnOk = (TextView) findViewById(R.id.dialog_btn_ok);
        dialogBtnOk.setOnClickListener(clickListener);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        // The flag chosen in the constructor selects between the start-time and end-time title
        // strings.
        if (isStartTime) {
            tvTitle.setText("选择开始时间");
        } else {
            tvTitle.setText("选择结束时间");
        }
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.dialog_btn_ok) {
                // Both a listener and a non-empty choice are needed. For example, opening the
                // dialog and pressing OK without tapping a row leaves choosedTime as "", so the
                // toast shows and the dialog stays open.
                if (onDialogChoosedListener != null && !ESStrUtil.isEmpty(choosedTime)) {
                    onDialogChoosedListener.OnChooseListener(choosedTime);
                    dismiss();
                } else {
                    ESToastUtil.showToast(mContext, "请选择预订时间！");
                }
            }
        }
    };


    /**
     * Must be set before OK is pressed; without it, OK only shows the toast even after a row was
     * picked.
     */
    public void setOnDialogChoosedListener(OnDialogChoosedListener onDialogChoosedListener) {
        this.onDialogChoosedListener = onDialogChoosedListener;
    }

    /**
     * Receives the chosen time string exactly as the adapter reported it.
     */
    public interface OnDialogChoosedListener {
        public void OnChooseListener(String time);
    }


}
