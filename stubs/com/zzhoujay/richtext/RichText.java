// Stand-in for zzhoujay RichText (com.zzhoujay.richtext): renders HTML into a TextView with
// Html.fromHtml, loading its images in the background and making them clickable.
package com.zzhoujay.richtext;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.LruCache;
import android.view.View;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * RichText.from(html).[options].into(textView). Images start at the size the options and the
 * ImageFixCallback give, and are resized to their loaded size (at most the TextView's width).
 */
public class RichText {

    private static final ExecutorService LOADER = Executors.newFixedThreadPool(3);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final LruCache<String, Bitmap> CACHE =
            new LruCache<String, Bitmap>((int) Math.min(Runtime.getRuntime().maxMemory() / 8, Integer.MAX_VALUE)) {
                @Override
                protected int sizeOf(String key, Bitmap value) {
                    return value.getByteCount();
                }
            };
    /** The latest render of each TextView, so a late image of an older text is dropped. */
    private static final Map<TextView, Object> RENDERS = new WeakHashMap<>();
    /** The pending image loads of each bound tag. */
    private static final Map<Object, List<Future<?>>> LOADS = new WeakHashMap<>();

    public static RichTextConfig.RichTextConfigBuild from(String source) {
        return new RichTextConfig.RichTextConfigBuild(source);
    }

    /** Stops the image loads of the texts bound to this tag. */
    public static void clear(Object tag) {
        List<Future<?>> loads;
        synchronized (LOADS) {
            loads = LOADS.remove(tag);
        }
        if (loads != null) {
            for (Future<?> load : loads) {
                load.cancel(true);
            }
        }
    }

    /** Drops the cached images. */
    public static void recycle() {
        CACHE.evictAll();
    }

    static void render(final RichTextConfig config, final TextView textView) {
        final Object render = new Object();
        RENDERS.put(textView, render);
        final List<String> urls = new ArrayList<>();
        final List<ImageDrawable> images = new ArrayList<>();
        Spanned spanned = Html.fromHtml(config.source == null ? "" : config.source, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                ImageHolder holder = new ImageHolder(source, urls.size(), config.width, config.height);
                urls.add(source);
                if (config.fix != null) {
                    config.fix.onInit(holder);
                }
                ImageDrawable drawable = new ImageDrawable(holder, config.showBorder);
                drawable.setBounds(0, 0, fixed(holder.getWidth()), fixed(holder.getHeight()));
                images.add(drawable);
                return drawable;
            }
        }, null);

        if (config.imageClick != null && !images.isEmpty()) {
            SpannableStringBuilder text = new SpannableStringBuilder(spanned);
            for (ImageSpan span : text.getSpans(0, text.length(), ImageSpan.class)) {
                final int position = ((ImageDrawable) span.getDrawable()).holder.getPosition();
                text.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        config.imageClick.imageClicked(urls, position);
                    }
                }, text.getSpanStart(span), text.getSpanEnd(span), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            spanned = text;
        }
        textView.setText(spanned);

        for (ImageDrawable image : images) {
            load(image, config, textView, render);
        }
    }

    private static int fixed(int size) {
        return size == ImageHolder.MATCH_PARENT || size == ImageHolder.WRAP_CONTENT ? 0 : size;
    }

    private static void load(final ImageDrawable image, final RichTextConfig config, final TextView textView,
                             final Object render) {
        final String source = image.holder.getSource();
        Bitmap cached = config.cacheType == CacheType.all ? CACHE.get(source) : null;
        if (cached != null) {
            show(image, cached, config, textView, render);
            return;
        }
        Future<?> future = LOADER.submit(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                Exception error = null;
                try {
                    bitmap = decode(source);
                } catch (Exception e) {
                    error = e;
                }
                final Bitmap loaded = bitmap;
                final Exception failure = error;
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (loaded != null) {
                            if (config.cacheType == CacheType.all) {
                                CACHE.put(source, loaded);
                            }
                            show(image, loaded, config, textView, render);
                        } else if (config.fix != null && RENDERS.get(textView) == render) {
                            config.fix.onFailure(image.holder, failure);
                        }
                    }
                });
            }
        });
        if (config.tag != null) {
            synchronized (LOADS) {
                List<Future<?>> loads = LOADS.get(config.tag);
                if (loads == null) {
                    loads = new ArrayList<>();
                    LOADS.put(config.tag, loads);
                }
                loads.add(future);
            }
        }
    }

    private static Bitmap decode(String source) throws IOException {
        Bitmap bitmap;
        if (source.startsWith("http://") || source.startsWith("https://")) {
            InputStream in = new URL(source).openStream();
            try {
                bitmap = BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } else {
            bitmap = BitmapFactory.decodeFile(source.startsWith("file://") ? source.substring(7) : source);
        }
        if (bitmap == null) {
            throw new IOException("cannot load image " + source);
        }
        return bitmap;
    }

    /** Sizes the image from the holder, fitted into the TextView's width, and lays the text out again. */
    private static void show(ImageDrawable image, Bitmap bitmap, RichTextConfig config, TextView textView,
                             Object render) {
        if (RENDERS.get(textView) != render) {
            return;
        }
        ImageHolder holder = image.holder;
        int bw = bitmap.getWidth();
        int bh = bitmap.getHeight();
        if (config.fix != null) {
            config.fix.onImageReady(holder, bw, bh);
        }
        int maxWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        if (maxWidth <= 0) {
            maxWidth = textView.getResources().getDisplayMetrics().widthPixels;
        }
        int w = holder.getWidth();
        int h = holder.getHeight();
        if (w == ImageHolder.MATCH_PARENT) {
            w = maxWidth;
        } else if (w == ImageHolder.WRAP_CONTENT) {
            w = bw;
        }
        if (h == ImageHolder.MATCH_PARENT || h == ImageHolder.WRAP_CONTENT) {
            h = (int) ((long) bh * w / Math.max(bw, 1));
        }
        if (w > maxWidth) {
            h = (int) ((long) h * maxWidth / w);
            w = maxWidth;
        }
        image.bitmap = bitmap;
        image.setBounds(0, 0, w, h);
        textView.setText(textView.getText());
    }

    /** The drawable of one image span: empty until its bitmap has loaded. */
    static class ImageDrawable extends Drawable {
        final ImageHolder holder;
        private final boolean border;
        private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        Bitmap bitmap;

        ImageDrawable(ImageHolder holder, boolean border) {
            this.holder = holder;
            this.border = border;
        }

        @Override
        public void draw(Canvas canvas) {
            if (bitmap != null && !bitmap.isRecycled()) {
                canvas.drawBitmap(bitmap, null, getBounds(), paint);
            }
            if (border) {
                Paint frame = new Paint();
                frame.setStyle(Paint.Style.STROKE);
                frame.setColor(0xff888888);
                canvas.drawRect(getBounds(), frame);
            }
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
