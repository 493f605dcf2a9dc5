// Stand-in for zzhoujay RichText (com.zzhoujay.richtext): whether loaded images are kept in memory.
package com.zzhoujay.richtext;

/**
 * none: every image is loaded again each time; all: loaded images are kept until RichText.recycle.
 */
public enum CacheType {
    none, all
}
