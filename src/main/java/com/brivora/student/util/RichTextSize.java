package com.brivora.student.util;

import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

import org.xml.sax.XMLReader;

/**
 * Html.TagHandler that sets the whole text to one size in dp. Html.fromHtml hands the handler the
 * outer "html" element that its parser adds around every source, so its end covers all the text.
 */
public class RichTextSize implements Html.TagHandler {

    private final int sizeDp;
    private int start;

    public RichTextSize(int sizeDp) {
        this.sizeDp = sizeDp;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (!"html".equalsIgnoreCase(tag)) {
            return;
        }
        if (opening) {
            start = output.length();
        } else if (output.length() > start) {
            output.setSpan(new AbsoluteSizeSpan(sizeDp, true), start, output.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
