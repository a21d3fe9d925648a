package com.syvolio.man.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;

/**
 * Titles that start after a tag drawn over their first line.
 */
public class SpannableStringUtils {

    /**
     * The text with its first line indented by paddingWidth pixels.
     */
    public static SpannableString getSpannableString(int paddingWidth, String text) {
        SpannableString spannableString = new SpannableString(text == null ? "" : text);
        spannableString.setSpan(new LeadingMarginSpan.Standard(paddingWidth, 0), 0, spannableString.length(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableString;
    }
}
