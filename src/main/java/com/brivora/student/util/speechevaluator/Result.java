package com.brivora.student.util.speechevaluator;

import java.util.ArrayList;

/**
 * A parsed evaluation (see XmlResultParser): the overall score and the scored sentences, each with
 * its words.
 */
public class Result {

    /** The overall score of the read text, 0 to 5. */
    public float total_score;

    public ArrayList<Sentence> sentences = new ArrayList<>();

    @Override
    public String toString() {
        return "Result{total_score=" + total_score + ", sentences=" + sentences.size() + "}";
    }
}
