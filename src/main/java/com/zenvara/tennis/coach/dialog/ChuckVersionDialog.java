/*
 * Update prompt built from an AppupdatevoBean, whose state decides the mode. State "1" shows
 * tvISee, which records SharedPrefUtil's seen flag and closes; state "2" hides it. In every mode
 * the back key and outside touches cannot close the dialog. tvChuck calls the ChuckVersion
 * callback and then closes unless the state is "2", so in that mode the dialog stays on screen.
 */
package com.zenvara.tennis.coach.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.bean.ChuckVersionBean;
import com.zenvara.tennis.util.tool.SharedPrefUtil;

/**
 * 版本更新对话框
 */
public class ChuckVersionDialog extends Dialog implements View.OnClickListener {

    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvISee;
    private TextView tvChuck;
    ChuckVersionBean.AppupdatevoBean appupdatevoBean;

    ChuckVersion chuckVersion;
    Context context;

    public ChuckVersionDialog(Context context, ChuckVersionBean.AppupdatevoBean appupdatevoBean, ChuckVersion chuckVersion) {
        super(context, R.style.confirm_dialog);
        this.context = context;
        this.appupdatevoBean = appupdatevoBean;
        this.chuckVersion = chuckVersion;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(context, R.layout.dialog_chuck, null);
        setContentView(view);
        assignViews(view);
        // With cancel disabled, only the two buttons' handlers can close this dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        getWindow().setBackgroundDrawable(new BitmapDrawable());
        tvISee.setOnClickListener(this);
        tvChuck.setOnClickListener(this);
        //1为普通升级，2为强制升级
        if (appupdatevoBean.getState().equals("1")) {
            tvISee.setVisibility(View.VISIBLE);
        } else if (appupdatevoBean.getState().equals("2")) {
            tvISee.setVisibility(View.GONE);
        }
        // Example: "Fix crash,Faster load" splits into two items and becomes "Fix crash\nFaster
        // load\n", ending with a newline; split also drops trailing empty items, so "a,b," gives
        // only two lines.
        String[] discription = appupdatevoBean.getDiscription().split(",");
        String discriptionStr = "";
        for (String dis : discription) {
            discriptionStr += dis + "\n";
        }
        tvContent.setText(discriptionStr);
    }

    /**
     * 初始化
     *
     * @param view
     */
    private void assignViews(View view) {
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvContent = (TextView) view.findViewById(R.id.tvContent);
        tvISee = (TextView) view.findViewById(R.id.tvISee);
        tvChuck = (TextView) view.findViewById(R.id.tvChuck);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvISee:
                SharedPrefUtil.setISee(context);
                dismiss();
                break;
            case R.id.tvChuck:
                // The callback runs first in every mode; whether the dialog then closes depends
                // only on the state.
                if (chuckVersion != null) {
                    chuckVersion.chuck();
                }
                // In state "2" the dialog is left open, so the user cannot leave the prompt.
                if (!appupdatevoBean.getState().equals("2")) {
                    dismiss();
                }
                break;
            default:
                break;
        }

    }

    public interface ChuckVersion {
        void chuck();
    }


}
