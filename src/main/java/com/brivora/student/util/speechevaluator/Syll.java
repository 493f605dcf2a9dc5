package com.brivora.student.util.speechevaluator;

/**
 * One syllable of a scored word, from a syll element of the evaluation result.
 */
public class Syll {
    public String content;
    public String symbol;
    public int beg_pos;
    public int end_pos;
    public int dp_message;
}
