// Stand-in for MPAndroidChart's XAxis: the category axis (on a radar chart, the labels at the web's corners).
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
}
