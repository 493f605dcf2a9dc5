/*
 * Public-field holder for one scored word: its scores, position range, symbol, timing and a list
 * of Syll entries.
 */
package com.brivora.student.util.speechevaluator;

import java.util.ArrayList;

public class Word {
    public int index;
    public String content;
    public float total_score;
    public int beg_pos;
    public int end_pos;
    public int dp_message;
    public String symbol;
    public int time_len;
    public ArrayList<Syll> sylls;
    public int global_index;
}
