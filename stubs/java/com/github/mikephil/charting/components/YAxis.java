// Stand-in for MPAndroidChart's YAxis (com.github.mikephil.charting.components): a y axis; the
// chart plots against the left one.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT
    }
}
