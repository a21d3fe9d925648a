/*
 * Lets the user pick one CourtTypeNumVosBean from a list given by the caller, in a full-width
 * dialog anchored to the bottom of the screen. The adapter records each tapped bean in
 * choosedDataBean. OK forwards it to the registered listener and dismisses the dialog. Without a
 * pick or a listener, OK shows a toast and the dialog stays open. It uses its own layout, whose
 * header view is tv_type rather than the tv_title used by the other choose dialogs.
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

import com.zenvara.eshow.util.ESToastUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.adapter.ChooseVenuesTypeListAdapter;
import com.zenvara.tennis.http.entity.SkuOrderInfoList;

import java.util.List;

public class ChooseVenuesTypeDialog extends Dialog {

    private Context mContext;
    private ListView lvList;
    private TextView tvType;
    private TextView dialogBtnOk;

    /**
     * Null until the adapter reports a tap; later taps replace it.
     */
    SkuOrderInfoList.SkuinfovoBean.CourtTypeNumVosBean choosedDataBean;

    OnDialogChoosedListener onDialogChoosedListener;

    List<SkuOrderInfoList.SkuinfovoBean.CourtTypeNumVosBean> skuinfovoBeanList;

    ChooseVenuesTypeListAdapter chooseVenuesTypeListAdapter;

    /**
     * Sets only the context, so skuinfovoBeanList stays null and is handed to the adapter as is.
     */
    public ChooseVenuesTypeDialog(Context context) {
        super(context, R.style.ChooseDialog);
        mContext = context;
    }

    /**
     * Keeps the caller's list instance; the adapter reads that same list.
     */
    public ChooseVenuesTypeDialog(Context context, List<SkuOrderInfoList.SkuinfovoBean.CourtTypeNumVosBean> skuinfovoBeanList) {
        super(context, R.style.ChooseDialog);
        mContext = context;
        this.skuinfovoBeanList = skuinfovoBeanList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Requires an Activity context, since the cast here fails for any other context.
        Display defaultDisplay = ((Activity) mContext).getWindowManager()
                .getDefaultDisplay();
        int screenWidth = defaultDisplay.getWidth();
        int screenHeight = defaultDisplay.getHeight();
        ViewGroup.LayoutParams parems = new ViewGroup.LayoutParams(
                screenWidth,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Uses a layout separate from the other choose dialogs, which is why the header is looked
        // up by tv_type.
        View view = inflater.inflate(R.layout.dialog_choose_venues_type, null);
        // 将布局设置給 Dialog
        setContentView(view, parems);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setBackgroundDrawable(new BitmapDrawable());
        //设置是否可以按退回键取消对话框
        setCancelable(true);
        //是否点击边缘取消
        setCanceledOnTouchOutside(true);

        lvList = (ListView) findViewById(R.id.list_view);
        tvType = (TextView) findViewById(R.id.tv_type);

        chooseVenuesTypeListAdapter = new ChooseVenuesTypeListAdapter(mContext, skuinfovoBeanList);
        chooseVenuesTypeListAdapter.setChooseListener(new ChooseVenuesTypeListAdapter.ChooseListener() {
            @Override
            public void onChooseListener(SkuOrderInfoList.SkuinfovoBean.CourtTypeNumVosBean chooseType) {
                choosedDataBean = chooseType;
            }
        });
        lvList.setAdapter(chooseVenuesTypeListAdapter);
        dialogBtnOk = (TextView) findViewById(R.id.dialog_btn_ok);
        // tv_type serves as the dialog title here.
        tvType.setText("选择场地类型");
        dialogBtnOk.setOnClickListener(clickListener);
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.dialog_btn_ok) {
                // A null choice or a missing listener leads to the toast, and the dialog stays
                // open so the user can pick.
                if (onDialogChoosedListener != null && choosedDataBean != null) {
                    onDialogChoosedListener.OnChooseListener(choosedDataBean);
                    dismiss();
                } else {
                    ESToastUtil.showToast(mContext, "请选择需要预订的场地类型！");
                }
            }
        }
    };


    /**
     * Must be set before OK is pressed; otherwise OK only shows the toast.
     */
    public void setOnDialogChoosedListener(OnDialogChoosedListener onDialogChoosedListener) {
        this.onDialogChoosedListener = onDialogChoosedListener;
    }

    /**
     * Receives the chosen court-type bean as the adapter reported it.
     */
    public interface OnDialogChoosedListener {
        public void OnChooseListener(SkuOrderInfoList.SkuinfovoBean.CourtTypeNumVosBean bean);
    }


}
