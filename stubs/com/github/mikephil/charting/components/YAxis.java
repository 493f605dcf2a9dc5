// Stand-in for MPAndroidChart (com.github.mikephil.charting): a y axis of a chart.
package com.github.mikephil.charting.components;

/**
 * Whether the axis is shown, where its labels go and its fixed range, if any (otherwise the range
 * follows the data).
 */
public class YAxis extends AxisBase {

    public enum YAxisLabelPosition {
        OUTSIDE_CHART, INSIDE_CHART
    }

    private boolean enabled = true;
    private YAxisLabelPosition position = YAxisLabelPosition.OUTSIDE_CHART;
    private Float axisMinimum;
    private Float axisMaximum;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public YAxisLabelPosition getLabelPosition() {
        return position;
    }

    public void setPosition(YAxisLabelPosition position) {
        this.position = position;
    }

    /** The fixed bottom of the range, or null when it follows the data. */
    public Float getAxisMinimum() {
        return axisMinimum;
    }

    public void setAxisMinimum(float min) {
        this.axisMinimum = min;
    }

    /** The fixed top of the range, or null when it follows the data. */
    public Float getAxisMaximum() {
        return axisMaximum;
    }

    public void setAxisMaximum(float max) {
        this.axisMaximum = max;
    }
}
