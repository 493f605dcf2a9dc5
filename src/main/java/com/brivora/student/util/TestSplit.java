package com.brivora.student.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.widget.EditText;

import com.google.gson.Gson;
import com.brivora.student.R;
import com.brivora.student.model.MyFragmentModel;

/**
 * Small helpers: Gson round trips of the question models, the high-school check on the cached
 * student, and text helpers for titles, inputs and the speaker icon after a text.
 */
public class TestSplit {

    private static final Gson GSON = new Gson();

    /**
     * Section code of 高中 in MyFragmentModel.stuSection ("1" 小学, "2" 初中, "3" 高中).
     */
    private static final String SECTION_GAOZHONG = "3";

    public static <T> T JSONToObject(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    public static String objectToString(Object object) {
        return GSON.toJson(object);
    }

    /**
     * True when the logged-in student (SPUtil.getUserInfo()) is in the high-school section.
     */
    public static boolean isGaozhong() {
        MyFragmentModel user = SPUtil.getUserInfo();
        return user != null && SECTION_GAOZHONG.equals(user.stuSection);
    }

    /**
     * Removes the paragraph markup of an HTML title so that Html.fromHtml gives no trailing line
     * breaks: "&lt;p&gt;" tags go, "&lt;/p&gt;" becomes a line break between paragraphs, and breaks at
     * the end are dropped. "&lt;p&gt;a&lt;/p&gt;&lt;p&gt;b&lt;/p&gt;" gives "a&lt;br&gt;b".
     */
    public static String deleteF(String html) {
        if (html == null) {
            return "";
        }
        String s = html.replaceAll("(?i)<p(\\s[^>]*)?>", "").replaceAll("(?i)</p>", "<br>");
        return s.replaceAll("(?i)(\\s*<br\\s*/?>\\s*)+$", "");
    }

    /**
     * Stops the EditText from taking spaces, keeping its other filters.
     */
    public static void setEditTextInputSpace(EditText editText) {
        InputFilter noSpace = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String text = source.subSequence(start, end).toString();
                if (!text.contains(" ")) {
                    return null;
                }
                return text.replace(" ", "");
            }
        };
        InputFilter[] old = editText.getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = noSpace;
        editText.setFilters(filters);
    }

    /**
     * The text followed by the speaker icon in its normal colour (audio playing). Only the icon
     * takes the click; the TextView needs LinkMovementMethod.
     */
    public static SpannableString xiaolaba(String text, Context context, ClickableSpan clickableSpan) {
        return withSpeaker(text, context, clickableSpan, false);
    }

    /**
     * Same as xiaolaba with the icon greyed (audio not playing).
     */
    public static SpannableString xiaolabahui(String text, Context context, ClickableSpan clickableSpan) {
        return withSpeaker(text, context, clickableSpan, true);
    }

    private static SpannableString withSpeaker(String text, Context context, ClickableSpan clickableSpan, boolean grey) {
        // One extra character at the end carries the icon and the click.
        SpannableString span = new SpannableString(text + " ");
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.vector_zhinengtingshuo_laba).mutate();
        if (grey) {
            drawable.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
        }
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        int end = span.length();
        span.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), end - 1, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(clickableSpan, end - 1, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }
}
