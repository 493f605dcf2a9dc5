/*
 * Streams a URL's body into a local file and reports progress to a listener. downloadFile starts
 * an Rx chain in which the GET and the file write run on an io thread, and the path or error is
 * delivered on the main thread. write posts progress percentages through a shared main-thread
 * Handler. onStart runs synchronously on the caller's thread before the request is made.
 */
package com.brivora.student.util;

import android.os.Handler;
import android.os.Looper;

import com.brivora.student.api.Api;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;

/**
 * Downloads a URL to a file through ApiService.downloadFile (a streamed GET). The file is written
 * on an io thread; every listener call comes on the main thread.
 */
public class DownLoadUtils {

    /**
     * write runs on the io thread and uses this Handler to hand its progress calls to the main
     * thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Writes the body of url to file, creating its folder. onFinish gets the file's path.
     */
    public void downloadFile(String url, final File file, final DownloadListener listener) {
        // Runs on the calling thread, before the request is even built.
        listener.onStart();
        Api.createApiService().downloadFile(url)
                .subscribeOn(Schedulers.io())
                .map(new Function<ResponseBody, String>() {
                    @Override
                    public String apply(ResponseBody body) throws Exception {
                        // Runs on the io thread. An exception thrown while writing ends the chain
                        // and reaches onFailure as its toString().
                        return write(body, file, listener);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String path) {
                        listener.onFinish(path);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        listener.onFailure(throwable.toString());
                    }
                });
    }

    private String write(ResponseBody body, File file, final DownloadListener listener) throws Exception {
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        long total = body.contentLength();
        long done = 0;
        // Starts at -1 so that the first computed percent, even 0, is always posted.
        int lastPercent = -1;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                done += n;
                // An unknown length (-1) or 0 skips progress entirely, which also avoids a
                // division by zero.
                if (total > 0) {
                    // Integer percent of the bytes written: with total 20000 and 8192 done this is
                    // 40. Only a change from the last posted value is posted.
                    final int percent = (int) (done * 100 / total);
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onProgress(percent);
                            }
                        });
                    }
                }
            }
        } finally {
            // Try-with-resources closes the streams, and the body itself is closed here as well,
            // even when writing fails.
            body.close();
        }
        return file.getAbsolutePath();
    }

    public interface DownloadListener {
        void onStart();

        /**
         * Percent done, 0 to 100; only called when the server gives the length.
         */
        void onProgress(int percent);

        void onFinish(String localPath);

        void onFailure(String erroInfo);
    }
}
