/*
 * Response shape for symbol study data, as fetched by SymbolModel.getSymbolInfo. It holds one
 * nested SymbolBean with the symbol's text and media fields, plus a list of GroupMapBean groups.
 * Each group is a class label and a list of example ContentBean entries. Every class here is a
 * plain getter and setter holder with no derived values, so callers see exactly what was
 * deserialized.
 */
package com.brivora.student.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SymbolStudyBean {

    /**
     * Inside this file the name resolves to the nested SymbolStudyBean.SymbolBean below, not to
     * the top-level model SymbolBean, because a member class shadows a same-package type.
     */
    private SymbolBean symbol;
    /**
     * Stays null if the JSON lacks the groupMap key, since nothing here initializes it.
     */
    private List<GroupMapBean> groupMap;

    public SymbolBean getSymbol() {
        return symbol;
    }

    public void setSymbol(SymbolBean symbol) {
        this.symbol = symbol;
    }

    public List<GroupMapBean> getGroupMap() {
        return groupMap;
    }

    public void setGroupMap(List<GroupMapBean> groupMap) {
        this.groupMap = groupMap;
    }

    /**
     * Differs from the top-level SymbolBean: its fields are private with accessors, it has no star
     * field, and status through fileList are typed Object rather than String.
     */
    public static class SymbolBean {

        private String id;
        private String symbol;
        private String symbolType;
        private String symbolSound;
        private String exampleWord;
        private String exampleSymbol;
        private String exampleMeaning;
        private String exampleSound;
        private String examplePic;
        private String soundAnimation;
        private String humanSound;
        private String soundDetail;
        /**
         * Declared as Object, so with Gson each holds whatever the JSON gave. That is a String, a
         * Double for any number, a Boolean, a List, or a map for a JSON object. Callers must check
         * the runtime type before casting.
         */
        private Object status;
        private Object createBy;
        /**
         * No date parsing happens here: a numeric timestamp arrives as a Double and a text date as
         * a String.
         */
        private Object createDate;
        private Object updateBy;
        private Object updateDate;
        private Object remarks;
        private Object delFlag;
        private Object fileList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSymbol() {
            return symbol;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public String getSymbolType() {
            return symbolType;
        }

        public void setSymbolType(String symbolType) {
            this.symbolType = symbolType;
        }

        public String getSymbolSound() {
            return symbolSound;
        }

        public void setSymbolSound(String symbolSound) {
            this.symbolSound = symbolSound;
        }

        public String getExampleWord() {
            return exampleWord;
        }

        public void setExampleWord(String exampleWord) {
            this.exampleWord = exampleWord;
        }

        public String getExampleSymbol() {
            return exampleSymbol;
        }

        public void setExampleSymbol(String exampleSymbol) {
            this.exampleSymbol = exampleSymbol;
        }

        public String getExampleMeaning() {
            return exampleMeaning;
        }

        public void setExampleMeaning(String exampleMeaning) {
            this.exampleMeaning = exampleMeaning;
        }

        public String getExampleSound() {
            return exampleSound;
        }

        public void setExampleSound(String exampleSound) {
            this.exampleSound = exampleSound;
        }

        public String getExamplePic() {
            return examplePic;
        }

        public void setExamplePic(String examplePic) {
            this.examplePic = examplePic;
        }

        public String getSoundAnimation() {
            return soundAnimation;
        }

        public void setSoundAnimation(String soundAnimation) {
            this.soundAnimation = soundAnimation;
        }

        public String getHumanSound() {
            return humanSound;
        }

        public void setHumanSound(String humanSound) {
            this.humanSound = humanSound;
        }

        public String getSoundDetail() {
            return soundDetail;
        }

        public void setSoundDetail(String soundDetail) {
            this.soundDetail = soundDetail;
        }

        /**
         * Returns the raw Object; a numeric status comes back as a Double, so 1 reads as 1.0.
         */
        public Object getStatus() {
            return status;
        }

        public void setStatus(Object status) {
            this.status = status;
        }

        public Object getCreateBy() {
            return createBy;
        }

        public void setCreateBy(Object createBy) {
            this.createBy = createBy;
        }

        public Object getCreateDate() {
            return createDate;
        }

        public void setCreateDate(Object createDate) {
            this.createDate = createDate;
        }

        public Object getUpdateBy() {
            return updateBy;
        }

        public void setUpdateBy(Object updateBy) {
            this.updateBy = updateBy;
        }

        public Object getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(Object updateDate) {
            this.updateDate = updateDate;
        }

        public Object getRemarks() {
            return remarks;
        }

        public void setRemarks(Object remarks) {
            this.remarks = remarks;
        }

        public Object getDelFlag() {
            return delFlag;
        }

        public void setDelFlag(Object delFlag) {
            this.delFlag = delFlag;
        }

        public Object getFileList() {
            return fileList;
        }

        public void setFileList(Object fileList) {
            this.fileList = fileList;
        }
    }

    /**
     * One group of examples: the class label with its content entries, kept in the order the JSON
     * array lists them.
     */
    public static class GroupMapBean {

        /**
         * class is a Java keyword, so the JSON key "class" is mapped to classX through Gson's
         * SerializedName.
         */
        @SerializedName("class")
        private String classX;
        /**
         * Null if the key is absent; an empty JSON array gives an empty list.
         */
        private List<ContentBean> content;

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

        /**
         * Not the same type as SymbolChallengeResultBean.DataBean.ContentBean: this one has no
         * score, is not Parcelable and has no trainContent.
         */
        public static class ContentBean {

            private String id;
            private String exampleMonogram;
            private String wordSymbol;
            private String exampleSound;
            private String exampleWord;

            /**
             * These getters return stored values as is, without the p-to-font tag swap used in
             * SymbolChallengeBean.
             */
            public String getExampleSound() {
                return exampleSound;
            }

            public void setExampleSound(String exampleSound) {
                this.exampleSound = exampleSound;
            }

            public String getWordSymbol() {
                return wordSymbol;
            }

            public void setWordSymbol(String wordSymbol) {
                this.wordSymbol = wordSymbol;
            }

            public String getExampleWord() {
                return exampleWord;
            }

            public void setExampleWord(String exampleWord) {
                this.exampleWord = exampleWord;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getExampleMonogram() {
                return exampleMonogram;
            }

            public void setExampleMonogram(String exampleMonogram) {
                this.exampleMonogram = exampleMonogram;
            }
        }
    }
}
