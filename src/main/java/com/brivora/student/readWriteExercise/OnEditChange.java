/*
 * Single-method callback that passes one String value to its implementer.
 */
package com.brivora.student.readWriteExercise;

public interface OnEditChange {
    void onChange(String s);
}
