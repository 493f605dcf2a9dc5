/*
 * Holds one item as public fields: content, a video, three numbered groups of title, explanation
 * and music URL, and two lists of sub-questions. Every type here is Serializable, so the whole
 * object graph can go through Java serialization.
 */
package com.brivora.student.gaozhong.gaozhong;

import java.io.Serializable;
import java.util.List;

public class CosPlayBean implements Serializable {
    public String content;
    public String musicUrl;
    public String explain;
    public String title;
    public String videoUrl;
    public String musicUrl2;
    public String explain2;
    public String title2;
    public String musicUrl3;
    public String explain3;
    public String title3;
    public List<Questions1> questions1List;
    public List<Questions2> questions2List;

    /**
     * Questions1 and Questions2 carry identical fields but remain separate types.
     */
    public static class Questions1 implements Serializable {
        public String contentUrl;
        public String content;
        public String musicUrl;
        public String explain;
        public String title;
    }

    public static class Questions2 implements Serializable {
        public String contentUrl;
        public String content;
        public String musicUrl;
        public String explain;
        public String title;

    }
}
