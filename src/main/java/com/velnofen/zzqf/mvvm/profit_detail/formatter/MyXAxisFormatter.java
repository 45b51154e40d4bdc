/*
 * Maps a chart x value to a label by truncating it to int and wrapping with modulo, so 9.7 with
 * seven labels gives index 2.
 */
package com.velnofen.zzqf.mvvm.profit_detail.formatter;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

public class MyXAxisFormatter extends ValueFormatter {

    private List<String> xValueList;

    public MyXAxisFormatter(List<String> xValueList) {
        this.xValueList = xValueList;
    }

    @Override
    public String getFormattedValue(float value) {
        return xValueList.get((int) value % xValueList.size());
    }
}
