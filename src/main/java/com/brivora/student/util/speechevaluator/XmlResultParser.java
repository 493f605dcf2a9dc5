/*
 * Walks the XML once with a pull parser and fills a Result as start and end tags arrive. Local
 * variables track the current sentence, the current word and whether the parser is inside
 * rec_paper. Start tags set them and end tags clear them, so each word lands in the sentence open
 * at that point and each syll in the word open at that point. The read* helpers only copy
 * attributes of the tag under the parser and never advance it, which lets the main loop go on into
 * the children. A parse or read error discards the partial result.
 */
package com.brivora.student.util.speechevaluator;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;

/**
 * Parses the evaluator's final XML result (iFlytek ISE form) into a Result:
 * <pre>
 * xml_result / read_sentence (category) / rec_paper / read_chapter total_score=".."
 *     / sentence content index beg_pos end_pos total_score word_count
 *         / word content index global_index beg_pos end_pos total_score dp_message symbol
 *             / syll content symbol beg_pos end_pos dp_message / phone (not kept)
 * </pre>
 * The read_* element inside rec_paper (read_word, read_sentence or read_chapter, by category)
 * gives Result.total_score. Words outside any sentence go into one sentence made for them.
 */
public class XmlResultParser {

    /**
     * The parsed result, or null when the text is not such XML.
     */
    public Result getResult(String xml) {
        Result result = new Result();
        Sentence sentence = null;
        Word word = null;
        boolean inPaper = false;
        // scored makes only the first read_* tag inside rec_paper set the overall score. read_*
        // tags outside rec_paper, such as the outer read_sentence, are passed by.
        boolean scored = false;
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(xml));
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG) {
                    String tag = parser.getName();
                    if ("rec_paper".equals(tag)) {
                        inPaper = true;
                    } else if (inPaper && !scored && tag.startsWith("read_")) {
                        result.total_score = floatAttr(parser, "total_score");
                        scored = true;
                    } else if ("sentence".equals(tag)) {
                        sentence = readSentence(parser);
                        result.sentences.add(sentence);
                    } else if ("word".equals(tag)) {
                        // A word with no open sentence gets a made sentence with no attributes.
                        // Since sentence is cleared only by a sentence end tag, any later loose
                        // words join that same one.
                        if (sentence == null) {
                            sentence = new Sentence();
                            sentence.words = new ArrayList<>();
                            result.sentences.add(sentence);
                        }
                        word = readWord(parser);
                        sentence.words.add(word);
                    } else if ("syll".equals(tag) && word != null) {
                        word.sylls.add(readSyll(parser));
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    String tag = parser.getName();
                    if ("rec_paper".equals(tag)) {
                        inPaper = false;
                    } else if ("sentence".equals(tag)) {
                        sentence = null;
                    } else if ("word".equals(tag)) {
                        word = null;
                    }
                }
                event = parser.next();
            }
        } catch (XmlPullParserException | IOException e) {
            // The partly built result is dropped, so callers get null and not a half-filled
            // Result.
            return null;
        }
        return result;
    }

    /**
     * Reads only this tag's attributes. The words list starts empty and is filled by the word tags
     * that follow.
     */
    private static Sentence readSentence(XmlPullParser parser) {
        Sentence s = new Sentence();
        s.content = parser.getAttributeValue(null, "content");
        s.index = intAttr(parser, "index");
        s.beg_pos = intAttr(parser, "beg_pos");
        s.end_pos = intAttr(parser, "end_pos");
        s.time_len = intAttr(parser, "time_len");
        s.total_score = floatAttr(parser, "total_score");
        s.word_count = intAttr(parser, "word_count");
        s.words = new ArrayList<>();
        return s;
    }

    private static Word readWord(XmlPullParser parser) {
        Word w = new Word();
        w.content = parser.getAttributeValue(null, "content");
        w.index = intAttr(parser, "index");
        w.global_index = intAttr(parser, "global_index");
        w.beg_pos = intAttr(parser, "beg_pos");
        w.end_pos = intAttr(parser, "end_pos");
        w.time_len = intAttr(parser, "time_len");
        w.total_score = floatAttr(parser, "total_score");
        w.dp_message = intAttr(parser, "dp_message");
        w.symbol = parser.getAttributeValue(null, "symbol");
        w.sylls = new ArrayList<>();
        return w;
    }

    private static Syll readSyll(XmlPullParser parser) {
        Syll s = new Syll();
        s.content = parser.getAttributeValue(null, "content");
        s.symbol = parser.getAttributeValue(null, "symbol");
        s.beg_pos = intAttr(parser, "beg_pos");
        s.end_pos = intAttr(parser, "end_pos");
        s.dp_message = intAttr(parser, "dp_message");
        return s;
    }

    /** A missing or unreadable attribute gives 0. */
    private static int intAttr(XmlPullParser parser, String name) {
        String v = parser.getAttributeValue(null, name);
        try {
            // Surrounding spaces are trimmed first, so " 12 " gives 12. A decimal such as "3.5"
            // fails parseInt and gives 0.
            return v == null ? 0 : Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static float floatAttr(XmlPullParser parser, String name) {
        String v = parser.getAttributeValue(null, name);
        try {
            // Same rule as intAttr: "3.5" gives 3.5f, and a missing or non-numeric value gives 0f,
            // so a score of 0 can also mean the attribute was absent.
            return v == null ? 0f : Float.parseFloat(v.trim());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }
}
