/*
 * A paged list of question records. total, size, current, pages and searchCount describe the page,
 * and records holds the entries. Each record keeps its raw content string next to a structured
 * ContentBean, which nests answer, question and choice lists. QuestionListBean and ChoiceListBean
 * each declare their own nested class (a ChoiceListBean and a FileListBean respectively), so
 * classes with the same name differ by the scope that uses them. Every class implements
 * Serializable, so the whole tree can be serialized together.
 */
package com.brivora.student.model;

import java.io.Serializable;
import java.util.List;

public class ErrorQuestionBean implements Serializable {

    public int total;
    public int size;
    public int current;
    public boolean searchCount;
    public int pages;
    public List<RecordsBean> records;

    public static class RecordsBean implements Serializable {

        public String id;
        public String questionId;
        public String questionParent;
        public String content;
        public boolean isAnswer;
        public String studentId;
        /**
         * The structured form sits beside the content string as a separate field, and nothing in
         * this class keeps the two in step.
         */
        public ContentBean contentBean;
        public String questionType;
    }

    public static class ContentBean implements Serializable {

        public String title;
        public String result;
        public String answer;
        public String explain;
        public String analysis;


        public List<AnswerListBean> answerList;
        public List<QuestionListBean> questionList;
        /**
         * This name resolves to ContentBean.ChoiceListBean, the variant that carries pic and a
         * nested fileList.
         */
        public List<ChoiceListBean> choiceList;



        /**
         * fileList and panes reuse ContentBean.ChoiceListBean rather than the FileListBean
         * declared just below. Their items therefore carry choice fields, not uid, status and url.
         */
        public List<ChoiceListBean> fileList;
        public List<ChoiceListBean> panes;
        public String  questionId;
        public String titleZh;
        public String audioUrl;
        /**
         * An unqualified FileListBean inside ContentBean refers to this class. ChoiceListBean
         * declares its own FileListBean with the same four fields.
         */
        public static class FileListBean implements Serializable {

            public String uid;
            public String name;
            public String status;
            public String url;
        }

        public static class AnswerListBean implements Serializable {

            public String title;
            public String answer;
            public String key;
            public String result;

            /**
             * Renders the key, a dot and two spaces, then the result and three trailing spaces.
             * For example, key A with result apple gives "A.  apple   ", and null fields print as
             * "null".
             */
            @Override
            public String toString() {
                return key +".  "+result+"   ";
            }
        }

        public static class QuestionListBean implements Serializable {

            public String title;
            public String answer;
            public String key;
            public String result;
            public String topic;
            public String content;
            /**
             * Inside QuestionListBean this name resolves to the nested
             * QuestionListBean.ChoiceListBean. That class lacks the pic and fileList fields of
             * ContentBean.ChoiceListBean.
             */
            public List<ChoiceListBean> choiceList;

            public static class ChoiceListBean implements Serializable {

                public String title;
                public String answer;
                public String key;
                public String result;
                public String topic;
                public String content;
            }
        }

        public static class ChoiceListBean implements Serializable {

            public String title;
            public String answer;
            public String key;
            public String result;
            public String topic;
            public String content;
            public String pic;
            public List<FileListBean> fileList;
            public static class FileListBean implements Serializable {

                public String uid;
                public String name;
                public String status;
                public String url;
            }

        }
    }
}
