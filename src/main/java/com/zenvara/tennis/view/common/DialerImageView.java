/*
 * Image view that always shows the dial icon and carries a phone string set by callers. Nothing in
 * this class uses the phone value itself.
 */
package com.zenvara.tennis.view.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.zenvara.tennis.R;

public class DialerImageView extends ImageView {
    private String phone;

    public DialerImageView(Context context) {
        // The one-argument constructor delegates with null attributes, so both paths set the icon.
        this(context, null);
    }

    public DialerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Returns this so that a caller can chain the setter straight after construction.
     */
    public DialerImageView setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    private void initView() {
        setImageResource(R.drawable.ic_dial);
    }

}
