/*
 * One test module summary with exam type, grade, total and average score, module ids and names. It
 * also holds a list of HistroyBody score entries.
 */
package com.brivora.student.model;

import java.util.List;

public class QuestionTypeBean {


    public String examType;
    public String grade;//年级
    public double totalScore;//总分
    public String average;//平均得分
    public String unitName;
    public List<HistroyBody> histroyBodyList;//得分信息
    public String id;
    public String mdlExplain;
    public String period;
    public String moduleId;//试卷id
    public String mdlName;//试卷名字
    public String mdlType;
    public String mdlAudio;

    /**
     * Omits histroyBodyList and mdlAudio. totalScore is a double but is printed inside quotes, so
     * 100 shows as totalScore='100.0'.
     */
    @Override
    public String toString() {
        return "QuestionTypeBean{" +
                "average='" + average + '\'' +
                ", period='" + period + '\'' +
                ", mdlName='" + mdlName + '\'' +
                ", unitName='" + unitName + '\'' +
                ", examType='" + examType + '\'' +
                ", mdlType='" + mdlType + '\'' +
                ", id='" + id + '\'' +
                ", mdlExplain='" + mdlExplain + '\'' +
                ", grade='" + grade + '\'' +
                ", moduleId='" + moduleId + '\'' +
                ", totalScore='" + totalScore + '\'' +
                '}';
    }

}
