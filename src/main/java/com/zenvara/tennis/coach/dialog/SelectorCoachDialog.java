/*
 * Shows a bottom sheet listing coaches in a five-column grid and returns the chosen coach ids to a
 * SelectorListener. The adapter reports each selection change through onChooseListener, which
 * overwrites studentIds. The confirm button passes that string on only when it is not empty.
 */
package com.zenvara.tennis.coach.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.eshow.util.ESToastUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.adapter.YuYueCoaChAdapter;
import com.zenvara.tennis.coach.bean.YuYueCoachBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 选择教练
 */
public class SelectorCoachDialog extends Dialog implements YuYueCoaChAdapter.ChooseListener {

    Context context;
    SelectorListener listener;
    List<YuYueCoachBean.VenuescoachvosBean> coachList = new ArrayList<>();
    /**
     * Starts empty, so confirming before any choice shows the hint toast instead of calling back.
     */
    String studentIds = "";

    public interface SelectorListener {
        void backCoach(String studentId);
    }

    public SelectorCoachDialog(Context context, List<YuYueCoachBean.VenuescoachvosBean> coachList, SelectorListener listener) {
        super(context, R.style.BottomDialog);
        this.context = context;
        // The caller's list reference is stored here, not copied, and is handed to the adapter in
        // onCreate.
        this.coachList = coachList;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(context, R.layout.dialog_selector_coach, null);
        setContentView(view);
        // The window sits at the bottom edge, spans the full width and takes its height from the
        // content, with decor padding removed so the sheet reaches the screen edges.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        //获得窗口句柄
        window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
        // Back and outside touches both close the sheet.
        setCancelable(true);
        setCanceledOnTouchOutside(true);


        RecyclerView rv_coach = view.findViewById(R.id.rv_coach);
        // findViewById on the dialog finds the button here because setContentView has already run.
        Button btSure = findViewById(R.id.btSure);
        YuYueCoaChAdapter byyAdapter = new YuYueCoaChAdapter(context, coachList);
        byyAdapter.setChooseListener(this);
        rv_coach.setAdapter(byyAdapter);
        rv_coach.setLayoutManager(new GridLayoutManager(context, 5));

        btSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handler never dismisses the dialog itself; it either shows the hint or calls
                // the listener.
                if (ESStrUtil.isEmpty(studentIds)) {
                    ESToastUtil.showToast(context, "请先选择教练");
                    return;
                }
                if (listener != null) {
                    // 教练ids
                    listener.backCoach(studentIds);
                }
            }
        });
    }

    @Override
    public void onChooseListener(String studentIdsStr) {
        studentIds = studentIdsStr;
    }

}
