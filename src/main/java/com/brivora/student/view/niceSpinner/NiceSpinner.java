package com.brivora.student.view.niceSpinner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

import com.brivora.student.view.newSpinner.MaterialSpinner;

import java.util.List;

/**
 * MaterialSpinner under the names its callers use: attachDataSource shows the first entry, and a
 * pick tells the AdapterView.OnItemSelectedListener (the drop-down's list is the parent).
 */
public class NiceSpinner extends MaterialSpinner {

    private AdapterView.OnItemSelectedListener listener;

    public NiceSpinner(Context context) {
        super(context);
    }

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Replaces the entries (copied) and shows the first. */
    public void attachDataSource(List<String> dataSource) {
        setItems(dataSource);
    }

    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onItemPicked(AdapterView<?> parent, View view, int position, long id) {
        if (listener != null) {
            listener.onItemSelected(parent, view, position, id);
        }
    }
}
