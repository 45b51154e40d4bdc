// Stand-in for MPAndroidChart's CombinedData (com.github.mikephil.charting.data): the data of a
// CombinedChart, here its line data.
package com.github.mikephil.charting.data;

public class CombinedData {

    private LineData lineData;

    public void setData(LineData lineData) {
        this.lineData = lineData;
    }

    public LineData getLineData() {
        return lineData;
    }
}
