package com.brivora.student.listenReadExercises.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Content of a scene-answer speaking item (type 12): a prompt with reference answers to say.
 * Callers read the fields directly.
 */
public class SceneAnswerContentBean implements Serializable {

    public String title;
    public String explain;
    public String audioUrl;
    public List<AnswerListBean> answerList;

    /**
     * One reference answer and its key.
     */
    public static class AnswerListBean implements Serializable {

        public String key;
        public String answer;
    }
}
