/*
 * Holds the content and behaviour of a message dialog: title, message, an optional icon, two
 * button labels with their colours, the event code posted for each button and an optional data
 * payload. A nested Builder gathers the values. Its build() creates the config and packs it into a
 * Bundle under "config", which the message dialogs read back from their arguments. Visibility of
 * the title, message and buttons is derived from whether each string is empty.
 */
package com.zenvara.tennis.view.common.dialog;

import android.os.Bundle;
import android.view.View;

import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.tennis.R;

import java.io.Serializable;

/**
 * Serializable so it can travel in a Bundle; any object passed to data must also be serializable
 * for the Bundle to be written out.
 */
public class CommonMessageConfig implements Serializable {
    private String title;
    private String message;
    private String positiveText;
    /**
     * Colour values stay 0 unless the Builder sets them.
     */
    private int positiveTextColor;
    private int navigateTextColor;
    /**
     * The constructor replaces these initial values with the Builder's. A built config therefore
     * has positiveFeedEvent and navigateFeedEvent 0 and icon R.drawable.transparent unless the
     * Builder sets them.
     */
    private int positiveFeedEvent = 102;
    private String navigateText;
    private int icon = -1;
    private boolean showIcon = false;
    private int navigateFeedEvent = 103;
    private boolean feedEvent = true;
    private Object data;

    /**
     * Copies every Builder value; the fields also have public setters, so a config can still be
     * changed after it is built.
     */
    private CommonMessageConfig(Builder builder) {
        setTitle(builder.title);
        setIcon(builder.icon);
        showIcon = builder.showIcon;
        feedEvent = builder.feedEvent;
        setPositiveText(builder.positiveText);
        setPositiveFeedEvent(builder.positiveFeedEvent);
        setNavigateText(builder.navigateText);
        setNavigateFeedEvent(builder.navigateFeedEvent);
        setMessage(builder.message);
        setNavigateTextColor(builder.navigateTextColor);
        setPositiveTextColor(builder.positiveTextColor);
        data = builder.data;
    }


    public int getPositiveTextColor() {
        return positiveTextColor;
    }

    public void setPositiveTextColor(int positiveTextColor) {
        this.positiveTextColor = positiveTextColor;
    }

    public int getNavigateTextColor() {
        return navigateTextColor;
    }

    public void setNavigateTextColor(int navigateTextColor) {
        this.navigateTextColor = navigateTextColor;
    }

    public boolean isFeedEvent() {
        return feedEvent;
    }

    public Object getData() {
        return data;
    }

    public boolean isShowIcon() {
        return showIcon;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getPositiveFeedEvent() {
        return positiveFeedEvent;
    }

    public void setPositiveFeedEvent(int positiveFeedEvent) {
        this.positiveFeedEvent = positiveFeedEvent;
    }

    public int getNavigateFeedEvent() {
        return navigateFeedEvent;
    }

    public void setNavigateFeedEvent(int navigateFeedEvent) {
        this.navigateFeedEvent = navigateFeedEvent;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPositiveText() {
        return positiveText;
    }

    public void setPositiveText(String positiveText) {
        this.positiveText = positiveText;
    }

    public String getNavigateText() {
        return navigateText;
    }

    public void setNavigateText(String navigateText) {
        this.navigateText = navigateText;
    }

    /**
     * For example, navigateText "Cancel" with positiveText null gives true; with neither label set
     * it gives false.
     */
    public boolean isShowBottomButton() {
        return isShowNavigateButton() || isShowPositiveButton();
    }

    /**
     * Title and message are each shown only when their string is non-empty.
     */
    public boolean isShowTitle() {
        return !ESStrUtil.isEmpty(title);
    }

    public boolean isShowMessage() {
        return !ESStrUtil.isEmpty(message);
    }

    public boolean isShowPositiveButton() {
        return !ESStrUtil.isEmpty(positiveText);
    }

    public boolean isShowNavigateButton() {
        return !ESStrUtil.isEmpty(navigateText);
    }

    public Bundle build() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("config", this);
        return bundle;
    }

    /**
     * Returns a View visibility constant: GONE for an empty label, otherwise VISIBLE.
     */
    public int positiveButtonVisible() {
        return ESStrUtil.isEmpty(positiveText) ? View.GONE : View.VISIBLE;
    }

    public int navigateButtonVisible() {
        return ESStrUtil.isEmpty(navigateText) ? View.GONE : View.VISIBLE;
    }
    public static final class Builder {
        private  String title;
        private  int positiveTextColor;
        private  int navigateTextColor;
        private  String message;
        private  String positiveText;
        /**
         * The two event codes are left at 0 when not set; the outer class's 102 and 103 do not
         * apply through this Builder.
         */
        private  int positiveFeedEvent;
        private  String navigateText;
        /**
         * The icon defaults to a transparent drawable with showIcon false, and showIcon stays
         * false unless icon() or showIcon(true) is called.
         */
        private  int icon = R.drawable.transparent;
        private  boolean showIcon = false;
        private  int navigateFeedEvent;
        private  boolean feedEvent = true;
        private  Object data;

        public Builder() {
        }

        public Builder positiveTextColor(int val) {
            positiveTextColor = val;
            return this;
        }

        public Builder navigateTextColor(int val) {
            navigateTextColor = val;
            return this;
        }

        public Builder title(String val) {
            title = val;
            return this;
        }

        /**
         * Setting an icon also turns showIcon on; a later showIcon(false) turns it off again,
         * since the last call wins.
         */
        public Builder icon(int val) {
            showIcon = true;
            icon = val;
            return this;
        }

        public Builder showIcon(boolean val) {
            showIcon = val;
            return this;
        }

        public Builder feedEvent(boolean val) {
            feedEvent = val;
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

        public Builder message(String val) {
            message = val;
            return this;
        }

        public Builder data(Object val) {
            data = val;
            return this;
        }

        /**
         * Builds the config and returns it already wrapped in a Bundle for use as fragment
         * arguments.
         */
        public Bundle build() {
            return new CommonMessageConfig(this).build();
        }
    }
}
