/*
 * Converts between stored numeric codes and Chinese labels for school section, grade and textbook
 * start point. It also URL-encodes sound links while keeping their slashes and colons, and tests
 * for tablet-sized screens. Each translator returns an empty string for null or empty input.
 * Anything it does not match falls back to the last label or code.
 */
package com.brivora.student.util;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ConstUtil {

    /**
     * Any unmatched code, such as "3" or "x", yields 高中.
     */
    public static String translateSectionName(String sn) {
        if(TextUtils.isEmpty(sn)) return "";
        switch (sn) {
            case "1":
                return "小学";
            case "2":
                return "初中";
        }
        return "高中";
    }

    public static String translateSectionNo(String sn) {
        if(TextUtils.isEmpty(sn)) return "";
        switch (sn) {
            case "小学":
                return "1";
            case "初中":
                return "2";
        }
        return "3";
    }

    /**
     * Codes 1 to 11 are matched explicitly; "12" and every other value yield 高三.
     */
    public static String translateGradeName(String gn) {
        if(TextUtils.isEmpty(gn)) return "";
        switch (gn) {
            case "1":
                return "一年级";
            case "2":
                return "二年级";
            case "3":
                return "三年级";
            case "4":
                return "四年级";
            case "5":
                return "五年级";
            case "6":
                return "六年级";
            case "7":
                return "七年级";
            case "8":
                return "八年级";
            case "9":
                return "九年级";
            case "10":
                return "高一";
            case "11":
                return "高二";
        }
        return "高三";
    }

    /**
     * Reverses translateGradeName, and any unmatched label gives "12".
     */
    public static String translateGradeNo(String gn) {
        if(TextUtils.isEmpty(gn)) return "";
        switch (gn) {
            case "一年级":
                return "1";
            case "二年级":
                return "2";
            case "三年级":
                return "3";
            case "四年级":
                return "4";
            case "五年级":
                return "5";
            case "六年级":
                return "6";
            case "七年级":
                return "7";
            case "八年级":
                return "8";
            case "九年级":
                return "9";
            case "高一":
                return "10";
            case "高二":
                return "11";
        }
        return "12";
    }

    public static String translateOriginName(String on) {
        if(TextUtils.isEmpty(on)) return "";
        switch (on) {
            case "1":
                return "一年级起点";
        }
        return "三年级起点";
    }

    /**
     * No mapping is applied: the code passes through unchanged, except that null becomes an empty
     * string.
     */
    public static String translateOriginNo(String on) {
        if(TextUtils.isEmpty(on)) return "";
        return on;
    }

    public static String changeSoundUrl(String soundUrl) {
        if (!TextUtils.isEmpty(soundUrl)) {
            try {
                String encodeStr = URLEncoder.encode(soundUrl, "utf-8").replaceAll("\\+", "%20");
                return encodeStr.replaceAll("%3A", ":").replaceAll("%2F", "/");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        // Reached for null or empty input and after an encoding failure, returning the input
        // unchanged.
        return soundUrl;
    }

    public static boolean isPad(Context context){
        // The large and xlarge screen size classes both count as tablets.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)>=
                Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

}
