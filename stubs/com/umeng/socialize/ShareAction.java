// Stand-in for the Umeng share SDK (com.umeng.socialize): hands a share to the target app with an
// ACTION_SEND Intent, as Android would, and tells the listener.
package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;

/**
 * new ShareAction(activity).withMedia(media).setPlatform(platform).setCallback(listener).share()
 * sends the media's title, description and link as text to the platform's app, or through the
 * system chooser when no platform is set.
 */
public class ShareAction {
    private final Activity activity;
    private BaseMediaObject media;
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        this.media = media;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        if (callback != null) {
            callback.onStart(platform);
        }
        StringBuilder text = new StringBuilder();
        String title = media == null ? null : media.getTitle();
        for (String part : new String[]{title, media == null ? null : media.getDescription(),
                media == null ? null : media.toUrl()}) {
            if (part != null && part.length() > 0) {
                if (text.length() > 0) {
                    text.append('\n');
                }
                text.append(part);
            }
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        if (title != null) {
            send.putExtra(Intent.EXTRA_SUBJECT, title);
        }
        send.putExtra(Intent.EXTRA_TEXT, text.toString());
        Intent target;
        if (platform != null) {
            send.setPackage(platform.getPackageName());
            target = send;
        } else {
            target = Intent.createChooser(send, null);
        }
        if (send.resolveActivity(activity.getPackageManager()) == null) {
            if (callback != null) {
                callback.onError(platform, new ActivityNotFoundException("no app takes " + send));
            }
            return;
        }
        activity.startActivity(target);
        if (callback != null) {
            callback.onResult(platform);
        }
    }
}
