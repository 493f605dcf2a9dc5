/*
 * Checks that DefaultLrcParser turns lyric text into rows with times in milliseconds, sorted by
 * time.
 */
package com.brivora.student.view.lryc;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DefaultLrcParserTest {

    @Test
    public void rowsAreTimedSortedAndRepeatedForEachTag() {
        // Expected: the [ti:] line and the untagged line give no rows, while the line with two
        // time tags gives two rows, at 1200 ms and at 62345 ms (1 min 2.345 s); "[00:05.5]" gives
        // 5500 ms.
        List<LrcRow> rows = DefaultLrcParser.getLrcRows(
                "[ti:A song]\n[00:05.5]Second\n[00:01.20][01:02.345]First and again\nno tag here");
        assertEquals(3, rows.size());
        assertEquals(1200, rows.get(0).getTime());
        assertEquals("First and again", rows.get(0).getContent());
        assertEquals(5500, rows.get(1).getTime());
        assertEquals("Second", rows.get(1).getContent());
        assertEquals(62345, rows.get(2).getTime());
    }
}
