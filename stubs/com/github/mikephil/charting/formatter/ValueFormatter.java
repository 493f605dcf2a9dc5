// Stand-in for MPAndroidChart (com.github.mikephil.charting): turns axis and point values into
// label text.
package com.github.mikephil.charting.formatter;

/**
 * The default writes the number with at most one decimal; subclasses give their own labels.
 */
public class ValueFormatter {

    public String getFormattedValue(float value) {
        float rounded = Math.round(value * 10f) / 10f;
        return rounded == (int) rounded ? String.valueOf((int) rounded) : String.valueOf(rounded);
    }
}
