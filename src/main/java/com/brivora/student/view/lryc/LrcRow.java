package com.brivora.student.view.lryc;

/**
 * One lyric line: the time it starts (ms from the start of the audio) and its text. Rows sort
 * by time.
 */
public class LrcRow implements Comparable<LrcRow> {

    private final int time;
    private final String content;

    public LrcRow(int time, String content) {
        this.time = time;
        this.content = content;
    }

    public int getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }

    @Override
    public int compareTo(LrcRow other) {
        return Integer.compare(time, other.time);
    }

    @Override
    public String toString() {
        return "[" + time + "]" + content;
    }
}
