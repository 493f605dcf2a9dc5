/*
 * Null-tolerant helpers that turn HTML strings into Spanned text for display, optionally removing
 * paragraph tags first; a null input gives the result for an empty string.
 */
package com.brivora.student.listenReadExercises;

import android.text.Html;
import android.text.Spanned;

public class HtmlUtil {
    public static Spanned relpaceP(String html){
        if(html!=null){
            Spanned spanned = Html.fromHtml(html.replace("<p>","").replace("</p>",""));
            return spanned;
        }else{
            Spanned spanned = Html.fromHtml("");
            return spanned;
        }

    }

    public static Spanned noRelpaceP(String html){
        if(html!=null){
            Spanned spanned = Html.fromHtml(html);
            return spanned;
        }else{
            Spanned spanned = Html.fromHtml("");
            return spanned;
        }

    }

    public static String relpace(String html){
        if(html!=null){
            // Only the exact lowercase <p> and </p> are removed; a tag with attributes, such as <p
            // class=x>, stays.
            return html.replace("<p>","").replace("</p>","");
        }else{
            return "";
        }

    }
}
