/*
 * Lets the user pick one help type from a list and confirm it. The adapter reports each pick into
 * choosedHelpType, and the OK button hands that pick to the registered OnDialogChoosedListener and
 * dismisses the dialog. Confirming with no pick or no listener shows a toast and keeps the dialog
 * open. onCreate reads the Context and list that only the two-argument constructor stores.
 */
package com.zenvara.tennis.view.venues;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvara.eshow.util.ESToastUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.adapter.ChooseHelpTypeListAdapter;
import com.zenvara.tennis.http.entity.HelpEntity;

import java.util.List;

//选择求助类型DIALOG
public class ChooseHelpTypeDialog extends Dialog {
    private TextView dialogBtnOk;
    private Context mContext;
    private ListView lvList;
    List<HelpEntity> helpEntityList;
    ChooseHelpTypeListAdapter chooseHelpTypeListAdapter;
    HelpEntity choosedHelpType;

    public  ChooseHelpTypeDialog(Context context) {super(context, R.style.ChooseDialog); }

    public ChooseHelpTypeDialog(Context context, List<HelpEntity> helpTypes) {
        super(context, R.style.ChooseDialog);
        mContext = context;
        helpEntityList = helpTypes;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // The context is cast to Activity to read the display, so it has to be an Activity.
        Display defaultDisplay = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        int width = defaultDisplay.getWidth();
        int height = defaultDisplay.getHeight();
        // The width is four fifths of the display, so a 1080-pixel-wide display gives 864, and the
        // height follows the content.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width * 4 / 5,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        View dialogContentView = inflater.inflate(R.layout.dialog_changdi_help_type, null);
        setContentView(dialogContentView,params);
        // Replaces the theme's window background with a drawable that has no bitmap.
        getWindow().setBackgroundDrawable(new BitmapDrawable());
        setCancelable(true);// 可取消
        setCanceledOnTouchOutside(true);// 外部点击取消
        lvList = (ListView)findViewById(R.id.lvList);
        chooseHelpTypeListAdapter = new ChooseHelpTypeListAdapter(mContext,helpEntityList);
        chooseHelpTypeListAdapter.setChooseListener(new ChooseHelpTypeListAdapter.ChooseListener() {
            @Override
            public void onChooseListener(HelpEntity helpType) {
                // Keeps only the latest pick, so a later choice overwrites an earlier one.
                choosedHelpType = helpType;
            }
        });
        lvList.setAdapter(chooseHelpTypeListAdapter);
        dialogBtnOk = (TextView) findViewById(R.id.dialog_btn_ok);

        dialogBtnOk.setOnClickListener(clickListener);
    }

    private View.OnClickListener clickListener=new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId()==R.id.dialog_btn_ok){
                // Both a listener and a pick are needed; otherwise the toast appears and the
                // dialog stays open.
                if (onDialogChoosedListener != null && choosedHelpType != null) {
                    onDialogChoosedListener.OnChooseListener(choosedHelpType);
                    dismiss();
                }else {
                    ESToastUtil.showToast(mContext,"请选择需要求助的类型！");
                }
            }
        }
    };

    public interface OnDialogChoosedListener {
        void OnChooseListener(HelpEntity helpType);
    }

    /**
     * Package-visible, and null until setOnDialogChoosedListener is called.
     */
    OnDialogChoosedListener onDialogChoosedListener;

    public void setOnDialogChoosedListener(OnDialogChoosedListener onDialogChoosedListener) {
        this.onDialogChoosedListener = onDialogChoosedListener;
    }

}
