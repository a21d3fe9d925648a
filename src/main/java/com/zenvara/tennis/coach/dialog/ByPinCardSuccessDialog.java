/*
 * Payment-success dialog whose content depends on the type given at construction. Type 1 inflates
 * a stub with one acknowledge image that closes it; type 2 inflates a stub with a close control
 * and three share buttons. Each share button reports a code to the optional ShareListener and then
 * closes: 1 for llShareWeixin, 2 for llShareWeixincircle, 3 for llShareQQ. Any other type leaves
 * both stubs uninflated.
 */
package com.zenvara.tennis.coach.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zenvara.tennis.R;

public class ByPinCardSuccessDialog extends Dialog {

    View pinbanView;
    View zunBanView;

    private ViewStub vsBuyPinBanCard, vsBuyZunBanCard;
    Context context;
    int type;
    /**
     * Optional; only the three-argument constructor sets it, and each share handler checks it for
     * null before calling.
     */
    ShareListener shareListener;

    private void assignViews() {
        vsBuyPinBanCard = (ViewStub) findViewById(R.id.vsBuyPinBanCard);
        vsBuyZunBanCard = (ViewStub) findViewById(R.id.vsBuyZunBanCard);
    }

    /**
     * With this constructor no listener is set, so the type 2 share buttons just close the dialog.
     */
    public ByPinCardSuccessDialog(Context context, int type) {
        super(context, R.style.BootPage_dialog);
        this.context = context;
        this.type = type;
    }

    public ByPinCardSuccessDialog(Context context, int type, ShareListener shareListener) {
        super(context, R.style.BootPage_dialog);
        this.context = context;
        this.type = type;
        this.shareListener = shareListener;
    }

    /**
     * shareBack receives 1, 2 or 3 to tell which share button was tapped.
     */
    public interface ShareListener {

        void shareBack(int shareType);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(context, R.layout.dialog_bypinbancardsuccess, null);
        setContentView(view);
        // Must follow setContentView so both stubs can be found in the content view.
        assignViews();

        //1为拼课卡，2为尊嘯卡支付成功
        if (type == 1) {
            // Each stub can be inflated once; the child views are then found through the returned
            // root.
            pinbanView = vsBuyPinBanCard.inflate();

            ImageView ivPinBanKonw = (ImageView) pinbanView.findViewById(R.id.ivPinBanKonw);
            ivPinBanKonw.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        } else if (type == 2) {
            // Only the layout of the chosen type is inflated, so the other stub's views never
            // exist in this dialog.
            zunBanView = vsBuyZunBanCard.inflate();
            RelativeLayout rlZunBanClose = zunBanView.findViewById(R.id.rlZunBanClose);
            LinearLayout llShareWeixin = zunBanView.findViewById(R.id.llShareWeixin);
            LinearLayout llShareWeixincircle = zunBanView.findViewById(R.id.llShareWeixincircle);
            LinearLayout llShareQQ = zunBanView.findViewById(R.id.llShareQQ);


            rlZunBanClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            llShareWeixin.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The listener is called before dismiss, so it runs while the dialog is still
                    // showing.
                    if (shareListener != null) {
                        shareListener.shareBack(1);
                    }
                    // The dialog closes whether or not a listener was set.
                    dismiss();
                }
            });
            llShareWeixincircle.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (shareListener != null) {
                        shareListener.shareBack(2);
                    }
                    dismiss();
                }
            });
            llShareQQ.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (shareListener != null) {
                        shareListener.shareBack(3);
                    }
                    dismiss();
                }
            });

        }


    }
}
