/*
 * Bottom sheet that lists venues and hands the chosen one back to its caller. The dialog passes
 * itself to BallVenuesListAdapter as its ChooseListener, so each pick made in the list lands in
 * choosedDataBean. The confirm button then forwards that stored pick to the
 * OnDialogChoosedListener and closes, or shows a toast when no pick or no listener exists. The
 * title shows the current city name read from SharedPrefUtil.
 */
package com.zenvara.tennis.coach.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvara.eshow.util.ESToastUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.adapter.BallVenuesListAdapter;
import com.zenvara.tennis.coach.bean.CoachAddVenueBean;
import com.zenvara.tennis.util.tool.SharedPrefUtil;

import java.util.List;

/**
 * 场馆选择弹窗
 */
public class BallVenueListDialog extends Dialog implements BallVenuesListAdapter.ChooseListener {

    /**
     * onCreate casts this to Activity to read the screen width, so the dialog must be built with
     * an Activity context.
     */
    private Context mContext;

    private ListView lvList;
    BallVenuesListAdapter adapter;
    List<CoachAddVenueBean.VenuesListVoBean> venuesVosBeenList;// 数据list
    private RelativeLayout llParent;
    OnDialogChoosedListener onDialogChoosedListener;

    private TextView btCommit;//提交按钮
    private TextView tvTitle;//标题

    /**
     * Stays null until the adapter reports a pick; each later pick overwrites the earlier one.
     */
    CoachAddVenueBean.VenuesListVoBean choosedDataBean; // 选中的结果

    public BallVenueListDialog(Context context) {
        super(context, R.style.ChooseDialog);
    }

    public BallVenueListDialog(Context context, List<CoachAddVenueBean.VenuesListVoBean> venuesVosBeenList,
                               OnDialogChoosedListener onDialogChoosedListener) {
        super(context, R.style.ChooseDialog);
        this.mContext = context;
        this.venuesVosBeenList = venuesVosBeenList;
        this.onDialogChoosedListener = onDialogChoosedListener;
    }

    /**
     * Invoked by the adapter when a row is picked; it only records the pick, and nothing reaches
     * the caller until confirm is pressed.
     */
    @Override
    public void onChooseListener(CoachAddVenueBean.VenuesListVoBean choosedDataBean) {
        this.choosedDataBean = choosedDataBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_ballvenue, null);
        int width = ((Activity) mContext).getWindowManager().getDefaultDisplay().getWidth();// 获取屏幕宽度
        // The content is sized to the full screen width with wrapped height, and the bottom
        // gravity set next pins it to the lower edge.
        this.setContentView(view, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.getWindow().setGravity(Gravity.BOTTOM);
        // An empty BitmapDrawable replaces the theme's window background, leaving only the
        // layout's own drawing visible.
        getWindow().setBackgroundDrawable(new BitmapDrawable());
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);

        llParent = findViewById(R.id.llParent);
        lvList = findViewById(R.id.lvList);
        // The adapter gets this dialog as its listener, which is the only path by which
        // choosedDataBean is filled.
        adapter = new BallVenuesListAdapter(mContext, venuesVosBeenList, this);
        lvList.setAdapter(adapter);
        btCommit = findViewById(R.id.dialog_btn_ok);
        btCommit.setOnClickListener(clickListener);
        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(SharedPrefUtil.getCurCityName(mContext));
    }

    public interface OnDialogChoosedListener {
        void OnChooseListener(CoachAddVenueBean.VenuesListVoBean choosedDataBean);
    }

    /**
     * 点击事件监听
     */
    private View.OnClickListener clickListener = view -> {

        if (view.getId() == R.id.dialog_btn_ok) {

            // Both must be non-null before the callback fires; otherwise the dialog stays open and
            // a toast asks the user to choose a venue.
            if (onDialogChoosedListener != null && choosedDataBean != null) {
                onDialogChoosedListener.OnChooseListener(choosedDataBean);
                BallVenueListDialog.this.dismiss();
            } else {
                ESToastUtil.showToast(mContext, "请选择场馆");
            }
        }
    };

}
