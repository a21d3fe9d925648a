/*
 * Buy-quantity stepper that inflates view_amount and shows the count in a disabled EditText
 * between minus and plus buttons. Button clicks adjust amount and write it into the field.
 * afterTextChanged parses the field back into amount, clamps it to goods_storage and notifies the
 * listener. The minus button never goes below 1 or below minCount, whichever is higher. Because a
 * click both triggers afterTextChanged and calls the listener itself, a listener usually receives
 * a click's result twice.
 */
package com.zenvara.tennis.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zenvara.tennis.R;

/**
 * 购买数量加减控件
 */
public class AmountView extends LinearLayout implements View.OnClickListener, TextWatcher {
    private static final String TAG = "AmountView";
    private EditText etAmount;
    private Button btnDecrease;
    private Button btnIncrease;

    /**
     * Mirrors the field; every non-empty text change stores its parsed value here.
     */
    private int amount = 1;
    /**
     * Cap enforced in afterTextChanged by replacing larger text with this value.
     */
    private int goods_storage = 999;

    /**
     * Raises the floor of the minus button above 1 only when set to 2 or more; 0 and 1 leave the
     * floor at 1.
     */
    int minCount = 0;
    /**
     * Zero means the plus button is unbounded and only goods_storage limits the value.
     */
    int maxCount = 0;
    private OnAmountChangeListener mListener;

    public interface OnAmountChangeListener {
        void onAmountChange(View view, int amount);
    }

    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_amount, this);

        etAmount = (EditText) findViewById(R.id.etAmount);
        btnDecrease = (Button) findViewById(R.id.btnDecrease);
        btnIncrease = (Button) findViewById(R.id.btnIncrease);

        btnDecrease.setOnClickListener(this);
        btnIncrease.setOnClickListener(this);
        // The field is disabled, so typed input does not occur and changes come from the buttons
        // or setNum.
        etAmount.setEnabled(false);
        etAmount.addTextChangedListener(this);

        //读取自定义属性
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.AmountView);

        // Reads button width (index 1), amount width (3), amount text size (2) and button text
        // size (0) in pixels. Missing attributes give WRAP_CONTENT, 100, 0 and 0.
        int buttonSize = typedArray.getDimensionPixelSize(1,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        int amountSize = typedArray.getDimensionPixelSize(3, 100);
        int amountTextSize = typedArray.getDimensionPixelSize(2, 0);
        int buttonTextSize = typedArray.getDimensionPixelSize(0, 0);
        typedArray.recycle();

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                buttonSize,
                ViewGroup.LayoutParams.MATCH_PARENT);

        btnDecrease.setLayoutParams(layoutParams);
        btnIncrease.setLayoutParams(layoutParams);

        // 0 stands for an absent attribute here, keeping the layout's text size.
        if (buttonTextSize != 0) {
            btnDecrease.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize);
            btnIncrease.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize);
        }

        etAmount.setLayoutParams(
                new LayoutParams(
                        amountSize,
                        ViewGroup.LayoutParams.MATCH_PARENT));

        if (amountTextSize != 0) {
            etAmount.setTextSize(TypedValue.COMPLEX_UNIT_PX, amountTextSize);
        }
    }

    public void setOnAmountChangeListener(OnAmountChangeListener listener) {
        mListener = listener;
    }

    public void setGoods_storage(int goods_storage) {
        this.goods_storage = goods_storage;
    }

    public String getNum() {
        return etAmount.getText().toString();
    }

    /**
     * Any string reaches afterTextChanged; an empty one is ignored, and a non-numeric one throws
     * from Integer.valueOf.
     */
    public void setNum(String s) {
        etAmount.setText(s);
    }

    public void setMinCount(int minCount) {
        this.minCount = minCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnDecrease:
                // Both checks must pass: with minCount 0 and amount 1 nothing happens, and with
                // minCount 3 and amount 3 nothing happens either.
                if (amount > minCount && amount > 1) {
                    amount--;
                    etAmount.setText(amount + "");
                }
                break;
            case R.id.btnIncrease:
                // Example: maxCount 0, goods_storage 4, amount 4: plus writes "5",
                // afterTextChanged rewrites it to "4", and amount ends at 4.
                if (maxCount == 0) {
                    amount++;
                    etAmount.setText(amount + "");
                } else {
                    if (amount < maxCount) {
                        amount++;
                        etAmount.setText(amount + "");
                    }
                }
                break;
            default:
                break;
        }

        etAmount.clearFocus();

        // Called after each click with the final amount, including clicks that changed nothing.
        if (mListener != null) {
            mListener.onAmountChange(this, amount);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Skips empty text before parsing; amount stays as it was.
        if (editable.toString().isEmpty()) return;
        int typedAmount = Integer.valueOf(editable.toString());
        // Set before the cap check; if the text is too large, the nested call from setText below
        // overwrites it with goods_storage.
        amount = typedAmount;

        // Only values within the cap reach the listener from here; an oversized value is reported
        // through the re-entrant call instead.
        if (typedAmount > goods_storage)
            etAmount.setText("" + goods_storage);
        else {
            if (mListener != null) {
                mListener.onAmountChange(this, typedAmount);
            }
        }

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }
}
