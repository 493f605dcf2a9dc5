// Stand-in for Android-PickerView (com.bigkoo.pickerview.adapter.ArrayWheelAdapter): the items
// of a wheel, taken from a list.
package com.bigkoo.pickerview.adapter;

import java.util.List;

/** Items of a wheel, backed by the given list (not copied). */
public class ArrayWheelAdapter<T> {

    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items.size();
    }

    public Object getItem(int index) {
        if (index >= 0 && index < items.size()) {
            return items.get(index);
        }
        return "";
    }

    public int indexOf(Object o) {
        return items.indexOf(o);
    }
}
