/*
 * Checks a server for a newer app build and installs it. checkVersion fetches the version envelope
 * with OkHttp on a background thread and parses its result into a VersionBean. Back on the main
 * thread, it compares versionCode with the installed one, then shows an update dialog or calls
 * noVersion. The dialog's button only calls listener.downFile. downLoadFile is the separate step
 * that downloads the apk through DownLoadUtils behind a progress dialog and then starts the
 * installer.
 */
package com.brivora.student.util;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;

import com.circle.common.util.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.brivora.student.api.Api;
import com.brivora.student.model.VersionBean;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The "check for updates" of the profile page. The server tells the newest version at
 * {@link #VERSION_PATH} (the app's envelope, its result a VersionBean); when its versionCode is
 * above the installed one, a dialog offers the update. The apk comes from {@link #APK_PATH},
 * goes to external storage yxg/update.apk and is handed to the package installer.
 */
public class VersionUtils {

    /** Paths under the API base URL (system property Api.BASE_URL_PROPERTY). */
    private static final String VERSION_PATH = "version";
    /**
     * Fetched by downLoadFile, under the same base URL as VERSION_PATH.
     */
    private static final String APK_PATH = "version/apk";

    private final FragmentActivity activity;
    /**
     * Carries OkHttp callback results, which arrive off the main thread, to the UI.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private VersionUtils(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns a fresh instance on each call, bound to the given activity; instances share no
     * state.
     */
    public static VersionUtils getInstance(FragmentActivity activity) {
        return new VersionUtils(activity);
    }

    /**
     * Asks the server for the newest version. A newer one opens a dialog whose 立即更新 button calls
     * listener.downFile(); otherwise listener.noVersion() is called. Both on the main thread.
     */
    public void checkVersion(final VersionListener listener) {
        Request request = new Request.Builder().url(baseUrl() + VERSION_PATH).build();
        // Builds a new OkHttpClient for each check. enqueue runs the call and its callback on
        // OkHttp's threads.
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure only shows a toast; neither listener method is called.
                showOnMain("检查更新失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read into a string and the response closed before parsing. The
                // status code is still available afterwards for isSuccessful.
                String json = response.body() == null ? "" : response.body().string();
                response.close();
                final VersionBean bean = parse(json);
                // An HTTP error, unparseable JSON, or a missing or null result all end in the same
                // toast.
                if (!response.isSuccessful() || bean == null) {
                    showOnMain("检查更新失败");
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // If the package lookup fails, the installed code counts as 0, so any
                        // positive server code offers the update.
                        if (bean.versionCode > installedVersionCode()) {
                            showUpdateDialog(bean, listener);
                        } else {
                            listener.noVersion();
                        }
                    }
                });
            }
        });
    }

    /**
     * Downloads the apk with a progress dialog, then starts the installer.
     */
    public void downLoadFile() {
        final ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setTitle("正在下载");
        // Percentages from DownLoadUtils map straight onto this 0 to 100 bar. Without a content
        // length, the bar stays at 0.
        progressDialog.setMax(100);
        // Not cancelable, so the user waits until finish or failure dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Placed on external storage, which needs the storage permission. Any existing file at
        // this path is overwritten.
        File apk = new File(Environment.getExternalStorageDirectory(), "yxg/update.apk");
        new DownLoadUtils().downloadFile(baseUrl() + APK_PATH, apk, new DownLoadUtils.DownloadListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(int percent) {
                progressDialog.setProgress(percent);
            }

            @Override
            public void onFinish(String localPath) {
                progressDialog.dismiss();
                install(new File(localPath));
            }

            @Override
            public void onFailure(String erroInfo) {
                progressDialog.dismiss();
                ToastUtil.show("下载失败");
            }
        });
    }

    private void showUpdateDialog(VersionBean bean, final VersionListener listener) {
        // The dialog is posted after a network round trip, so this skips both the dialog and any
        // listener call when the activity is already finishing.
        if (activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + (bean.versionName == null ? "" : bean.versionName))
                .setMessage(bean.modifyContent == null ? "" : bean.modifyContent)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        listener.downFile();
                    }
                })
                .setNegativeButton("以后再说", null)
                .show();
    }

    /**
     * From Android 7 the file goes out through the support FileProvider (authority
     * packageName + ".fileprovider", paths res/xml/util_file_paths.xml).
     */
    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        // From API 24 a file URI can't be handed to another app, so a FileProvider content URI
        // with a read grant is used. Older versions take the file URI directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // Lets the installer start in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    private int installedVersionCode() {
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    private static VersionBean parse(String json) {
        try {
            JsonObject envelope = new Gson().fromJson(json, JsonObject.class);
            // Only the result member is turned into a VersionBean; everything else in the envelope
            // is ignored.
            if (envelope == null || !envelope.has("result") || envelope.get("result").isJsonNull()) {
                return null;
            }
            return new Gson().fromJson(envelope.get("result"), VersionBean.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private void showOnMain(final String msg) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ToastUtil.show(msg);
            }
        });
    }

    private static String baseUrl() {
        String base = System.getProperty(Api.BASE_URL_PROPERTY, "");
        // Ensures exactly one slash before the path: a base ending in "/api" gives "/api/version".
        return base.endsWith("/") ? base : base + "/";
    }

    public interface VersionListener {
        void downFile();

        void noVersion();
    }
}
