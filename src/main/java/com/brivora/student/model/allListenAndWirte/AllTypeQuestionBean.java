package com.brivora.student.model.allListenAndWirte;

/**
 * One page of the exam pager, or one dot of its answer sheet. type is the module type ("1" to
 * "5"), id the question id ("one" for a module's intro page), recordId the saved progress record.
 * On the answer sheet, number is the dot's label and state "U" (not done) or "D" (done).
 */
public class AllTypeQuestionBean {

    private String number;
    private String state;
    private String id;
    private String type;
    private String titleName;
    private String recordId;
    private AllListenAndWirteBean bean;

    public AllTypeQuestionBean() {
    }

    public AllTypeQuestionBean(String number, String state, String id, String type, String titleName) {
        this.number = number;
        this.state = state;
        this.id = id;
        this.type = type;
        this.titleName = titleName;
    }

    public String getNumber() {
        return number;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public AllListenAndWirteBean getBean() {
        return bean;
    }

    public void setBean(AllListenAndWirteBean bean) {
        this.bean = bean;
    }
}
