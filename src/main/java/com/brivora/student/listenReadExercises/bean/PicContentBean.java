package com.brivora.student.listenReadExercises.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Content of a picture-choice listening question (type 4). result holds the chosen picture's
 * content.
 */
public class PicContentBean implements Serializable {

    private String explain;
    private String analysis;
    private String audioUrl;
    private String answer;
    private String result;
    private List<ChoiceListBean> choiceList;

    public String getExplain() {
        return explain;
    }

    public String getAnalysis() {
        return analysis;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public String getAnswer() {
        return answer;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public List<ChoiceListBean> getChoiceList() {
        return choiceList;
    }

    /**
     * One picture choice. isSeceltor marks the picture selected on screen.
     */
    public static class ChoiceListBean implements Serializable {

        public boolean isSeceltor;
        private String pic;
        private String content;

        public String getPic() {
            return pic;
        }

        public String getContent() {
            return content;
        }
    }
}
