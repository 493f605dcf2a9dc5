// Stand-in for MPAndroidChart (com.github.mikephil.charting): one line of a LineChart with its
// look.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/**
 * The points of one line, its label (shown in the legend) and how it is drawn. Sizes are in dp.
 */
public class LineDataSet {

    /** LINEAR joins the points with straight lines, CUBIC_BEZIER with smooth curves. */
    public enum Mode {
        LINEAR, CUBIC_BEZIER
    }

    final List<Entry> entries;
    final String label;
    Mode mode = Mode.LINEAR;
    float cubicIntensity = 0.2f;
    boolean drawFilled;
    boolean drawCircles = true;
    boolean drawCircleHole = true;
    float lineWidth = 1f;
    float circleRadius = 4f;
    float circleHoleRadius = 2f;
    int color = Color.rgb(140, 234, 255);
    int circleColor = Color.rgb(140, 234, 255);
    int circleHoleColor = Color.WHITE;
    int highLightColor = Color.rgb(255, 187, 115);
    boolean drawHorizontalHighlightIndicator = true;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries == null ? new ArrayList<Entry>() : entries;
        this.label = label;
    }

    public List<Entry> getValues() {
        return entries;
    }

    public String getLabel() {
        return label;
    }

    public Mode getMode() {
        return mode;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public float getCubicIntensity() {
        return cubicIntensity;
    }

    /** How round the curves are, from 0.05 to 1. */
    public void setCubicIntensity(float cubicIntensity) {
        this.cubicIntensity = Math.max(0.05f, Math.min(1f, cubicIntensity));
    }

    public boolean isDrawFilledEnabled() {
        return drawFilled;
    }

    /** Fills the area under the line with a light shade of its colour. */
    public void setDrawFilled(boolean drawFilled) {
        this.drawFilled = drawFilled;
    }

    public boolean isDrawCirclesEnabled() {
        return drawCircles;
    }

    public void setDrawCircles(boolean drawCircles) {
        this.drawCircles = drawCircles;
    }

    public boolean isDrawCircleHoleEnabled() {
        return drawCircleHole;
    }

    public void setDrawCircleHole(boolean drawCircleHole) {
        this.drawCircleHole = drawCircleHole;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public float getCircleRadius() {
        return circleRadius;
    }

    public void setCircleRadius(float circleRadius) {
        this.circleRadius = circleRadius;
    }

    public float getCircleHoleRadius() {
        return circleHoleRadius;
    }

    public void setCircleHoleRadius(float circleHoleRadius) {
        this.circleHoleRadius = circleHoleRadius;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getCircleColor() {
        return circleColor;
    }

    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
    }

    public int getCircleHoleColor() {
        return circleHoleColor;
    }

    public void setCircleHoleColor(int circleHoleColor) {
        this.circleHoleColor = circleHoleColor;
    }

    public int getHighLightColor() {
        return highLightColor;
    }

    /** The colour of the line drawn through a tapped point. */
    public void setHighLightColor(int highLightColor) {
        this.highLightColor = highLightColor;
    }

    public boolean isHorizontalHighlightIndicatorEnabled() {
        return drawHorizontalHighlightIndicator;
    }

    /** Whether a tapped point gets a horizontal line as well as the vertical one. */
    public void setDrawHorizontalHighlightIndicator(boolean enabled) {
        this.drawHorizontalHighlightIndicator = enabled;
    }
}
