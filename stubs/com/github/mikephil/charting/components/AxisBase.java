// Stand-in for MPAndroidChart (com.github.mikephil.charting): the settings both chart axes share.
package com.github.mikephil.charting.components;

import android.graphics.Color;

/**
 * Colours, grid lines, labels and label count of one axis.
 */
public abstract class AxisBase {
    int textColor = Color.BLACK;
    int axisLineColor = Color.GRAY;
    boolean drawGridLines = true;
    boolean drawLabels = true;
    int labelCount = 6;

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getAxisLineColor() {
        return axisLineColor;
    }

    public void setAxisLineColor(int axisLineColor) {
        this.axisLineColor = axisLineColor;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawGridLines(boolean drawGridLines) {
        this.drawGridLines = drawGridLines;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    public void setDrawLabels(boolean drawLabels) {
        this.drawLabels = drawLabels;
    }

    public int getLabelCount() {
        return labelCount;
    }

    /** How many labels (and grid lines) the axis shows at most, from 2 to 25. */
    public void setLabelCount(int labelCount) {
        this.labelCount = Math.max(2, Math.min(25, labelCount));
    }
}
