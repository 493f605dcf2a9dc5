// Stand-in for Android-PickerView's WheelView (com.contrarywind.listener.OnItemSelectedListener):
// told which item a wheel stopped on.
package com.contrarywind.listener;

/** Told the index of the item a wheel has selected. */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
