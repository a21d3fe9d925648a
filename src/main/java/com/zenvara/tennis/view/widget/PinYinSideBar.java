/*
 * Draws getLetters() in equal bands down the view and maps each touch's y to a band. Moving into a
 * new band highlights it, reports it to the listener and shows it in the text view. Lifting or
 * cancelling clears the highlight and hides the text view. Subclasses change the list by
 * overriding getLetters, which both drawing and touch handling read.
 */
package com.zenvara.tennis.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Letter index beside a city list: touching or sliding over a letter reports it to the listener
 * and shows it in the given TextView until the finger lifts.
 */
public class PinYinSideBar extends View {

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private OnTouchingLetterChangedListener listener;
    private TextView textDialog;
    /**
     * Index of the highlighted letter, or -1 when no finger is down. It also keeps a letter from
     * being reported again while the finger stays in its band.
     */
    private int choose = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PinYinSideBar(Context context) {
        this(context, null);
    }

    public PinYinSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converts 11sp to pixels for this display, so the letter size follows the font scale.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * The letters, top to bottom.
     */
    protected String[] getLetters() {
        return LETTERS;
    }

    public void setTextView(TextView textDialog) {
        this.textDialog = textDialog;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String[] letters = getLetters();
        int height = getHeight();
        int width = getWidth();
        float single = (float) height / letters.length;
        for (int i = 0; i < letters.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#2E7D32") : Color.parseColor("#666666"));
            // Each letter's baseline sits at the bottom of its band. With 27 letters on a 540px
            // view each band is 20px, so "A" sits at y=20 and "#" at y=540.
            canvas.drawText(letters[i], width / 2f, single * i + single, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        String[] letters = getLetters();
        // Scales y into a band index. On a 540px view with 27 letters, y=105 gives
        // 105/540*27=5.25, truncated to 5, "F". A y at or past the bottom gives an index of at
        // least the length, which the range check below ignores.
        int touchedIndex = (int) (event.getY() / getHeight() * letters.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                if (textDialog != null) {
                    textDialog.setVisibility(View.INVISIBLE);
                }
                invalidate();
                break;
            default:
                if (touchedIndex != choose && touchedIndex >= 0 && touchedIndex < letters.length) {
                    if (listener != null) {
                        listener.onTouchingLetterChanged(letters[touchedIndex]);
                    }
                    if (textDialog != null) {
                        textDialog.setText(letters[touchedIndex]);
                        textDialog.setVisibility(View.VISIBLE);
                    }
                    choose = touchedIndex;
                    invalidate();
                }
                break;
        }
        // Consuming every event keeps the following move and up events coming to this view.
        return true;
    }
}
