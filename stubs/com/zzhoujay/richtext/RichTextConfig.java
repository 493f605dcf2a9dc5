// Stand-in for zzhoujay RichText (com.zzhoujay.richtext): the settings of one rich text and the
// builder that RichText.from returns.
package com.zzhoujay.richtext;

import android.widget.TextView;

import com.zzhoujay.richtext.callback.ImageFixCallback;
import com.zzhoujay.richtext.callback.OnImageClickListener;

/**
 * What RichText.from(html)...into(textView) was told: the HTML, the tag it is bound to, the image
 * hooks and the default image size.
 */
public class RichTextConfig {
    final String source;
    Object tag;
    ImageFixCallback fix;
    OnImageClickListener imageClick;
    boolean showBorder;
    int width = ImageHolder.WRAP_CONTENT;
    int height = ImageHolder.WRAP_CONTENT;
    CacheType cacheType = CacheType.all;

    RichTextConfig(String source) {
        this.source = source;
    }

    /**
     * Sets the options one call at a time; into renders the text.
     */
    public static class RichTextConfigBuild {
        private final RichTextConfig config;

        RichTextConfigBuild(String source) {
            config = new RichTextConfig(source);
        }

        /** Ties the image loads to a tag (usually the Activity) so RichText.clear(tag) stops them. */
        public RichTextConfigBuild bind(Object tag) {
            config.tag = tag;
            return this;
        }

        public RichTextConfigBuild fix(ImageFixCallback fix) {
            config.fix = fix;
            return this;
        }

        public RichTextConfigBuild imageClick(OnImageClickListener listener) {
            config.imageClick = listener;
            return this;
        }

        /** Draws a thin frame around each image. */
        public RichTextConfigBuild showBorder(boolean showBorder) {
            config.showBorder = showBorder;
            return this;
        }

        /** The size each image starts with, in pixels or ImageHolder.MATCH_PARENT / WRAP_CONTENT. */
        public RichTextConfigBuild size(int width, int height) {
            config.width = width;
            config.height = height;
            return this;
        }

        public RichTextConfigBuild cache(CacheType cacheType) {
            config.cacheType = cacheType;
            return this;
        }

        public void into(TextView textView) {
            RichText.render(config, textView);
        }
    }
}
