// Stand-in for the iFlytek speech SDK (com.iflytek.cloud): a local speech evaluator. It scores the
// loudness of the audio it is given (or records) and answers in the iFlytek ISE XML result form.
package com.iflytek.cloud;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * One evaluation at a time: startEvaluating(text, null, listener), then the audio, then
 * stopEvaluating(). With the parameter audio_source "-1" the audio is only what writeAudio hands
 * over; otherwise the microphone is recorded (16 kHz, 16-bit mono) until stopEvaluating or until
 * vad_bos ms pass without speech or vad_eos ms of silence follow speech, and audio written in the
 * meantime is used instead of the recording. The score (0 to 5) is the RMS level of the audio:
 * -60 dBFS or below scores 0, -20 dBFS or above scores 5. Every word of the text gets that score.
 * The audio is saved at ise_audio_path (as WAV when audio_format is "wav").
 */
public class SpeechEvaluator {
    private static final String TAG = "SpeechEvaluator";
    private static final int SAMPLE_RATE = 16000;
    /** Level above which a 100 ms chunk of the recording counts as speech. */
    private static final double SPEECH_DB = -45;

    private final Map<String, String> mParams = new HashMap<>();
    private final Handler mMain = new Handler(Looper.getMainLooper());
    private Session mSession;

    public static SpeechEvaluator createEvaluator(Context context, final InitListener listener) {
        SpeechEvaluator evaluator = new SpeechEvaluator();
        if (listener != null) {
            evaluator.mMain.post(new Runnable() {
                @Override
                public void run() {
                    listener.onInit(0);
                }
            });
        }
        return evaluator;
    }

    /** A null value removes the parameter. */
    public boolean setParameter(String key, String value) {
        if (value == null) {
            mParams.remove(key);
        } else {
            mParams.put(key, value);
        }
        return true;
    }

    /** Starts an evaluation of the text (a running one is cancelled); returns 0. */
    public int startEvaluating(String text, String params, EvaluatorListener listener) {
        cancel();
        mSession = new Session(text == null ? "" : text, listener, new HashMap<>(mParams));
        mSession.begin();
        return 0;
    }

    public void writeAudio(byte[] data, int offset, int length) {
        if (mSession != null) {
            mSession.written.write(data, offset, length);
        }
    }

    /** Ends the audio; the result follows through the listener. */
    public void stopEvaluating() {
        if (mSession != null) {
            mSession.stop();
        }
    }

    /** Drops the running evaluation without a result. */
    public void cancel() {
        if (mSession != null) {
            mSession.cancelled = true;
            mSession.active = false;
            mSession = null;
        }
    }

    public boolean isEvaluating() {
        return mSession != null && mSession.active;
    }

    public boolean destroy() {
        cancel();
        return true;
    }

    /** One evaluation: its text, listener, parameters and audio. */
    private class Session {
        final String text;
        final EvaluatorListener listener;
        final Map<String, String> params;
        final ByteArrayOutputStream written = new ByteArrayOutputStream();
        final ByteArrayOutputStream recorded = new ByteArrayOutputStream();
        final boolean fromMicrophone;
        volatile boolean active = true;
        volatile boolean cancelled;
        volatile boolean stopped;
        private boolean finished;

        Session(String text, EvaluatorListener listener, Map<String, String> params) {
            this.text = text;
            this.listener = listener;
            this.params = params;
            this.fromMicrophone = !"-1".equals(params.get("audio_source"));
        }

        void begin() {
            mMain.post(new Runnable() {
                @Override
                public void run() {
                    if (!cancelled) {
                        listener.onBeginOfSpeech();
                    }
                }
            });
            if (fromMicrophone) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        record();
                        finish();
                    }
                }, "ise-record").start();
            }
        }

        void stop() {
            stopped = true;
            if (!fromMicrophone) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, "ise-score").start();
            }
        }

        private void record() {
            int minBuffer = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT);
            AudioRecord recorder;
            // A microphone that cannot be opened makes record return early, and finish then scores
            // the written audio or an empty recording (empty gives -100 dB, and (-100+60)/40*5
            // clamps to 0). The listener still gets a result, because this stub never calls
            // onError, while the iFlytek SDK reports such failures through onError.
            try {
                recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                        AudioFormat.ENCODING_PCM_16BIT, Math.max(minBuffer, 6400));
            } catch (RuntimeException e) {
                Log.w(TAG, "cannot record: " + e);
                return;
            }
            if (recorder.getState() != AudioRecord.STATE_INITIALIZED) {
                Log.w(TAG, "cannot record: recorder not initialized");
                recorder.release();
                return;
            }
            int bos = intParam("vad_bos");
            int eos = intParam("vad_eos");
            int timeout = intParam("speech_timeout");
            byte[] chunk = new byte[SAMPLE_RATE / 10 * 2];
            long elapsed = 0;
            long lastSpeech = -1;
            recorder.startRecording();
            try {
                while (!stopped && !cancelled) {
                    int n = recorder.read(chunk, 0, chunk.length);
                    if (n < 0) {
                        break;
                    }
                    recorded.write(chunk, 0, n);
                    elapsed += n * 1000L / (SAMPLE_RATE * 2);
                    double db = decibels(chunk, 0, n);
                    if (db > SPEECH_DB) {
                        lastSpeech = elapsed;
                    }
                    final int volume = (int) Math.max(0, Math.min(30, (db + 60) / 2));
                    final byte[] data = Arrays.copyOf(chunk, n);
                    mMain.post(new Runnable() {
                        @Override
                        public void run() {
                            if (!cancelled) {
                                listener.onVolumeChanged(volume, data);
                            }
                        }
                    });
                    // When no speech is heard within vad_bos ms, the loop just ends and the quiet
                    // recording is scored like any other; the iFlytek SDK reports that case
                    // through onError instead of giving a result.
                    if (lastSpeech < 0 && bos > 0 && elapsed >= bos) {
                        break;
                    }
                    if (lastSpeech >= 0 && eos > 0 && elapsed - lastSpeech >= eos) {
                        break;
                    }
                    if (timeout > 0 && elapsed >= timeout) {
                        break;
                    }
                }
            } finally {
                recorder.stop();
                recorder.release();
            }
        }

        private int intParam(String key) {
            try {
                return Integer.parseInt(params.get(key));
            } catch (RuntimeException e) {
                return -1;
            }
        }

        private void finish() {
            synchronized (this) {
                if (finished || cancelled) {
                    return;
                }
                finished = true;
            }
            byte[] pcm = pcm(written.size() > 0 ? written.toByteArray() : recorded.toByteArray());
            save(pcm);
            // A level of -40 dBFS gives (-40+60)/40*5 = 2.5, and -20 dBFS or louder gives 5; the
            // iFlytek SDK scores pronunciation on its server, not loudness.
            float score = (float) Math.max(0, Math.min(5, (decibels(pcm, 0, pcm.length) + 60) / 40 * 5));
            final String xml = resultXml(text, params.get("category"), score, pcm.length / 2 / (SAMPLE_RATE / 100));
            mMain.post(new Runnable() {
                @Override
                public void run() {
                    if (cancelled) {
                        return;
                    }
                    active = false;
                    if (mSession == Session.this) {
                        mSession = null;
                    }
                    // onEndOfSpeech comes only here, together with the result and after scoring,
                    // whereas the iFlytek SDK calls it as soon as the audio ends and delivers the
                    // result later.
                    listener.onEndOfSpeech();
                    listener.onResult(new EvaluatorResult(xml), true);
                }
            });
        }

        private void save(byte[] pcm) {
            String path = params.get("ise_audio_path");
            if (path == null || path.length() == 0) {
                return;
            }
            File file = new File(path);
            File dir = file.getParentFile();
            if (dir != null) {
                dir.mkdirs();
            }
            try {
                OutputStream out = new FileOutputStream(file);
                try {
                    if (!"pcm".equalsIgnoreCase(params.get("audio_format"))) {
                        out.write(wavHeader(pcm.length));
                    }
                    out.write(pcm);
                } finally {
                    out.close();
                }
            } catch (IOException e) {
                Log.w(TAG, "cannot save audio to " + path + ": " + e);
            }
        }
    }

    /** The samples of a WAV file (its data chunk), or the bytes as they are when not WAV. */
    private static byte[] pcm(byte[] audio) {
        if (audio.length < 12 || audio[0] != 'R' || audio[1] != 'I' || audio[2] != 'F' || audio[3] != 'F') {
            return audio;
        }
        int pos = 12;
        while (pos + 8 <= audio.length) {
            int size = (audio[pos + 4] & 0xff) | (audio[pos + 5] & 0xff) << 8
                    | (audio[pos + 6] & 0xff) << 16 | (audio[pos + 7] & 0xff) << 24;
            if (audio[pos] == 'd' && audio[pos + 1] == 'a' && audio[pos + 2] == 't' && audio[pos + 3] == 'a') {
                int start = pos + 8;
                int end = size < 0 ? audio.length : (int) Math.min(audio.length, (long) start + size);
                return Arrays.copyOfRange(audio, start, end);
            }
            if (size < 0) {
                break;
            }
            pos += 8 + size + (size & 1);
        }
        return new byte[0];
    }

    /** RMS level of 16-bit little-endian samples in dB below full scale; -100 for silence. */
    private static double decibels(byte[] pcm, int offset, int length) {
        int samples = length / 2;
        if (samples == 0) {
            return -100;
        }
        double sum = 0;
        for (int i = 0; i < samples; i++) {
            int s = (short) ((pcm[offset + 2 * i] & 0xff) | (pcm[offset + 2 * i + 1] << 8));
            sum += (double) s * s;
        }
        double rms = Math.sqrt(sum / samples);
        return rms < 1 ? -100 : 20 * Math.log10(rms / 32768);
    }

    private static byte[] wavHeader(int dataLength) {
        byte[] h = new byte[44];
        putAscii(h, 0, "RIFF");
        putInt(h, 4, 36 + dataLength);
        putAscii(h, 8, "WAVE");
        putAscii(h, 12, "fmt ");
        putInt(h, 16, 16);
        h[20] = 1;                      // PCM
        h[22] = 1;                      // mono
        putInt(h, 24, SAMPLE_RATE);
        putInt(h, 28, SAMPLE_RATE * 2); // byte rate
        h[32] = 2;                      // block align
        h[34] = 16;                     // bits per sample
        putAscii(h, 36, "data");
        putInt(h, 40, dataLength);
        return h;
    }

    private static void putAscii(byte[] b, int at, String s) {
        for (int i = 0; i < s.length(); i++) {
            b[at + i] = (byte) s.charAt(i);
        }
    }

    private static void putInt(byte[] b, int at, int v) {
        b[at] = (byte) v;
        b[at + 1] = (byte) (v >> 8);
        b[at + 2] = (byte) (v >> 16);
        b[at + 3] = (byte) (v >> 24);
    }

    /**
     * The result in the ISE XML form. Positions are in 10 ms frames, spread evenly over the words.
     * A "[word]" first line makes each following line one word; read_chapter texts are split into
     * sentences at . ! and ?; words are the text's space-separated tokens without outer punctuation.
     */
    static String resultXml(String text, String category, float score, int frames) {
        if (category == null || category.length() == 0) {
            category = "read_sentence";
        }
        List<String> sentences = new ArrayList<>();
        List<List<String>> words = new ArrayList<>();
        String body = text.trim();
        String paper = body;
        if (body.startsWith("[word]")) {
            List<String> list = new ArrayList<>();
            for (String line : body.substring(6).split("\\r?\\n")) {
                String w = strip(line.trim());
                if (w.length() > 0) {
                    list.add(w);
                }
            }
            paper = join(list);
            sentences.add(paper);
            words.add(list);
        } else {
            String[] parts = "read_chapter".equals(category) ? body.split("(?<=[.!?])\\s+") : new String[]{body};
            for (String part : parts) {
                List<String> list = new ArrayList<>();
                for (String token : part.trim().split("\\s+")) {
                    String w = strip(token);
                    if (w.length() > 0) {
                        list.add(w);
                    }
                }
                if (!list.isEmpty()) {
                    sentences.add(part.trim());
                    words.add(list);
                }
            }
        }
        int wordCount = 0;
        for (List<String> list : words) {
            wordCount += list.size();
        }
        String s = String.format(Locale.US, "%.6f", score);
        int per = wordCount == 0 ? frames : frames / wordCount;

        StringBuilder x = new StringBuilder();
        x.append("<?xml version=\"1.0\" ?>\n<xml_result>\n");
        // lan is always en, and this stub never reads the language parameter, whereas the iFlytek
        // SDK also evaluates Chinese and marks that in lan.
        x.append("  <").append(category).append(" lan=\"en\" type=\"study\" version=\"7,0,0,1024\">\n");
        x.append("    <rec_paper>\n");
        x.append("      <read_chapter accuracy_score=\"").append(s).append("\" beg_pos=\"0\" content=\"")
                .append(escape(paper)).append("\" end_pos=\"").append(frames)
                .append("\" except_info=\"0\" fluency_score=\"").append(s).append("\" integrity_score=\"").append(s)
                .append("\" is_rejected=\"false\" standard_score=\"").append(s).append("\" total_score=\"").append(s)
                .append("\" word_count=\"").append(wordCount).append("\">\n");
        int global = 0;
        for (int i = 0; i < sentences.size(); i++) {
            List<String> list = words.get(i);
            int beg = global * per;
            int end = (global + list.size()) * per;
            x.append("        <sentence beg_pos=\"").append(beg).append("\" content=\"").append(escape(sentences.get(i)))
                    .append("\" end_pos=\"").append(end).append("\" index=\"").append(i)
                    .append("\" time_len=\"").append(end - beg).append("\" total_score=\"").append(s)
                    .append("\" word_count=\"").append(list.size()).append("\">\n");
            for (int j = 0; j < list.size(); j++, global++) {
                int wb = global * per;
                int we = wb + per;
                String w = escape(list.get(j));
                x.append("          <word beg_pos=\"").append(wb).append("\" content=\"").append(w)
                        .append("\" dp_message=\"0\" end_pos=\"").append(we).append("\" global_index=\"").append(global)
                        .append("\" index=\"").append(j).append("\" time_len=\"").append(per)
                        .append("\" total_score=\"").append(s).append("\">\n");
                // Each word gets one syll whose content is the whole word, with no phones; the
                // iFlytek SDK splits English words into syllables and phones.
                x.append("            <syll beg_pos=\"").append(wb).append("\" content=\"").append(w)
                        .append("\" dp_message=\"0\" end_pos=\"").append(we)
                        .append("\" serr_msg=\"0\" syll_accent=\"0\" syll_score=\"")
                        .append(s).append("\"/>\n");
                x.append("          </word>\n");
            }
            x.append("        </sentence>\n");
        }
        x.append("      </read_chapter>\n    </rec_paper>\n  </").append(category).append(">\n</xml_result>\n");
        return x.toString();
    }

    /** The token without the punctuation around it ("Hello," gives "Hello", "don't" stays). */
    private static String strip(String token) {
        return token.replaceAll("^[^\\p{L}\\p{N}]+|[^\\p{L}\\p{N}]+$", "");
    }

    private static String join(List<String> words) {
        StringBuilder b = new StringBuilder();
        for (String w : words) {
            if (b.length() > 0) {
                b.append(' ');
            }
            b.append(w);
        }
        return b.toString();
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
                .replace("\n", "&#10;");
    }
}
