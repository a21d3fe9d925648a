/*
 * Shows a full-screen, non-cancelable payment-success dialog that closes only through its ivKonw
 * image. The content view is sized to the display's width and height read from the host Activity,
 * so the context must be an Activity or onCreate throws a ClassCastException. The window is
 * anchored to the bottom and given an empty BitmapDrawable background in place of the style's
 * default.
 */
package com.zenvara.tennis.coach.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zenvara.tennis.R;

public class ContractBallPaySuccessDialog extends Dialog {
    Context context;

    public ContractBallPaySuccessDialog(Context context) {
        super(context, R.style.BootPage_dialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(context, R.layout.dialog_contractball_paysuccess, null);
        Activity activity = (Activity) context; // Cast the Context to Activity
        Display d = activity.getWindowManager().getDefaultDisplay();
        int width = d.getWidth();
        int height = d.getHeight();
        setContentView(view, new ViewGroup.LayoutParams(width, height));
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setBackgroundDrawable(new BitmapDrawable());
        // Back and outside touches are disabled, leaving the ivKonw click as the only way out.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        ImageView ivKonw = (ImageView) view.findViewById(R.id.ivKonw);
        ivKonw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }
}
