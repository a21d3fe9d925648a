// Stand-in for MPAndroidChart's IndexAxisValueFormatter: labels an axis by entry index.
package com.github.mikephil.charting.formatter;

public class IndexAxisValueFormatter extends ValueFormatter {

    @Override
    public String getFormattedValue(float value) {
        return String.valueOf((int) value);
    }
}
