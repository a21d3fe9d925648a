/*
 * Shows one of two success panels, chosen by the type given to the constructor, each held in its
 * own ViewStub inside one layout. Only the stub matching the type is inflated in onCreate and only
 * its button gets a click handler. Type 1's button just dismisses; type 2's button opens
 * PinBanCurriculumRecordActivity and then dismisses.
 */
package com.zenvara.tennis.coach.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.activity.PinBanCurriculumRecordActivity;
import com.zenvara.tennis.util.tool.StartActivityUtil;

public class CommitPinSuccessDialog extends Dialog {
    Context context;
    int type = 0;

    View successView;
    View successSuccessView;

    private ViewStub vscommitpinbansuccess;
    private ViewStub vscommitpinbansuccess_success;


    /**
     * Must run after setContentView, since the stubs are looked up in the dialog's content; each
     * stub can be inflated only once, which holds here because onCreate inflates at most one of
     * them.
     */
    private void assignViews() {
        vscommitpinbansuccess = findViewById(R.id.vscommitpinbansuccess);
        vscommitpinbansuccess_success = findViewById(R.id.vscommitpinbansuccess_success);

    }

    public CommitPinSuccessDialog(Context context, int type) {
        super(context, R.style.BootPage_dialog);
        this.context = context;
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(View.inflate(context, R.layout.dialog_commitpinbansuccess, null));
        assignViews();
        // Any type other than 1 or 2 inflates neither stub, so the dialog shows the bare layout
        // with no click handler wired.
        if (this.type == 1) {
            successView = vscommitpinbansuccess.inflate();
            ImageView ivCommitPinBanSuccessKonw = successView.findViewById(R.id.ivCommitPinBanSuccessKonw);
            ivCommitPinBanSuccessKonw.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        } else if (this.type == 2) {
            successSuccessView = vscommitpinbansuccess_success.inflate();

            ImageView ivCommitPinBanSuccessSuccessKonw = successSuccessView.findViewById(R.id.ivCommitPinBanSuccessSuccessKonw);
            ivCommitPinBanSuccessSuccessKonw.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Bundle bundle = new Bundle();
                    // The target activity receives productType 1 in its extras; the activity
                    // starts before this dialog is dismissed.
                    bundle.putInt("productType", 1);
                    StartActivityUtil.toNextActivity(context, PinBanCurriculumRecordActivity.class, bundle);
                    dismiss();
                }
            });
        }

    }
}
