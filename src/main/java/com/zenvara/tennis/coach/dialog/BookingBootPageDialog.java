/*
 * Guide overlay for booking, whose content depends on the type passed at construction. Type 1
 * inflates the normal booking stub, and tapping its acknowledge image records the first-booking
 * flag through SharedPrefUtil and closes. Type 2 first inflates the after-payment stub; tapping
 * its booking card hides that view and inflates the payment stub, whose acknowledge image records
 * the first-booking-success flag and closes. Any other type shows the base layout with no stub
 * inflated.
 */
package com.zenvara.tennis.coach.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import com.zenvara.tennis.R;
import com.zenvara.tennis.util.tool.SharedPrefUtil;

public class BookingBootPageDialog extends Dialog {

    private ImageView ivImg;
    private ImageView ivNormalBookingKonw;
    private View normalBookingView;
    private View normalBookingPayView;
    private View ivNormalBookingPayKnow;

    private ViewStub vsNormalBooking;
    private ViewStub vsNormalBookingPay;
    private ViewStub vsNormalBookingPayAfter;
    Context context;
    int type;
    private View normalBookingPayAfterView;

    /**
     * Must run after setContentView, because findViewById searches the content view set there.
     */
    private void assignViews() {
        vsNormalBooking = (ViewStub) findViewById(R.id.vsNormalBooking);
        vsNormalBookingPay = (ViewStub) findViewById(R.id.vsNormalBookingPay);
        vsNormalBookingPayAfter = (ViewStub) findViewById(R.id.vsNormalBookingPayAfter);
    }

    public BookingBootPageDialog(Context context, int type) {
        super(context, R.style.BootPage_dialog);
        this.context = context;
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(context, R.layout.dialog_bookingbootpage, null);
        setContentView(view);
        assignViews();
        if(type==1){
            // inflate swaps the stub out of the hierarchy for its layout, so initnormalBookingView
            // must run after it for the ids to resolve.
            normalBookingView = vsNormalBooking.inflate();
            initnormalBookingView();
            ivNormalBookingKonw.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SharedPrefUtil.setFrstBooking(context);
                    dismiss();
                }
            });
        }
        else  if(type==2){
            // Views of this layout are looked up through the returned root rather than the dialog.
            normalBookingPayAfterView = vsNormalBookingPayAfter.inflate();
            View ivBookingCard=normalBookingPayAfterView.findViewById(R.id.ivNormalBookingPayBooking);
            ivBookingCard.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // After inflation, setting the stub's visibility acts on the view that
                    // replaced it, so this hides the after-payment page.
                    vsNormalBookingPayAfter.setVisibility(View.GONE);
                    // The payment page exists only from this point, which is why
                    // initNormalBookingPayViews is called right after.
                    normalBookingPayView = vsNormalBookingPay.inflate();
                    initNormalBookingPayViews();
                }
            });
        }
    }


    /**
     * The dialog-wide findViewById finds these ids only once the normal booking stub has been
     * inflated.
     */
    private void initnormalBookingView() {
        ivImg=(ImageView)findViewById(R.id.ivImg);
        ivNormalBookingKonw=(ImageView)findViewById(R.id.ivNormalBookingKonw);
    }

    private void initNormalBookingPayViews() {
        ivNormalBookingPayKnow=findViewById(R.id.ivNormalBookingPayKnow);
        ivNormalBookingPayKnow.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // This records a different flag from the type 1 path, so each guide has its own
                // seen state.
                SharedPrefUtil.setFrstBookingSuccess(context);
                dismiss();
            }
        });
    }

}
