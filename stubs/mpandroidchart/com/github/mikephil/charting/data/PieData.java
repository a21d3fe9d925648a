// Stand-in for MPAndroidChart's PieData: the one data set a pie chart shows.
package com.github.mikephil.charting.data;

public class PieData {
    private PieDataSet mDataSet;

    public PieDataSet getDataSet() {
        return mDataSet;
    }

    public void setDataSet(PieDataSet dataSet) {
        mDataSet = dataSet;
    }

    public void setDrawValues(boolean enabled) {
        if (mDataSet != null) {
            mDataSet.setDrawValues(enabled);
        }
    }

    public float getYValueSum() {
        float sum = 0f;
        if (mDataSet != null) {
            for (PieEntry e : mDataSet.getEntries()) {
                // Sums absolute values here; MPAndroidChart sums the signed values.
                sum += Math.abs(e.getY());
            }
        }
        return sum;
    }
}
