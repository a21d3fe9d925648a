// Stand-in for MPAndroidChart's Legend: the chart's legend (one swatch and label per data set, when enabled).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
