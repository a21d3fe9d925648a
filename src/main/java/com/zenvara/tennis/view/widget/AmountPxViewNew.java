/*
 * Plus/minus quantity control that inflates view_amount_px_new and keeps an int amount mirrored in
 * a disabled EditText. Button clicks change amount within minCount and maxCount and push it into
 * the text. The TextWatcher side reads the text back into amount, clamps it to goods_storage by
 * rewriting the field, and reports it. Every text change, whether from a click or from setNum,
 * therefore goes through afterTextChanged, and onClick reports once more after it.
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
public class AmountPxViewNew extends LinearLayout implements View.OnClickListener, TextWatcher {
    private static final String TAG = "AmountView";
    private EditText etAmount;
    private Button btnDecrease;
    private Button btnIncrease;

    /**
     * Initial value 1; afterTextChanged replaces it with whatever number the field holds.
     */
    private int amount = 1;
    /**
     * Largest value afterTextChanged lets stand; larger text is rewritten to this.
     */
    private int goods_storage = 999;

    /**
     * Lower bound for the minus button; the default 0 lets the amount reach 0.
     */
    int minCount = 0;
    /**
     * Upper bound for the plus button when nonzero; 0 disables the bound.
     */
    int maxCount = 0;
    private OnAmountChangeListener mListener;

    public interface OnAmountChangeListener {
        void onAmountChange(View view, int amount);
    }

    public AmountPxViewNew(Context context) {
        this(context, null);
    }

    public AmountPxViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_amount_px_new, this);

        LinearLayout llAmout = (LinearLayout) findViewById(R.id.llAmout);
        etAmount = (EditText) findViewById(R.id.etAmount);
        btnDecrease = (Button) findViewById(R.id.btnDecrease);
        btnIncrease = (Button) findViewById(R.id.btnIncrease);

        btnDecrease.setOnClickListener(this);
        btnIncrease.setOnClickListener(this);
        // Users cannot type here; only the buttons and setNum put text into the field.
        etAmount.setEnabled(false);
        etAmount.addTextChangedListener(this);

        //读取自定义属性
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.AmountView);

        // Dimensions come from positions 0 to 3 of the AmountView styleable, in pixels. Defaults
        // are WRAP_CONTENT for the button width, 100 for the amount width and 0 for both text
        // sizes.
        int buttonSize = typedArray.getDimensionPixelSize(1,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        int amountSize = typedArray.getDimensionPixelSize(3, 100);
        int amountTextSize = typedArray.getDimensionPixelSize(2, 0);
        int buttonTextSize = typedArray.getDimensionPixelSize(0, 0);
        typedArray.recycle();

        // One LayoutParams instance is shared by both buttons, giving them the same width and full
        // parent height.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                buttonSize,
                ViewGroup.LayoutParams.MATCH_PARENT);

        btnDecrease.setLayoutParams(layoutParams);
        btnIncrease.setLayoutParams(layoutParams);

        // A zero size leaves the size set in the layout untouched.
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
     * Setting text runs afterTextChanged, which updates amount, applies the goods_storage cap and
     * notifies the listener.
     */
    public void setNum(String s) {
        etAmount.setText(s);
    }

    public void setMinCount (int minCount){
        this.minCount = minCount;
    }

    public void setMaxCount (int maxCount){
        this.maxCount = maxCount;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnDecrease:
                // Example: minCount 0, amount 1: one press gives 0, a second press is ignored
                // because 0 is not above 0.
                if (amount > minCount) {
                    amount--;
                    etAmount.setText(amount + "");
                }
                break;
            case R.id.btnIncrease:
                // With maxCount 3 and amount 3 the press is ignored; with maxCount 0 the only
                // limit is the goods_storage cap in afterTextChanged.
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

        // Runs on every click, also when no step was taken.
        if (mListener != null) {
            mListener.onAmountChange(this, amount);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // An empty field would make Integer.valueOf throw, so it returns early and leaves amount
        // unchanged.
        if (editable.toString().isEmpty()) return;
        // Non-numeric or out-of-int-range text throws NumberFormatException here.
        int typedAmount = Integer.valueOf(editable.toString());
        amount = typedAmount;

        // Example: goods_storage 10 and text "12": amount becomes 12, then setText("10")
        // re-enters, sets amount to 10 and notifies with 10; the outer call reports nothing.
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
