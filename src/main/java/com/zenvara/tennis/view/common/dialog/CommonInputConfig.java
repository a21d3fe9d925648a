/*
 * Carries the settings for a text-input dialog: title, prefilled text, hint, input type, button
 * labels and the event codes the dialog posts for each action. Values are gathered by the nested
 * Builder and copied once into an instance through the private constructor. That instance is
 * packed into a Bundle under the key "config" so a dialog can read it back from its arguments.
 * Button visibility is derived from whether each label is empty.
 */
package com.zenvara.tennis.view.common.dialog;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import com.zenvara.eshow.util.ESStrUtil;

import java.io.Serializable;

/**
 * Serializable so the whole object can be stored in a Bundle; anything passed to data must itself
 * be serializable for the Bundle to be written out.
 */
public class CommonInputConfig implements Serializable {


    private String title;
    private String text;
    private String hint;
    /**
     * These initial values are always overwritten by the private constructor, the only way to
     * create an instance, so the Builder's defaults are the ones that take effect.
     */
    private int inputType = InputType.TYPE_CLASS_TEXT;
    private String positiveText;
    private int positiveFeedEvent = 102;
    private String navigateText;
    private int navigateFeedEvent = 103;
    private int textChangedFeedEvent = 104;
    private boolean feedTextChangedEvent = true;
    private boolean feedEvent = true;
    /**
     * Opaque payload passed back unchanged with the positive and navigate events.
     */
    private Object data;

    private CommonInputConfig(Builder builder) {
        title = builder.title;
        text = builder.text;
        hint = builder.hint;
        inputType = builder.inputType;
        positiveText = builder.positiveText;
        positiveFeedEvent = builder.positiveFeedEvent;
        navigateText = builder.navigateText;
        navigateFeedEvent = builder.navigateFeedEvent;
        textChangedFeedEvent = builder.textChangedFeedEvent;
        feedTextChangedEvent = builder.feedTextChangedEvent;
        feedEvent = builder.feedEvent;
        data = builder.data;
    }

    public int getTextChangedFeedEvent() {
        return textChangedFeedEvent;
    }

    public boolean isFeedTextChangedEvent() {
        return feedTextChangedEvent;
    }

    public boolean isFeedEvent() {
        return feedEvent;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public int getInputType() {
        return inputType;
    }

    public String getHint() {
        return hint;
    }

    public String getPositiveText() {
        return positiveText;
    }

    public int getPositiveFeedEvent() {
        return positiveFeedEvent;
    }

    public String getNavigateText() {
        return navigateText;
    }

    public int getNavigateFeedEvent() {
        return navigateFeedEvent;
    }

    public Object getData() {
        return data;
    }

    /**
     * Stores this instance under "config"; CommonInputDialog reads the same key in setupData, so
     * the two must stay in step.
     */
    public Bundle build(){
        Bundle bundle = new Bundle();
        bundle.putSerializable("config",this);
        return bundle;
    }

    /**
     * Returns a View visibility constant: GONE when the label is empty, so an unset positiveText
     * hides the button, otherwise VISIBLE.
     */
    public int positiveButtonVisible() {
        return ESStrUtil.isEmpty(positiveText) ? View.GONE : View.VISIBLE;
    }

    public int navigateButtonVisible() {
        return ESStrUtil.isEmpty(navigateText) ? View.GONE : View.VISIBLE;
    }

    /**
     * For example, positiveText "OK" with no navigateText gives true; with neither label set it
     * gives false.
     */
    public boolean isShowBottomButton() {
        return isShowNavigateButton() || isShowPositiveButton();
    }
    public boolean isShowPositiveButton() {
        return !ESStrUtil.isEmpty(positiveText);
    }
    public boolean isShowNavigateButton() {
        return !ESStrUtil.isEmpty(navigateText);
    }

    public static final class Builder {
        /**
         * Title, text and hint start as empty strings, while both button labels start null and so
         * hide their buttons unless set.
         */
        private  String title ="";
        private  String text ="";
        private  String hint ="";
        private  int inputType = InputType.TYPE_CLASS_TEXT;
        private  String positiveText;
        /**
         * Default event codes, matching the outer class's initial values, used when the caller
         * does not set its own.
         */
        private  int positiveFeedEvent = 102;
        private  String navigateText;
        private  int navigateFeedEvent = 103;
        private  int textChangedFeedEvent = 104;
        /**
         * When true, every edit to the field is posted as an event; feedEvent separately controls
         * the button events.
         */
        private  boolean feedTextChangedEvent = true;
        private  boolean feedEvent = true;
        private  Object data;

        public Builder() {
        }

        public Builder title(String val) {
            title = val;
            return this;
        }

        public Builder text(String val) {
            text = val;
            return this;
        }

        public Builder hint(String val) {
            hint = val;
            return this;
        }

        public Builder inputType(int val) {
            inputType = val;
            return this;
        }

        public Builder positiveText(String val) {
            positiveText = val;
            return this;
        }

        public Builder positiveFeedEvent(int val) {
            positiveFeedEvent = val;
            return this;
        }

        public Builder navigateText(String val) {
            navigateText = val;
            return this;
        }

        public Builder navigateFeedEvent(int val) {
            navigateFeedEvent = val;
            return this;
        }

        public Builder textChangedFeedEvent(int val) {
            textChangedFeedEvent = val;
            return this;
        }

        public Builder feedTextChangedEvent(boolean val) {
            feedTextChangedEvent = val;
            return this;
        }

        public Builder feedEvent(boolean val) {
            feedEvent = val;
            return this;
        }

        public Builder data(Object val) {
            data = val;
            return this;
        }

        /**
         * Builds the config and wraps it in a Bundle in one step, so callers receive the Bundle
         * and never the config object itself.
         */
        public Bundle build() {
            return new CommonInputConfig(this).build();
        }
    }
}
