// Stand-in for Android-PickerView (com.bigkoo.pickerview.listener.OnOptionsSelectListener):
// result callback of the options picker.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Told the picked index of each column (0 for an empty or absent column) when the user confirms. */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
