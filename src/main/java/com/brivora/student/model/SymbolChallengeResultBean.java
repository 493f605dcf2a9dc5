/*
 * Parcelable result of a challenge: an overall float score and a list of DataBean groups. Each
 * group holds a class label and a list of ContentBean entries with text score, content and sound.
 * Each level writes its fields to a Parcel in a fixed order, and its protected constructor reads
 * them back in that same order. Nested lists are rebuilt through the child type's CREATOR.
 * SymbolModel.addScore delivers an instance of this class through its callback.
 */
package com.brivora.student.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SymbolChallengeResultBean implements Parcelable {

    private float score;
    private List<DataBean> data;

    /**
     * Reads must mirror writeToParcel exactly: the float first, then the typed list. Swapping the
     * two would misread the parcel. A list written as null comes back as null.
     */
    protected SymbolChallengeResultBean(Parcel in) {
        score = in.readFloat();
        data = in.createTypedArrayList(DataBean.CREATOR);
    }

    /**
     * Parcelable needs this static CREATOR so a Parcel can rebuild instances and arrays of this
     * type.
     */
    public static final Creator<SymbolChallengeResultBean> CREATOR = new Creator<SymbolChallengeResultBean>() {
        @Override
        public SymbolChallengeResultBean createFromParcel(Parcel in) {
            return new SymbolChallengeResultBean(in);
        }

        @Override
        public SymbolChallengeResultBean[] newArray(int size) {
            return new SymbolChallengeResultBean[size];
        }
    };

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(score);
        dest.writeTypedList(data);
    }

    public static class DataBean implements Parcelable{

        /**
         * class is a reserved word in Java, so Gson maps the JSON key "class" onto this field.
         */
        @SerializedName("class")
        private String classX;
        private List<ContentBean> content;

        /**
         * Mirrors the write order below: the label string first, then the content list through
         * ContentBean.CREATOR.
         */
        protected DataBean(Parcel in) {
            classX = in.readString();
            content = in.createTypedArrayList(ContentBean.CREATOR);
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        public String getClassX() {
            return classX;
        }

        public void setClassX(String classX) {
            this.classX = classX;
        }

        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(classX);
            dest.writeTypedList(content);
        }

        public static class ContentBean implements Parcelable{

            /**
             * Kept as text, unlike the outer float score.
             */
            private String score;
            private String trainContent;
            private String trainSound;

            protected ContentBean(Parcel in) {
                score = in.readString();
                trainContent = in.readString();
                trainSound = in.readString();
            }

            public static final Creator<ContentBean> CREATOR = new Creator<ContentBean>() {
                @Override
                public ContentBean createFromParcel(Parcel in) {
                    return new ContentBean(in);
                }

                @Override
                public ContentBean[] newArray(int size) {
                    return new ContentBean[size];
                }
            };

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public String getTrainContent() {
                // Unlike SymbolChallengeBean, a null here returns "" without changing the field.
                // An empty string still goes through the tag replacement and comes back empty.
                if (trainContent == null) {
                    return "";
                }
                return trainContent.replace("<p>","<font>").replace("</p>","</font>");
            }

            public void setTrainContent(String trainContent) {
                this.trainContent = trainContent;
            }

            public String getTrainSound() {
                return trainSound;
            }

            public void setTrainSound(String trainSound) {
                this.trainSound = trainSound;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The raw trainContent is written, not the tag-replaced text from getTrainContent,
                // so the replacement is applied again on each read after unparcelling.
                dest.writeString(score);
                dest.writeString(trainContent);
                dest.writeString(trainSound);
            }
        }
    }
}
