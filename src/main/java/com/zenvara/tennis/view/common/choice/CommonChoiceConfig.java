/*
 * Settings for the common choice dialog. They are built with the nested Builder and passed as a
 * Bundle under the key "config", where CommonChoiceFragmentDialog reads them back and binds them
 * to its layout. An empty title or button text hides the matching title or button. When both
 * buttons are hidden, a single-choice tap always reports and closes. choiceFeedEvent is the
 * BusMessage code that the dialog posts its results with.
 */
package com.zenvara.tennis.view.common.choice;

import android.os.Bundle;
import android.view.View;

import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.tennis.view.common.listhelper.SimpleItemEntity;

import java.io.Serializable;
import java.util.List;

public class CommonChoiceConfig implements Serializable {
    public boolean choiceFeed = true;
    private int choiceFeedEvent = 101;
    /**
     * Through the Builder this ends up false unless singleModelType(true) is called, because the
     * Builder's field defaults to false.
     */
    private boolean singleModelType = true;
    private String title;
    private String positiveText;
    private String navigateText;
    private boolean singleChoice = true;
    private List<SimpleItemEntity> choices;


    /**
     * The only constructor copies all eight fields from the Builder, so these field initializers
     * are always overwritten and the Builder's defaults are the ones in effect.
     */
    private CommonChoiceConfig(Builder builder) {
        this.choiceFeed = builder.choiceFeed;
        this.choiceFeedEvent = builder.choiceFeedEvent;
        this.singleModelType = builder.singleModelType;
        this.title = builder.title;
        this.positiveText = builder.positiveText;
        this.navigateText = builder.navigateText;
        this.singleChoice = builder.singleChoice;
        this.choices = builder.choices;
    }

    public String getTitle() {
        return title;
    }

    public String getPositiveText() {
        return positiveText;
    }

    public String getNavigateText() {
        return navigateText;
    }

    public boolean isShowBottomButton() {
        return isShowNavigateButton() || isShowPositiveButton();
    }

    public boolean isShowTitle() {
        return !ESStrUtil.isEmpty(title);
    }

    public boolean isSingleChoice() {
        return singleChoice;
    }

    public boolean isSingleModelType() {
        return singleModelType;
    }

    public List<SimpleItemEntity> getChoices() {
        return choices;
    }

    public boolean isShowPositiveButton() {
        return !ESStrUtil.isEmpty(positiveText);
    }

    public boolean isShowNavigateButton() {
        return !ESStrUtil.isEmpty(navigateText);
    }

    /**
     * True whenever no bottom button is shown, whatever choiceFeed says; otherwise no button would
     * be left to post a result. E.g. choiceFeed(false) with empty positive and navigate texts
     * still yields true.
     */
    public boolean isChoiceFeed() {
        return !isShowBottomButton() || choiceFeed;
    }

    /**
     * Puts this object itself under "config". CommonChoiceFragmentDialog.setupData throws when
     * that entry is missing.
     */
    public Bundle build() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("config", this);
        return bundle;
    }

    public static final class Builder {
        private String title;
        private String positiveText;
        private String navigateText;
        private boolean singleModelType;
        private boolean singleChoice = true;
        private List<SimpleItemEntity> choices;
        private boolean choiceFeed = true;
        private int choiceFeedEvent = 101;

        public Builder() {
        }

        public Builder title(String val) {
            title = val;
            return this;
        }

        public Builder positiveText(String val) {
            positiveText = val;
            return this;
        }

        public Builder navigateText(String val) {
            navigateText = val;
            return this;
        }

        public Builder singleChoice(boolean val) {
            singleChoice = val;
            return this;
        }

        public Builder singleModelType(boolean val) {
            singleModelType = val;
            return this;
        }

        public Builder choices(List<SimpleItemEntity> val) {
            choices = val;
            return this;
        }

        /**
         * Final step: it builds the config and wraps it straight into the Bundle used as the
         * dialog's arguments.
         */
        public Bundle build() {
            return new CommonChoiceConfig(this).build();
        }

        /**
         * 控制单选时点击条目后是否立即发送选中结果并关闭对话框
         */
        public Builder choiceFeed(boolean val) {
            choiceFeed = val;
            return this;
        }

        public Builder choiceFeedEvent(int val) {
            choiceFeedEvent = val;
            return this;
        }
    }

    public int positiveButtonVisible() {
        return ESStrUtil.isEmpty(positiveText) ? View.GONE : View.VISIBLE;
    }

    public int navigateButtonVisible() {
        return ESStrUtil.isEmpty(navigateText) ? View.GONE : View.VISIBLE;
    }

    public int getChoiceFeedEvent() {
        return choiceFeedEvent;
    }
}
