package com.brivora.student.model.allListenAndWirte;

/**
 * What the exam pager needs of one page: read from a question's (or a read-aloud item's) JSON,
 * or filled in for a module's intro page (mdlExplain and its audio).
 */
public class AllListenAndWirteBean {

    private String title;
    private String content;
    private String answer;
    private String audioUrl;
    private String mdlAudio;//模块音频
    private String mdlExplain;//模块说明

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getAnswer() {
        return answer;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public String getMdlAudio() {
        return mdlAudio;
    }

    public void setMdlAudio(String mdlAudio) {
        this.mdlAudio = mdlAudio;
    }

    public void setMdlExplain(String mdlExplain) {
        this.mdlExplain = mdlExplain;
    }
}
