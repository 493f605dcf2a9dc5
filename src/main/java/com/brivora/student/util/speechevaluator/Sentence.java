/*
 * Plain data holder for one evaluated sentence: its score, text, word count, positions and words.
 */
package com.brivora.student.util.speechevaluator;

import java.util.ArrayList;

public class Sentence {
    public float total_score;

    public int word_count;

    public int index;

    public String content;

    public int time_len;

    public int beg_pos;

    public int end_pos;

    public ArrayList<Word> words;
}
