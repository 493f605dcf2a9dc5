/*
 * Holds a record as public String fields and builds its display name in getName. The name is the
 * press text plus Chinese labels chosen by period, grade, volume and study.
 */
package com.brivora.student.model;

import java.util.List;

public class WordPressModel {
    public String common;
    public String createBy;
    public String delFlag;
    public String elective;
    public String grade;
    public String id;
    public String img;
    public String name;
    public String period;
    public String press;
    public String pressId;
    public String required;
    public String study;
    public String type;
    public String updateBy;
    public String volume;

    /**
     * Reads only the element at index i. Period "1" accepts grades 1 to 6 and period "2" accepts
     * grades 7 to 9, each followed by a volume label for "1", "2" or "3". Any other period uses
     * the study code alone. For example, press "P", period "2", grade "8" and volume "1" give
     * "P八年级上册".
     */
    public static String getName(int i, List<WordPressModel> list){
        String name = null;
        if (list.get(i).period.equals("1")){
            String s1 = null;
            String s2 = null;
            switch (list.get(i).grade){
                case "1":
                    s1="一年级";
                    break;
                case "2":
                    s1="二年级";
                    break;
                case "3":
                    s1="三年级";
                    break;
                case "4":
                    s1="四年级";
                    break;
                case "5":
                    s1="五年级";
                    break;
                case "6":
                    s1="六年级";
                    break;
            }
            switch (list.get(i).volume){
                case "1":
                    s2="上册";
                    break;
                case "2":
                    s2="下册";
                    break;
                case "3":
                    s2="全一册";
                    break;
            }
            // Joins press, grade label and volume label in that order with no separators.
            name = list.get(i).press+s1+s2;
        }else if (list.get(i).period.equals("2")){
            String s1 = null;
            String s2 = null;
            switch (list.get(i).grade){
                case "7":
                    s1="七年级";
                    break;
                case "8":
                    s1="八年级";
                    break;
                case "9":
                    s1="九年级";
                    break;
            }
            switch (list.get(i).volume){
                case "1":
                    s2="上册";
                    break;
                case "2":
                    s2="下册";
                    break;
                case "3":
                    s2="全一册";
                    break;
            }
            name = list.get(i).press+s1+s2;
        }else {
            String s1 = null;
            switch (list.get(i).study) {
                case "1":
                    s1 = "必修";
                    break;
                case "2":
                    s1 = "选修";
                    break;
            }
            name = list.get(i).press+s1;
        }
        return name;
    }

}
