package com.brivora.student.view.lryc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Parses LRC text into rows. Each line starts with one or more time tags such as [01:02.34]
 * ([mm:ss], [mm:ss.x] to [mm:ss.xxx], or ':' before the fraction), followed by the text; a line
 * with several tags gives one row per tag. Lines without a leading time tag (such as [ti:...])
 * are skipped. The rows come back sorted by time, lines with equal times in file order.
 */
public class DefaultLrcParser {

    private static final Pattern TIME_TAG = Pattern.compile("\\[(\\d{1,3}):(\\d{1,2})(?:[.:](\\d{1,3}))?]");

    private DefaultLrcParser() {
    }

    public static List<LrcRow> getLrcRows(String lrcText) {
        List<LrcRow> rows = new ArrayList<>();
        for (String rawLine : lrcText.split("\\r?\\n|\\r")) {
            String line = rawLine.trim();
            Matcher matcher = TIME_TAG.matcher(line);
            List<Integer> times = new ArrayList<>();
            int end = 0;
            while (matcher.find() && matcher.start() == end) {
                times.add(toMillis(matcher));
                end = matcher.end();
            }
            if (times.isEmpty()) {
                continue;
            }
            String content = line.substring(end).trim();
            for (int time : times) {
                rows.add(new LrcRow(time, content));
            }
        }
        Collections.sort(rows);
        ULog.d("parsed " + rows.size() + " lyric rows");
        return rows;
    }

    private static int toMillis(Matcher matcher) {
        int minutes = Integer.parseInt(matcher.group(1));
        int seconds = Integer.parseInt(matcher.group(2));
        String fraction = matcher.group(3);
        int millis = 0;
        if (fraction != null) {
            // "5" is 500 ms, "34" is 340 ms, "345" is 345 ms.
            millis = Integer.parseInt((fraction + "00").substring(0, 3));
        }
        return (minutes * 60 + seconds) * 1000 + millis;
    }
}
