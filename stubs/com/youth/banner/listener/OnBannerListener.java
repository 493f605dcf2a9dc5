// Stand-in for the Banner library (com.youth.banner.listener.OnBannerListener): banner click callback.
package com.youth.banner.listener;

/** Told which image of a {@link com.youth.banner.Banner} was clicked. */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
