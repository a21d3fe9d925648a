/*
 * Quantity stepper that inflates view_amount_px into itself and shows a whole number in a disabled
 * EditText between a minus and a plus button. onClick moves the amount field within minCount and
 * maxCount and writes it back as text. afterTextChanged then parses that text into amount, caps it
 * at goods_storage by rewriting the text, and notifies the listener. Because setText re-enters
 * afterTextChanged, the field and the text stay in step, and a registered listener hears a click
 * from both paths.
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
public class AmountPxView extends LinearLayout implements View.OnClickListener, TextWatcher {
    private static final String TAG = "AmountView";
    private EditText etAmount;
    private Button btnDecrease;
    private Button btnIncrease;

    /**
     * Current value; it starts at 1 and is overwritten from the text on every non-empty text
     * change, including text given to setNum.
     */
    private int amount = 1;
    /**
     * Ceiling applied only in afterTextChanged; any parsed value above it is replaced by this
     * number.
     */
    private int goods_storage = 999;

    /**
     * With the default 0 the minus button can step down to 0; a decrement only happens while
     * amount is above this value.
     */
    int minCount = 0;
    /**
     * 0 means the plus button has no limit of its own, which leaves goods_storage as the only
     * ceiling.
     */
    int maxCount = 0;

    private OnAmountChangeListener mListener;

    public interface OnAmountChangeListener {
        void onAmountChange(View view, int amount);
    }

    public AmountPxView(Context context) {
        this(context, null);
    }

    public AmountPxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_amount_px, this);

        LinearLayout llAmout = (LinearLayout) findViewById(R.id.llAmout);
        etAmount = (EditText) findViewById(R.id.etAmount);
        btnDecrease = (Button) findViewById(R.id.btnDecrease);
        btnIncrease = (Button) findViewById(R.id.btnIncrease);

        btnDecrease.setOnClickListener(this);
        btnIncrease.setOnClickListener(this);
        // Disabled, so users change the value only through the buttons; text still arrives from
        // setNum and onClick.
        etAmount.setEnabled(false);
        etAmount.addTextChangedListener(this);

        //读取自定义属性
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.AmountView);

        // Indexes 0 to 3 of the AmountView styleable array give button text size, button width,
        // amount text size and amount width. Absent attributes take the defaults, so a null attrs
        // from the one-argument constructor yields WRAP_CONTENT buttons and a 100 px amount field.
        int buttonSize = typedArray.getDimensionPixelSize(1,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        int amountSize = typedArray.getDimensionPixelSize(3, 100);
        int amountTextSize = typedArray.getDimensionPixelSize(2, 0);
        int buttonTextSize = typedArray.getDimensionPixelSize(0, 0);
        // Every value is read before the array goes back to the framework pool.
        typedArray.recycle();

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                buttonSize,
                ViewGroup.LayoutParams.MATCH_PARENT);

        btnDecrease.setLayoutParams(layoutParams);
        btnIncrease.setLayoutParams(layoutParams);

        // A size of 0 means the attribute was absent, so the layout's own text size is kept.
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

    /**
     * Returns the displayed text, which may already have been capped to goods_storage or may be
     * empty.
     */
    public String getNum() {
        return etAmount.getText().toString();
    }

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
                // With minCount 2 and amount 2 nothing changes, but the listener below still fires
                // with 2.
                if (amount > minCount) {
                    amount--;
                    etAmount.setText(amount + "");
                }
                break;
            case R.id.btnIncrease:
                // Example: goods_storage 5, maxCount 0, amount 5. Plus writes "6",
                // afterTextChanged sees 6 > 5 and writes "5", so amount ends at 5.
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

        // Fires after every click, whether or not the value changed, with amount as left by
        // afterTextChanged.
        if (mListener != null) {
            mListener.onAmountChange(this, amount);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Empty text is skipped before parsing, so amount keeps its last value.
        if (editable.toString().isEmpty()) return;
        // Text that is not a decimal int, for example from setNum, makes Integer.valueOf throw
        // NumberFormatException.
        int typedAmount = Integer.valueOf(editable.toString());
        amount = typedAmount;

        // The replacement setText re-enters this method with goods_storage as the text, and that
        // nested call notifies the listener, so the oversized value is never reported.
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
