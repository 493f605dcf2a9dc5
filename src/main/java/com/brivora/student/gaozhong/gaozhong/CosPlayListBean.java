/*
 * Plain holder for one answer row with recording, reply, scores and a playing flag. Unlike most
 * beans here, it is not Serializable.
 */
package com.brivora.student.gaozhong.gaozhong;

public class CosPlayListBean {
    public boolean isPlaying;
    public String title;
    public String recordUrl;
    public String replyText;
    public String replyUrl;
    public String score;
    public String average;
    public String answer;
}
