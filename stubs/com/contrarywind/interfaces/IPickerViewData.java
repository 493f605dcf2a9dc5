// Stand-in for Android-PickerView (com.contrarywind.interfaces.IPickerViewData): an item that
// gives its own label to the picker.
package com.contrarywind.interfaces;

/** Implemented by picker items whose label is not their toString(). */
public interface IPickerViewData {
    String getPickerViewText();
}
