// Stand-in for MPAndroidChart (com.github.mikephil.charting): the description text of a chart.
package com.github.mikephil.charting.components;

/**
 * A text written in the chart's bottom right corner; empty hides it.
 */
public class Description {
    private String text = "Description Label";

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
