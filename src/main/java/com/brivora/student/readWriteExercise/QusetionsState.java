/*
 * Holds a single package-visible answer string and declares no behaviour.
 */
package com.brivora.student.readWriteExercise;

public class QusetionsState {
    String answer;
}
