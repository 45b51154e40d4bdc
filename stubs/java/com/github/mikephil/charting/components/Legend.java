// Stand-in for MPAndroidChart's Legend (com.github.mikephil.charting.components): the legend, which
// this chart never draws.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
