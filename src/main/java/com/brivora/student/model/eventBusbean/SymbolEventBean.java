package com.brivora.student.model.eventBusbean;

import android.text.SpannableString;

/**
 * EventBus event carrying a styled phonetic-symbol word for the page at the given position;
 * isWordChange() returns that position.
 */
public class SymbolEventBean {

    private SpannableString word;
    private int wordChange;

    public SymbolEventBean(SpannableString word, int wordChange) {
        this.word = word;
        this.wordChange = wordChange;
    }

    public SpannableString getWord() {
        return word;
    }

    public int isWordChange() {
        return wordChange;
    }
}
