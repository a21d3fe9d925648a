/*
 * Base for list item views bound to a model of type T. It adds two helpers that restyle a Button
 * as the orange or gray action button.
 */
package com.zenvara.tennis.view.model;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.zenvara.tennis.R;
import com.zenvara.tennis.view.common.listhelper.BaseItemModelView;

public abstract class BaseModelView<T> extends BaseItemModelView<T> {
    public BaseModelView(Context context) {
        super(context);
    }

    public BaseModelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }



    /**
     * Background and text color selector are swapped together, so a button switched between the
     * two styles never keeps half of the other style.
     */
    protected  void setButtonOrange(Button btn){
        btn.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_action_button_orange));
        btn.setTextColor(getResources().getColorStateList(R.color.text_white_color_selector));
    }

    protected  void setButtonGray(Button btn){
        btn.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_action_button_gray));
        btn.setTextColor(getResources().getColorStateList(R.color.text_grey_selector));
    }


}
