/*
 * Carries one item as public Serializable fields: content with its audio URL, a video, an analysis
 * and four numbered groups.
 */
package com.brivora.student.gaozhong.gaozhong;

import java.io.Serializable;

public class MoFangLangDu implements Serializable{
    public String content;
    public String musiccontentUrl;

    public String title;
    public String explain;
    public String videoUrl;
    /**
     * Group one uses musicUrl; groups two to four use musicUr2 to musicUr4.
     */
    public String musicUrl;
    public String title2;
    public String explain2;
    public String musicUr2;
    public String title3;
    public String explain3;
    public String musicUr3;
    public String title4;
    public String explain4;
    public String musicUr4;
    public String analysis;
}
