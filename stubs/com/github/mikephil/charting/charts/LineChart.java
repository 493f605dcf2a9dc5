// Stand-in for MPAndroidChart (com.github.mikephil.charting): a View that draws LineData as lines
// with axes, grid, labels and a legend, and can be dragged and zoomed along x.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Line chart. All data sets use the left axis' range; the right axis, when enabled, repeats its
 * labels. Zoom works on x only: setScaleMinima(sx, sy) shows 1/sx of the x range, and dragging
 * moves along it. A tap highlights the nearest point.
 */
public class LineChart extends View {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Description description = new Description();
    private final ValueFormatter numberFormatter = new ValueFormatter();
    private LineData data;
    private String noDataText = "No chart data available.";

    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean scaleXEnabled = true;
    private boolean scaleYEnabled = true;

    /** How many times the x range is magnified, and the x value at the left edge. */
    private float zoom = 1f;
    private float minZoom = 1f;
    private float windowStart = Float.NaN;
    private int highlightSet = -1;
    private int highlightIndex = -1;

    private final float density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF content = new RectF();
    private final ScaleGestureDetector scaleDetector;
    private final int touchSlop;
    private float lastTouchX;
    private float downX;
    private boolean dragging;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomAround(detector.getFocusX(), detector.getScaleFactor());
                return true;
            }
        });
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Description getDescription() {
        return description;
    }

    /** The data shown, or null. */
    public LineData getData() {
        return data;
    }

    /** Shows this data from its start; null shows the no-data text. */
    public void setData(LineData data) {
        this.data = data;
        windowStart = Float.NaN;
        highlightSet = -1;
        highlightIndex = -1;
        invalidate();
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleXEnabled = enabled;
        scaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        scaleXEnabled = enabled;
    }

    /** Stored only: this chart zooms along x alone. */
    public void setScaleYEnabled(boolean enabled) {
        scaleYEnabled = enabled;
    }

    /** The smallest zoom the user can reach; the chart is shown at this zoom. */
    public void setScaleMinima(float scaleX, float scaleY) {
        // The scaleY argument is ignored here, while MPAndroidChart also sets a minimum y scale
        // from it; this stub also jumps straight to the new minimum zoom.
        minZoom = Math.max(1f, scaleX);
        zoom = minZoom;
        invalidate();
    }

    // ---- drawing ----

    private List<LineDataSet> sets() {
        List<LineDataSet> sets = new ArrayList<>();
        if (data != null) {
            for (LineDataSet set : data.getDataSets()) {
                if (set != null && !set.getValues().isEmpty()) {
                    sets.add(set);
                }
            }
        }
        return sets;
    }

    private float px(float dp) {
        return dp * density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        List<LineDataSet> sets = sets();
        paint.setTextSize(px(10));
        if (sets.isEmpty()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText == null ? "" : noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }

        // data bounds
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        for (LineDataSet set : sets) {
            for (Entry e : set.getValues()) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        float ySpace = yMax > yMin ? (yMax - yMin) * 0.1f : 1f;
        float axisMin = axisLeft.getAxisMinimum() != null ? axisLeft.getAxisMinimum() : yMin - ySpace;
        float axisMax = axisLeft.getAxisMaximum() != null ? axisLeft.getAxisMaximum() : yMax + ySpace;
        if (axisMax <= axisMin) {
            axisMax = axisMin + 1f;
        }
        List<Float> yLabels = steps(axisMin, axisMax, niceStep((axisMax - axisMin) / axisLeft.getLabelCount()));

        // content area
        float textHeight = paint.getFontSpacing();
        float leftOffset = px(8) + yLabelWidth(axisLeft, yLabels);
        float rightOffset = px(8) + yLabelWidth(axisRight, yLabels);
        float xLabelSpace = xAxis.isDrawLabelsEnabled() ? textHeight + px(4) : 0;
        float legendHeight = textHeight + px(6);
        float top = px(8) + (xAxis.getPosition() == XAxis.XAxisPosition.TOP ? xLabelSpace : 0);
        float bottom = getHeight() - px(4) - legendHeight
                - (xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? xLabelSpace : 0);
        content.set(leftOffset, top, getWidth() - rightOffset, bottom);
        if (content.width() <= 0 || content.height() <= 0) {
            return;
        }

        // visible x window
        float fullRange = xMax > xMin ? xMax - xMin : 1f;
        float visible = fullRange / zoom;
        if (Float.isNaN(windowStart)) {
            windowStart = xMax > xMin ? xMin : xMin - 0.5f;
        }
        float lowest = xMax > xMin ? xMin : xMin - 0.5f;
        windowStart = Math.max(lowest, Math.min(windowStart, lowest + fullRange - visible));

        // y grid and labels
        paint.setStrokeWidth(px(0.5f));
        for (float v : yLabels) {
            float y = toY(v, axisMin, axisMax);
            if (axisLeft.isDrawGridLinesEnabled()) {
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(content.left, y, content.right, y, paint);
            }
            drawYLabel(canvas, axisLeft, v, y, true);
            drawYLabel(canvas, axisRight, v, y, false);
        }
        if (axisLeft.isEnabled()) {
            paint.setColor(axisLeft.getAxisLineColor());
            canvas.drawLine(content.left, content.top, content.left, content.bottom, paint);
        }
        if (axisRight.isEnabled()) {
            paint.setColor(axisRight.getAxisLineColor());
            canvas.drawLine(content.right, content.top, content.right, content.bottom, paint);
        }

        // x grid and labels
        float xStep = niceStep(visible / xAxis.getLabelCount());
        float granularity = xAxis.getGranularity();
        if (granularity > 0) {
            xStep = (float) Math.ceil(xStep / granularity - 1e-4f) * granularity;
        }
        float labelY = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM
                ? content.bottom + px(3) + textHeight - paint.descent() : content.top - px(3) - paint.descent();
        paint.setTextAlign(Paint.Align.CENTER);
        for (float v : steps(windowStart, windowStart + visible, xStep)) {
            float x = toX(v, visible);
            if (xAxis.isDrawGridLinesEnabled()) {
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(x, content.top, x, content.bottom, paint);
            }
            if (xAxis.isDrawLabelsEnabled()) {
                String label = xAxis.getValueFormatter().getFormattedValue(v);
                float half = paint.measureText(label) / 2f;
                if (xAxis.isAvoidFirstLastClippingEnabled()) {
                    x = Math.max(content.left + half, Math.min(content.right - half, x));
                }
                paint.setColor(xAxis.getTextColor());
                canvas.drawText(label, x, labelY, paint);
            }
        }
        paint.setColor(xAxis.getAxisLineColor());
        float axisY = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? content.bottom : content.top;
        canvas.drawLine(content.left, axisY, content.right, axisY, paint);

        // lines, circles, values, highlight
        canvas.save();
        canvas.clipRect(content.left, 0, content.right, getHeight());
        for (int s = 0; s < sets.size(); s++) {
            drawSet(canvas, sets.get(s), s, axisMin, axisMax, visible);
        }
        canvas.restore();

        drawLegend(canvas, sets, getHeight() - px(4) - paint.descent());
        String desc = description.getText();
        if (desc != null && desc.length() > 0) {
            paint.setTextAlign(Paint.Align.RIGHT);
            paint.setColor(Color.BLACK);
            canvas.drawText(desc, getWidth() - px(8), getHeight() - px(4) - paint.descent(), paint);
        }
    }

    private void drawSet(Canvas canvas, LineDataSet set, int setIndex, float axisMin, float axisMax, float visible) {
        List<Entry> entries = set.getValues();
        PointF[] points = new PointF[entries.size()];
        for (int i = 0; i < points.length; i++) {
            points[i] = new PointF(toX(entries.get(i).getX(), visible), toY(entries.get(i).getY(), axisMin, axisMax));
        }
        Path path = new Path();
        path.moveTo(points[0].x, points[0].y);
        float k = set.getCubicIntensity();
        for (int i = 1; i < points.length; i++) {
            PointF cur = points[i];
            if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                PointF prev = points[i - 1];
                PointF prevPrev = points[Math.max(i - 2, 0)];
                PointF next = points[Math.min(i + 1, points.length - 1)];
                path.cubicTo(prev.x + (cur.x - prevPrev.x) * k, prev.y + (cur.y - prevPrev.y) * k,
                        cur.x - (next.x - prev.x) * k, cur.y - (next.y - prev.y) * k, cur.x, cur.y);
            } else {
                path.lineTo(cur.x, cur.y);
            }
        }
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(path);
            // The fill always runs down to the bottom edge of the plot here; MPAndroidChart's
            // default fill line is zero when a set has values on both sides of zero.
            fill.lineTo(points[points.length - 1].x, content.bottom);
            fill.lineTo(points[0].x, content.bottom);
            fill.close();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getColor());
            paint.setAlpha(85);
            canvas.drawPath(fill, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(set.getColor());
        paint.setStrokeWidth(px(set.getLineWidth()));
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);

        float radius = px(set.getCircleRadius());
        if (set.isDrawCirclesEnabled()) {
            for (PointF p : points) {
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(p.x, p.y, radius, paint);
                if (set.isDrawCircleHoleEnabled() && set.getCircleHoleRadius() < set.getCircleRadius()) {
                    paint.setColor(set.getCircleHoleColor());
                    canvas.drawCircle(p.x, p.y, px(set.getCircleHoleRadius()), paint);
                }
            }
        }
        // Values are drawn here however many points are visible, whereas MPAndroidChart stops
        // drawing values once more entries are visible than its maximum visible count, which is
        // 100 by default.
        if (data.isDrawValuesEnabled()) {
            paint.setTextSize(px(data.getValueTextSize()));
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setColor(set.getColor());
            for (int i = 0; i < points.length; i++) {
                canvas.drawText(numberFormatter.getFormattedValue(entries.get(i).getY()),
                        points[i].x, points[i].y - radius - px(3), paint);
            }
            paint.setTextSize(px(10));
        }
        if (setIndex == highlightSet && highlightIndex < points.length) {
            PointF p = points[highlightIndex];
            paint.setColor(set.getHighLightColor());
            paint.setStrokeWidth(px(1));
            canvas.drawLine(p.x, content.top, p.x, content.bottom, paint);
            if (set.isHorizontalHighlightIndicatorEnabled()) {
                canvas.drawLine(content.left, p.y, content.right, p.y, paint);
            }
        }
    }

    private void drawLegend(Canvas canvas, List<LineDataSet> sets, float baseline) {
        float x = px(8);
        float box = px(8);
        paint.setTextAlign(Paint.Align.LEFT);
        for (LineDataSet set : sets) {
            String label = set.getLabel() == null ? "" : set.getLabel();
            paint.setColor(set.getColor());
            canvas.drawRect(x, baseline - box, x + box, baseline, paint);
            x += box + px(4);
            paint.setColor(Color.BLACK);
            canvas.drawText(label, x, baseline, paint);
            x += paint.measureText(label) + px(10);
        }
    }

    private float yLabelWidth(YAxis axis, List<Float> values) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()
                || axis.getLabelPosition() != YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
            return 0;
        }
        float width = 0;
        for (float v : values) {
            width = Math.max(width, paint.measureText(numberFormatter.getFormattedValue(v)));
        }
        return width + px(4);
    }

    private void drawYLabel(Canvas canvas, YAxis axis, float value, float y, boolean left) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) {
            return;
        }
        boolean outside = axis.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
        paint.setColor(axis.getTextColor());
        paint.setTextAlign(left == outside ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float edge = left ? content.left : content.right;
        float gap = (left == outside) ? -px(4) : px(4);
        canvas.drawText(numberFormatter.getFormattedValue(value), edge + gap, y + paint.getTextSize() / 3f, paint);
    }

    private float toX(float x, float visible) {
        return content.left + (x - windowStart) / visible * content.width();
    }

    private float toY(float y, float min, float max) {
        return content.bottom - (y - min) / (max - min) * content.height();
    }

    /** A step of 1, 2 or 5 times a power of ten, at least raw. */
    private static float niceStep(float raw) {
        if (raw <= 0 || Float.isNaN(raw) || Float.isInfinite(raw)) {
            return 1f;
        }
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double normal = raw / magnitude;
        double nice = normal > 5 ? 10 : normal > 2 ? 5 : normal > 1 ? 2 : 1;
        return (float) (nice * magnitude);
    }

    /** The multiples of step from min to max. */
    private static List<Float> steps(float min, float max, float step) {
        List<Float> values = new ArrayList<>();
        double first = Math.ceil(min / step - 1e-4) * step;
        for (int i = 0; i < 1000; i++) {
            double v = first + i * step;
            if (v > max + step * 1e-4) {
                break;
            }
            values.add((float) v);
        }
        return values;
    }

    // ---- touch ----

    private void zoomAround(float focusX, float factor) {
        if (content.width() <= 0) {
            return;
        }
        float before = zoom;
        // Zoom is capped at 20 times here; MPAndroidChart sets no such maximum x scale by default.
        zoom = Math.max(minZoom, Math.min(20f, zoom * factor));
        // keeps the x value under the focus where it is
        float fraction = (focusX - content.left) / content.width();
        float fullVisibleBefore = 1f / before;
        float fullVisibleAfter = 1f / zoom;
        float range = rangeX();
        windowStart += fraction * (fullVisibleBefore - fullVisibleAfter) * range;
        invalidate();
    }

    private float rangeX() {
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE;
        for (LineDataSet set : sets()) {
            for (Entry e : set.getValues()) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
            }
        }
        return xMax > xMin ? xMax - xMin : 1f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || sets().isEmpty()) {
            return super.onTouchEvent(event);
        }
        if (scaleXEnabled) {
            scaleDetector.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                lastTouchX = downX;
                dragging = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() == 1 && dragEnabled && !scaleDetector.isInProgress()) {
                    if (Math.abs(event.getX() - downX) > touchSlop) {
                        dragging = true;
                    }
                    if (dragging && content.width() > 0) {
                        // Dragging stops as soon as the finger lifts; MPAndroidChart by default
                        // keeps the chart sliding and slows it down after the finger is released.
                        windowStart -= (event.getX() - lastTouchX) / content.width() * rangeX() / zoom;
                        invalidate();
                    }
                }
                lastTouchX = event.getX();
                return true;
            // A tap here only moves the highlight to the nearest point. MPAndroidChart by default
            // also zooms in on a double tap, clears the highlight when the point already
            // highlighted is tapped again, and reports the selection to a value-selected listener.
            case MotionEvent.ACTION_UP:
                if (!dragging && !scaleDetector.isInProgress()) {
                    highlightNearest(event.getX());
                }
                return true;
            default:
                return true;
        }
    }

    private void highlightNearest(float touchX) {
        List<LineDataSet> sets = sets();
        float visible = rangeX() / zoom;
        float best = Float.MAX_VALUE;
        highlightSet = -1;
        highlightIndex = -1;
        for (int s = 0; s < sets.size(); s++) {
            List<Entry> entries = sets.get(s).getValues();
            for (int i = 0; i < entries.size(); i++) {
                float d = Math.abs(toX(entries.get(i).getX(), visible) - touchX);
                if (d < best) {
                    best = d;
                    highlightSet = s;
                    highlightIndex = i;
                }
            }
        }
        invalidate();
    }
}
