/*
 * Holds two title and explanation pairs, an image, two music URLs, and content with its URL as
 * public Serializable fields.
 */
package com.brivora.student.gaozhong.gaozhong;

import java.io.Serializable;

public class RetellingBean implements Serializable{

    public String title;
    public String explain;
    public String imageUrl;
    public String musicUrl;
    public String title2;
    public String explain2;
    public String musicUrl2;
    public String content;
    public String contentUrl;
}
