/*
 * An article segment with bilingual text, audio timing and title fields. It can be passed as
 * Serializable or as Parcelable, and CREATOR rebuilds instances from a parcel. spannableString,
 * isCN, isRead, isListen, mark and scoreId are never written to the parcel. After a parcel round
 * trip they come back null or false.
 */
package com.brivora.student.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableString;

import java.io.Serializable;

public class ListenAndSpeakArticleBean implements Serializable, Parcelable {

    public String audioType;
    public String textAudio;
    public String nameCn;
    public String nameEn;
    public String paraFlag;
    public String text_id;
    public String textTitleEn;
    public String number;
    public String textTitleCn;
    public String contentCn;
    public String startTime;
    public String id;
    public String endTime;
    public String vital;
    public String contentEn;
    public String audio;
    public SpannableString spannableString;
    public boolean isCN;
    public boolean isRead;
    public boolean isListen;
    public String mark;
    public String scoreId;//听说历史成绩ID


    /**
     * This is the only constructor, so instances come from CREATOR, from code in this package or
     * from subclasses. Reads must follow writeToParcel's order exactly. Parcel values are
     * positional, so swapping two reads would shift every later field, for example putting
     * textAudio's value into audioType.
     */
    protected ListenAndSpeakArticleBean(Parcel in) {
        audioType = in.readString();
        textAudio = in.readString();
        nameCn = in.readString();
        nameEn = in.readString();
        paraFlag = in.readString();
        text_id = in.readString();
        textTitleEn = in.readString();
        number = in.readString();
        textTitleCn = in.readString();
        contentCn = in.readString();
        startTime = in.readString();
        id = in.readString();
        endTime = in.readString();
        vital = in.readString();
        contentEn = in.readString();
        audio = in.readString();
    }

    /**
     * Writes sixteen strings in fixed order. Adding a field means adding it at the same position
     * here and in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(audioType);
        dest.writeString(textAudio);
        dest.writeString(nameCn);
        dest.writeString(nameEn);
        dest.writeString(paraFlag);
        dest.writeString(text_id);
        dest.writeString(textTitleEn);
        dest.writeString(number);
        dest.writeString(textTitleCn);
        dest.writeString(contentCn);
        dest.writeString(startTime);
        dest.writeString(id);
        dest.writeString(endTime);
        dest.writeString(vital);
        dest.writeString(contentEn);
        dest.writeString(audio);
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The static creator Parcelable requires. newArray returns an array of the requested size
     * filled with nulls.
     */
    public static final Creator<ListenAndSpeakArticleBean> CREATOR = new Creator<ListenAndSpeakArticleBean>() {
        @Override
        public ListenAndSpeakArticleBean createFromParcel(Parcel in) {
            return new ListenAndSpeakArticleBean(in);
        }

        @Override
        public ListenAndSpeakArticleBean[] newArray(int size) {
            return new ListenAndSpeakArticleBean[size];
        }
    };
}
