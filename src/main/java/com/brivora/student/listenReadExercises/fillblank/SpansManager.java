package com.brivora.student.listenReadExercises.fillblank;

import android.content.Context;
import android.graphics.Color;
import android.graphics.RectF;
import android.text.Html;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Fill-in blanks in a TextView with one EditText laid over the blank being edited. doFillBlank
 * turns each run of "_" into a tappable ReplaceSpan; a tap goes to the listener, which moves the
 * typed text between the EditText and the blanks (setData, drawSpanRect, setEtXY, setSpanChecked).
 * The answers come back from getMyAnswer in blank order.
 */
public class SpansManager {

    private static final Pattern BLANK = Pattern.compile("_+");

    /** Index of the blank the EditText belongs to, -1 before the first tap. */
    public int mOldSpan = -1;

    private final ReplaceSpan.OnClickListener listener;
    private final TextView textView;
    private final EditText editText;
    private final List<ReplaceSpan> spans = new ArrayList<>();
    private List<String> trueAnswers = new ArrayList<>();

    public SpansManager(ReplaceSpan.OnClickListener listener, TextView textView, EditText editText) {
        this.listener = listener;
        this.textView = textView;
        this.editText = editText;
    }

    /**
     * Shows text (HTML or plain) with every run of "_" as a blank.
     */
    public void doFillBlank(String text) {
        SpannableStringBuilder content = new SpannableStringBuilder(Html.fromHtml(text));
        // Html.fromHtml ends paragraphs with line breaks; they would only add empty lines.
        while (content.length() > 0 && Character.isWhitespace(content.charAt(content.length() - 1))) {
            content.delete(content.length() - 1, content.length());
        }
        spans.clear();
        Matcher m = BLANK.matcher(content);
        while (m.find()) {
            final ReplaceSpan span = new ReplaceSpan(spans.size());
            content.setSpan(span, m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            content.setSpan(new android.text.style.ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    listener.OnClick(textView, span.id, span);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // No link colour or underline; the blank draws itself.
                }
            }, m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spans.add(span);
        }
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(Color.TRANSPARENT);
        textView.setText(content, TextView.BufferType.SPANNABLE);
    }

    /** The right answers, in blank order, for chackAnswer. */
    public void setTrueAnswer(List<String> answers) {
        trueAnswers = answers;
    }

    /** The text of every blank, in order. */
    public List<String> getMyAnswer() {
        List<String> answers = new ArrayList<>();
        for (ReplaceSpan span : spans) {
            answers.add(span.mText);
        }
        return answers;
    }

    /**
     * Writes text into a blank: span, or when it is null the blank at index. An index that is no
     * blank (such as -1) is ignored.
     */
    public void setData(String text, ReplaceSpan span, int index) {
        if (span == null) {
            if (index < 0 || index >= spans.size()) {
                return;
            }
            span = spans.get(index);
        }
        span.mText = text == null ? "" : text;
        refresh();
    }

    /** Writes the EditText's text back into the blank it belongs to (mOldSpan). */
    public void setLastCheckedSpanText(String text) {
        setData(text, null, mOldSpan);
    }

    /** Marks the blank at index as the one being edited (blue underline, no text drawn). */
    public void setSpanChecked(int index) {
        for (ReplaceSpan span : spans) {
            span.checked = span.id == index;
        }
        refresh();
    }

    /**
     * The blank's line box in the TextView's own coordinates (padding and scroll included).
     */
    public RectF drawSpanRect(ReplaceSpan span) {
        Layout layout = textView.getLayout();
        Spanned text = (Spanned) textView.getText();
        int start = text.getSpanStart(span);
        int line = layout.getLineForOffset(start);
        float left = layout.getPrimaryHorizontal(start);
        RectF rect = new RectF(left, layout.getLineTop(line), left + span.getWidth(), layout.getLineBottom(line));
        rect.offset(textView.getTotalPaddingLeft() - textView.getScrollX(),
                textView.getTotalPaddingTop() - textView.getScrollY());
        return rect;
    }

    /**
     * Lays the EditText over rect (from drawSpanRect), at its size, and gives it the focus and the
     * keyboard when it can take them.
     */
    public void setEtXY(RectF rect) {
        int[] tv = new int[2];
        int[] parent = new int[2];
        textView.getLocationInWindow(tv);
        ((View) editText.getParent()).getLocationInWindow(parent);
        ViewGroup.LayoutParams lp = editText.getLayoutParams();
        lp.width = (int) rect.width();
        lp.height = (int) rect.height();
        editText.setLayoutParams(lp);
        editText.setX(tv[0] - parent[0] + rect.left);
        editText.setY(tv[1] - parent[1] + rect.top);
        editText.setVisibility(View.VISIBLE);
        if (editText.requestFocus()) {
            InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }

    /**
     * Marks every blank right (green) or wrong (red) against the true answers, trimmed and
     * ignoring case. The text still in the EditText is written into its blank first.
     */
    public void chackAnswer() {
        if (mOldSpan >= 0 && mOldSpan < spans.size()) {
            spans.get(mOldSpan).mText = editText.getText().toString();
        }
        for (ReplaceSpan span : spans) {
            String right = span.id < trueAnswers.size() ? trueAnswers.get(span.id) : null;
            boolean ok = right != null && right.trim().equalsIgnoreCase(span.mText.trim());
            span.state = ok ? ReplaceSpan.STATE_RIGHT : ReplaceSpan.STATE_WRONG;
            span.checked = false;
        }
        refresh();
    }

    /**
     * Empties every blank and the EditText, and clears the marks, for a new try.
     */
    public void deleteData() {
        for (ReplaceSpan span : spans) {
            span.mText = "";
            span.checked = false;
            span.state = ReplaceSpan.STATE_NORMAL;
        }
        mOldSpan = -1;
        editText.setText("");
        refresh();
    }

    /**
     * Blank widths follow their text, so the spans are set again: that makes the TextView's layout
     * measure them anew.
     */
    private void refresh() {
        CharSequence text = textView.getText();
        if (!(text instanceof Spannable)) {
            return;
        }
        Spannable spannable = (Spannable) text;
        for (ReplaceSpan span : spans) {
            int start = spannable.getSpanStart(span);
            int end = spannable.getSpanEnd(span);
            if (start >= 0) {
                spannable.removeSpan(span);
                spannable.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.requestLayout();
        textView.invalidate();
    }
}
