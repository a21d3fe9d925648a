/*
 * Lists the numbers 1 to maxNum as strings in a bottom-anchored dialog so the user can pick how
 * many courts to book. Each tap is stored in choosedNum. OK passes the stored value to the
 * registered listener and closes the dialog. With no pick or no listener, OK shows a toast and the
 * dialog stays open. Both constructors set the context and a list, so onCreate works with either
 * one.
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
import com.zenvara.tennis.adapter.ChooseVenuesNumListAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChooseVenuesNumDialog extends Dialog {

    private Context mContext;
    private ListView lvList;
    private TextView tvTitle;
    private TextView dialogBtnOk;

    /**
     * Empty until a row is tapped; the OK handler treats empty as no choice.
     */
    String choosedNum = "";

    OnDialogChoosedListener onDialogChoosedListener;

    List<String> numList;

    ChooseVenuesNumListAdapter chooseVenuesNumListAdapter;

    /**
     * Produces an empty list, so the dialog opens with no rows and OK can only show the toast.
     */
    public ChooseVenuesNumDialog(Context context) {
        super(context, R.style.ChooseDialog);
        mContext = context;
        numList = new ArrayList<>();
    }

    public ChooseVenuesNumDialog(Context context, int maxNum) {
        super(context, R.style.ChooseDialog);
        mContext = context;
        numList = new ArrayList<>();
        // Builds labels from 1 up to and including maxNum. For maxNum 3 the rows are "1", "2",
        // "3"; a maxNum of 0 or less adds no rows.
        for (int i = 1; i <= maxNum; i++) {
            numList.add("" + i);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater inflater = LayoutInflater.from(mContext);
        // The context must be an Activity for this cast to succeed.
        Display defaultDisplay = ((Activity) mContext).getWindowManager()
                .getDefaultDisplay();
        int screenWidth = defaultDisplay.getWidth();
        int screenHeight = defaultDisplay.getHeight();
        ViewGroup.LayoutParams parems = new ViewGroup.LayoutParams(
                screenWidth,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Shares the time dialog's layout; the list, OK button and title ids are the same.
        View view = inflater.inflate(R.layout.dialog_choose_venues_time, null);
        // 将布局设置給 Dialog
        setContentView(view, parems);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setBackgroundDrawable(new BitmapDrawable());
        //设置是否可以按退回键取消对话框
        setCancelable(true);
        //是否点击边缘取消
        setCanceledOnTouchOutside(true);

        lvList = (ListView) findViewById(R.id.list_view);

        chooseVenuesNumListAdapter = new ChooseVenuesNumListAdapter(mContext, numList);
        chooseVenuesNumListAdapter.setChooseListener(new ChooseVenuesNumListAdapter.ChooseListener() {
            @Override
            public void onChooseListener(String num) {
                // Keeps the label string, not an int, so callers must parse it if they need a
                // number.
                choosedNum = num;
            }
        });
        lvList.setAdapter(chooseVenuesNumListAdapter);
        dialogBtnOk = (TextView) findViewById(R.id.dialog_btn_ok);
        dialogBtnOk.setOnClickListener(clickListener);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("选择场地数量");
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.dialog_btn_ok) {
                // Both a listener and a non-empty pick are needed before the value is forwarded
                // and the dialog closes; otherwise the toast asks for a court count.
                if (onDialogChoosedListener != null && !ESStrUtil.isEmpty(choosedNum)) {
                    onDialogChoosedListener.OnChooseListener(choosedNum);
                    dismiss();
                } else {
                    ESToastUtil.showToast(mContext, "请选择需要预订场地数量！");
                }
            }
        }
    };


    public void setOnDialogChoosedListener(OnDialogChoosedListener onDialogChoosedListener) {
        this.onDialogChoosedListener = onDialogChoosedListener;
    }

    public interface OnDialogChoosedListener {
        public void OnChooseListener(String num);
    }


}
