/*
 * Numeric stepper row driven by the model's attribute map: a title, a unit and an editable amount
 * with decrease and increase buttons. Button presses step the stored "value" by "preStep", and
 * typed text is read back as an int. Both paths clamp the number through checkLimit, store it as
 * "value" and post event 201 carrying the model. bindData reads title, value, unit and
 * leftPadding, each with a default when the attribute is absent.
 */
package com.zenvara.tennis.view.model;

import android.content.Context;
import android.text.InputType;
import android.widget.LinearLayout;

import com.zenvara.eshow.util.ESViewUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.databinding.ModelCommonToggleNumberBinding;
import com.zenvara.tennis.util.tool.NumberUtil;
import com.zenvara.tennis.util.tool.RxEvent;

import io.reactivex.functions.Consumer;

import java.util.Map;

public class CommonItemToggleNumberModelView extends BaseModelView<Object> {

    private ModelCommonToggleNumberBinding binding;

    public CommonItemToggleNumberModelView(Context context) {
        super(context);
    }

    @Override
    protected void setupEvent() {

    }

    @Override
    protected void setupView() {
        binding = (ModelCommonToggleNumberBinding) inflate(R.layout.model_common_toggle_number);

        // Decrease and increase both go through performNumberChanged with the same step; the
        // decrease step is negated.
        RxEvent.clicks(binding.toggle.btnDecrease).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                performNumberChanged(-getPreStep());
            }
        });
        RxEvent.clicks(binding.toggle.btnIncrease).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                performNumberChanged(getPreStep());
            }
        });

        RxEvent.textChanges(binding.toggle.etAmount).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                // If clamping changed the typed number, the field is rewritten with the clamped
                // value. The clamped number, not the typed one, is stored and posted; for example,
                // typing 15 with max 10 shows and posts 10.
                int num = NumberUtil.covertToInt(charSequence);
                int num0 = checkLimit(num);
                if (num != num0) {
                    binding.toggle.etAmount.setText("" + num0);
                }
                postValueChanged(num0);
            }
        });
        // Limits the soft keyboard to number input.
        binding.toggle.etAmount.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    @Override
    protected void bindData() {
        Map<String, Object> attrs = model.getAttrs();
        String title = "";
        int value = 0;
        String unit = "";
        if (attrs.containsKey("title")) {
            title = model.getAttr("title");
        }
        if (attrs.containsKey("value")) {
            value = model.getAttr("value");
        }
        if (attrs.containsKey("unit")) {
            unit = model.getAttr("unit");
        }
        binding.title.setText(title);
        binding.unit.setText(unit);
        binding.toggle.etAmount.setText("" + value);

        // The divider line is inset 16 dp on both sides unless the model supplies "leftPadding";
        // the dp value is converted to pixels below.
        int leftPadding = 16;
        if (model.getAttrs().containsKey("leftPadding")) {
            leftPadding = model.getAttr("leftPadding");
        }

        LinearLayout.LayoutParams llp1 = (LinearLayout.LayoutParams) binding.driver.line.getLayoutParams();
        int padding = ESViewUtil.dp2px(getContext(), leftPadding);
        llp1.setMargins(padding, 0, padding, 0);
    }


    /**
     * Returns the step per button press, which is 1 unless the model sets "preStep". A "preStep"
     * of 5 moves the value by 5 each time.
     */
    private int getPreStep() {
        int preStep = 1;
        if (model.getAttrs().containsKey("preStep")) {
            preStep = model.getAttr("preStep");
        }
        return preStep;
    }


    /**
     * Clamps into [min, max] taken from the attributes, both defaulting to 0. Numbers below 1 are
     * first raised to 1. If min > max the result is max; if min == max it is min. Example with min
     * 1 and max 10: 0 becomes 1, 12 becomes 10, 7 stays 7. With neither attribute set, min == max
     * == 0, so every input becomes 0.
     */
    private int checkLimit(int number) {
        Map<String, Object> attrs = model.getAttrs();
        int min = 0;
        int max = 0;
        if (attrs.containsKey("min")) {
            min = model.getAttr("min");
        }
        if (attrs.containsKey("max")) {
            max = model.getAttr("max");
        }
        if (number < 1) {
            number = 1;
        }
        if (min > max) {
            return max;
        }
        if (min == max) {
            return min;
        }
        if (number < min) {
            return min;
        }
        if (number > max) {
            return max;
        }
        return number;
    }


    /**
     * The value is stored in the model before posting, so whatever handles event 201 reads the
     * updated "value" from the model it receives.
     */
    private void postValueChanged(int value) {
        model.addAttr("value", value);
        postEvent(201, model);
    }

    private void performNumberChanged(int step) {    //当加减时进行调用
        // Steps from the value held in the attributes, not from the text field, so "value" must
        // already hold an integer. Example: value 3, step -1, limits 1 to 10 gives 2.
        int value = (int) model.getAttr("value");
        value += step;
        value = checkLimit(value);
        postValueChanged(value);
        // Rebinding puts the new value into the text field, because only the model was changed
        // above.
        bindData();
    }
}
