/*
 * Keeps an integer count that two clickable regions step up and down between minNum and maxNum,
 * shown in and editable through an EditText. The int field num and the text are kept in step both
 * ways: a click clamps num and writes it into the text, and a TextWatcher parses every text change
 * back into num. The listener hears each change through numChange, which receives the text, not
 * the int.
 */
package com.syvolio.man.widget.tabview;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.zenvara.tennis.R;

public class AddSubtytiactionView extends FrameLayout {
    private Context mContext;
    RelativeLayout mRlSubtraction;
    EditText mTvNum;
    RelativeLayout mRlAdd;

    /**
     * Starts at 1 within 1 to 999; the range setters do not re-clamp a value already shown.
     */
    private int num = 1;
    private int minNum = 1;
    private int maxNum = 999;

    public AddSubtractionInterface addSubtractionInterface;

    public AddSubtytiactionView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public AddSubtytiactionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public AddSubtytiactionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.layout_add_subtraction, this, true);
        mRlSubtraction = inflate.findViewById(R.id.rl_subtract_count);
        mRlAdd = inflate.findViewById(R.id.rl_add_count);
        mTvNum = inflate.findViewById(R.id.tv_num);
        mRlAdd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mTvNum.clearFocus();
                // With num at 999 and maxNum 999 this gives 1000, which fails the check, so text
                // and num go back to 999. Because setText also fires the TextWatcher, the listener
                // is called once from the watcher and again below.
                num++;
                if (num >= maxNum) {
                    mTvNum.setText(maxNum + "");
                    num = maxNum;
                } else {
                    mTvNum.setText(num + "");
                }
                if (addSubtractionInterface != null) {
                    addSubtractionInterface.numChange(getNum());
                }
            }
        });
        mRlSubtraction.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mTvNum.clearFocus();
                // With num at 1 and minNum 1 this gives 0, reset to 1; after the text is cleared
                // num is 0, so a press gives -1 and still lands on 1.
                num--;
                if (num <= minNum) {
                    mTvNum.setText(minNum + "");
                    num = minNum;
                } else {
                    mTvNum.setText(num + "");
                }
                if (addSubtractionInterface != null) {
                    addSubtractionInterface.numChange(getNum());
                }
            }
        });
        mTvNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text maps num to 0, and typed values are taken as they stand, so a typed
                // count can sit outside minNum..maxNum until the next click clamps it.
                if (mTvNum.getText().toString().isEmpty()) {
                    num = 0;
                } else {
                    num = Integer.parseInt(mTvNum.getText().toString());
                }
                if (addSubtractionInterface != null) {
                    addSubtractionInterface.numChange(getNum());
                }
            }
        });
    }

    /**
     * The watcher re-parses this text into num and notifies the listener.
     */
    public void setCurrentNum(int currentNum) {
        num = currentNum;
        mTvNum.setText(num + "");
    }

    public int getMinNum() {
        return minNum;
    }

    public void setMinNum(int minNum) {
        this.minNum = minNum;
    }

    public int getMaxNum() {
        return maxNum;
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    /**
     * Sets only the text; num follows through the TextWatcher.
     */
    public void setNum(String s) {
        mTvNum.setText(s);
    }

    /**
     * Returns the displayed text, which can be empty, rather than the num field.
     */
    public String getNum() {
        return mTvNum.getText().toString();
    }

    public interface AddSubtractionInterface {
        void numChange(String num);
    }

    public void setAddSubtractionListener(AddSubtractionInterface addSubtractionInterface) {
        this.addSubtractionInterface = addSubtractionInterface;
    }
}
