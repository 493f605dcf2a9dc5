// Stand-in for MPAndroidChart (com.github.mikephil.charting): the lines shown by a LineChart.
package com.github.mikephil.charting.data;

import java.util.Arrays;
import java.util.List;

/**
 * The data sets of one chart, and whether the y value is written at each point (size in dp).
 */
public class LineData {
    private final List<LineDataSet> dataSets;
    private boolean drawValues = true;
    private float valueTextSize = 9f;

    public LineData(LineDataSet... dataSets) {
        this.dataSets = Arrays.asList(dataSets);
    }

    public List<LineDataSet> getDataSets() {
        return dataSets;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    public void setDrawValues(boolean drawValues) {
        this.drawValues = drawValues;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public void setValueTextSize(float valueTextSize) {
        this.valueTextSize = valueTextSize;
    }
}
