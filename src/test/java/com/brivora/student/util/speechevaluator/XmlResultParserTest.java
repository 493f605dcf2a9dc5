/*
 * Parses one fixed speech-evaluation XML and checks the scores the parser reads at each level: the
 * read_chapter's total, the sentence, its words and a word's syllable.
 */
package com.brivora.student.util.speechevaluator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class XmlResultParserTest {

    /**
     * The chapter score (3.5) differs from the sentence score (3.2), so the assertions tell which
     * element each value came from; only "good" has a syll child.
     */
    private static final String XML = "<?xml version=\"1.0\" ?><xml_result>"
            + "<read_sentence lan=\"en\" type=\"study\"><rec_paper>"
            + "<read_chapter content=\"Good morning\" total_score=\"3.5\" word_count=\"2\">"
            + "<sentence content=\"Good morning\" index=\"0\" total_score=\"3.2\" word_count=\"2\">"
            + "<word content=\"good\" index=\"0\" total_score=\"4.0\" dp_message=\"0\"><syll content=\"gud\" dp_message=\"0\"/></word>"
            + "<word content=\"morning\" index=\"1\" total_score=\"2.5\" dp_message=\"16\"/>"
            + "</sentence></read_chapter></rec_paper></read_sentence></xml_result>";

    @Test
    public void scoresOfPaperSentencesWordsAndSyllablesAreRead() {
        Result result = new XmlResultParser().getResult(XML);
        // A delta of 0 is enough here, because each expected float comes from the same decimal
        // literal as the XML attribute.
        assertEquals(3.5f, result.total_score, 0f);
        assertEquals(1, result.sentences.size());
        Sentence sentence = result.sentences.get(0);
        assertEquals(3.2f, sentence.total_score, 0f);
        assertEquals(2, sentence.words.size());
        assertEquals("morning", sentence.words.get(1).content);
        assertEquals(2.5f, sentence.words.get(1).total_score, 0f);
        assertEquals(16, sentence.words.get(1).dp_message);
        assertEquals("gud", sentence.words.get(0).sylls.get(0).content);
    }
}
