// Stand-in for MPAndroidChart's Description (com.github.mikephil.charting.components): the chart
// description, which this chart never writes.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
