package com.brivora.student.util.speechevaluator;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Records the microphone with AudioRecord (16 kHz, mono, 16-bit PCM) for the evaluator. A take
 * goes raw into a .pcm file beside the output; convertWaveFile then writes the output file as WAV.
 * Files live in external storage yxg/. Use: startRecord, recordData, ... stopRecord,
 * convertWaveFile, then getAudioData(getOutFileName()).
 */
public class AudioRecordUtil {

    private static final int SAMPLE_RATE = 16000;
    private static final int CHANNEL = AudioFormat.CHANNEL_IN_MONO;
    private static final int ENCODING = AudioFormat.ENCODING_PCM_16BIT;
    private static final String PCM_NAME = "record.pcm";
    private static final int BYTES_PER_MS = SAMPLE_RATE * 2 / 1000;

    private static AudioRecordUtil instance;

    private final File dir = new File(Environment.getExternalStorageDirectory(), "yxg");
    private String outFileName = "record.wav";
    private AudioRecord audioRecord;
    private int bufferSize;
    private volatile boolean isRecording;
    private Thread recordThread;

    public static synchronized AudioRecordUtil getInstance() {
        if (instance == null) {
            instance = new AudioRecordUtil();
        }
        return instance;
    }

    /**
     * Opens the microphone and starts capturing; recordData then writes what it captures.
     * Without the RECORD_AUDIO permission the recorder does not initialise and nothing starts.
     */
    public void startRecord() {
        if (isRecording) {
            return;
        }
        bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL, ENCODING);
        if (bufferSize <= 0) {
            bufferSize = SAMPLE_RATE * 2 / 10;
        }
        if (audioRecord == null) {
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, CHANNEL, ENCODING, bufferSize);
        }
        if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            audioRecord.release();
            audioRecord = null;
            return;
        }
        audioRecord.startRecording();
        isRecording = true;
    }

    /**
     * Writes the capture to the .pcm file on a worker thread until stopRecord.
     */
    public void recordData() {
        if (!isRecording) {
            return;
        }
        recordThread = new Thread(new Runnable() {
            @Override
            public void run() {
                writePcm();
            }
        });
        recordThread.start();
    }

    private void writePcm() {
        dir.mkdirs();
        byte[] buffer = new byte[bufferSize];
        long start = System.currentTimeMillis();
        long written = 0;
        try (OutputStream out = new FileOutputStream(new File(dir, PCM_NAME))) {
            while (isRecording) {
                // A microphone read blocks until the audio is there. A source that answers at
                // once (an emulated one) is held to the real rate of 32000 bytes a second.
                if (written > (System.currentTimeMillis() - start) * BYTES_PER_MS) {
                    Thread.sleep(10);
                    continue;
                }
                int n = audioRecord.read(buffer, 0, buffer.length);
                if (n > 0) {
                    out.write(buffer, 0, n);
                    written += n;
                } else if (n < 0) {
                    break;
                }
            }
        } catch (IOException | InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops capturing and waits for the writer, so the .pcm file is complete afterwards.
     */
    public void stopRecord() {
        if (!isRecording) {
            return;
        }
        isRecording = false;
        if (recordThread != null) {
            try {
                recordThread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            recordThread = null;
        }
        audioRecord.stop();
    }

    public boolean isRecording() {
        return isRecording;
    }

    public void release() {
        stopRecord();
        if (audioRecord != null) {
            audioRecord.release();
            audioRecord = null;
        }
    }

    /**
     * A bare name such as "1690000000000.wav", placed in the recording folder.
     */
    public void setOutFileName(String outFileName) {
        this.outFileName = outFileName;
    }

    /**
     * The full path of the WAV output.
     */
    public String getOutFileName() {
        return new File(dir, outFileName).getAbsolutePath();
    }

    /**
     * Writes the output file: a 44-byte WAV header and then the last take's PCM.
     */
    public void convertWaveFile() {
        File pcm = new File(dir, PCM_NAME);
        long dataLen = pcm.length();
        dir.mkdirs();
        try (InputStream in = new FileInputStream(pcm);
             OutputStream out = new FileOutputStream(getOutFileName())) {
            out.write(wavHeader(dataLen));
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The bytes of a file, e.g. the WAV of a take; empty when it cannot be read.
     */
    public static byte[] getAudioData(String path) {
        File file = new File(path);
        byte[] data = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int off = 0;
            int n;
            while (off < data.length && (n = in.read(data, off, data.length - off)) != -1) {
                off += n;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return new byte[0];
        }
        return data;
    }

    private static byte[] wavHeader(long dataLen) {
        int channels = 1;
        int bits = 16;
        long byteRate = SAMPLE_RATE * channels * bits / 8;
        long riffLen = dataLen + 36;
        byte[] h = new byte[44];
        h[0] = 'R'; h[1] = 'I'; h[2] = 'F'; h[3] = 'F';
        putInt(h, 4, riffLen);
        h[8] = 'W'; h[9] = 'A'; h[10] = 'V'; h[11] = 'E';
        h[12] = 'f'; h[13] = 'm'; h[14] = 't'; h[15] = ' ';
        putInt(h, 16, 16);                 // fmt chunk size
        h[20] = 1; h[21] = 0;              // PCM
        h[22] = (byte) channels; h[23] = 0;
        putInt(h, 24, SAMPLE_RATE);
        putInt(h, 28, byteRate);
        h[32] = (byte) (channels * bits / 8); h[33] = 0;   // block align
        h[34] = (byte) bits; h[35] = 0;
        h[36] = 'd'; h[37] = 'a'; h[38] = 't'; h[39] = 'a';
        putInt(h, 40, dataLen);
        return h;
    }

    private static void putInt(byte[] b, int off, long v) {
        b[off] = (byte) (v & 0xff);
        b[off + 1] = (byte) ((v >> 8) & 0xff);
        b[off + 2] = (byte) ((v >> 16) & 0xff);
        b[off + 3] = (byte) ((v >> 24) & 0xff);
    }
}
