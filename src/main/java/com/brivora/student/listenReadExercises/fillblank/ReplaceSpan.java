package com.brivora.student.listenReadExercises.fillblank;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;
import android.widget.TextView;

/**
 * One blank of a fill-in text. It stands in for the run of "_" it covers and draws mText (the
 * student's answer) on an underline at least as wide as that run. The blank being edited (checked)
 * draws only a blue underline, since the EditText over it shows the text. After SpansManager
 * checks the answers, right blanks are drawn green and wrong ones red.
 */
public class ReplaceSpan extends ReplacementSpan {

    static final int STATE_NORMAL = 0;
    static final int STATE_RIGHT = 1;
    static final int STATE_WRONG = 2;

    private static final int COLOR_CHECKED = 0xff33b5e5;
    private static final int COLOR_RIGHT = 0xff4caf50;
    private static final int COLOR_WRONG = 0xfff44336;
    private static final int PADDING = 8;

    /** The answer written in this blank, never null. */
    public String mText = "";

    /** Index of the blank in its text, from 0. */
    final int id;
    boolean checked;
    int state = STATE_NORMAL;
    private int width;

    ReplaceSpan(int id) {
        this.id = id;
    }

    /** Last drawn width in px. */
    int getWidth() {
        return width;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        float blank = paint.measureText(text, start, end);
        float answer = (mText == null || mText.isEmpty()) ? 0 : paint.measureText(mText) + 2 * PADDING;
        width = (int) Math.ceil(Math.max(blank, answer));
        if (fm != null) {
            paint.getFontMetricsInt(fm);
        }
        return width;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, Paint paint) {
        Paint p = new Paint(paint);
        p.setUnderlineText(false);
        int color = state == STATE_RIGHT ? COLOR_RIGHT : state == STATE_WRONG ? COLOR_WRONG : paint.getColor();
        if (!checked && mText != null && !mText.isEmpty()) {
            p.setColor(color);
            canvas.drawText(mText, x + PADDING, y, p);
        }
        p.setColor(checked ? COLOR_CHECKED : color);
        p.setStrokeWidth(2);
        float lineY = y + paint.descent() / 2;
        canvas.drawLine(x, lineY, x + width, lineY, p);
    }

    /**
     * Told when a blank is tapped: the TextView, the blank's index and the blank.
     */
    public interface OnClickListener {
        void OnClick(TextView v, int id, ReplaceSpan span);
    }
}
