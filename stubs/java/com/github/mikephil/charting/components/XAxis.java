// Stand-in for MPAndroidChart's XAxis (com.github.mikephil.charting.components): the x axis, whose
// labels this chart writes along the bottom.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    /**
     * Labels are written below the plot, the one position the app asks for.
     */
    public void setPosition(XAxisPosition position) {
    }

    public enum XAxisPosition {
        BOTTOM
    }
}
