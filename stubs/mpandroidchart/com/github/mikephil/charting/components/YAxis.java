// Stand-in for MPAndroidChart's YAxis: the value axis (on a radar chart, the web's rings).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
