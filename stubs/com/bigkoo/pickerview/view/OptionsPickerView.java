// Stand-in for Android-PickerView (com.bigkoo.pickerview.view.OptionsPickerView): a bottom dialog
// with up to three linked option columns.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog of up to three list columns. The second column lists {@code options2.get(i)} for the
 * item i picked in the first, the third {@code options3.get(i).get(j)}. "确定" reports the picked
 * indexes to the {@link OnOptionsSelectListener} and closes; "取消" just closes.
 */
public class OptionsPickerView<T> {

    private static final int TEXT_COLOR_OUT = 0xFFA8A8A8;

    private final Context context;
    private final OnOptionsSelectListener listener;
    private final int dividerColor;
    private final int textColorCenter;
    private final int contentTextSize;
    private final Dialog dialog;
    private final List<Column> columns = new ArrayList<>();

    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title,
                             int dividerColor, int textColorCenter, int contentTextSize) {
        this.context = context;
        this.listener = listener;
        this.dividerColor = dividerColor;
        this.textColorCenter = textColorCenter;
        this.contentTextSize = contentTextSize;

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = barText("取消");
        TextView titleView = barText(title);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(Color.BLACK);
        TextView confirm = barText("确定");
        bar.addView(cancel);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, dp(44), 1f));
        bar.addView(confirm);
        root.addView(bar);

        View line = new View(context);
        line.setBackgroundColor(dividerColor);
        root.addView(line, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));

        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < 3; i++) {
            // In this stub each column is a plain list where a tap picks an item, whereas the
            // library draws scrolling wheels that pick the item that stops at the centre.
            Column column = new Column(context, i);
            columns.add(column);
            row.addView(column, new LinearLayout.LayoutParams(0, dp(200), 1f));
        }
        root.addView(row);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onOptionsSelect(columns.get(0).selected, columns.get(1).selected,
                            columns.get(2).selected, v);
                }
                dialog.dismiss();
            }
        });

        // In this stub the picker always shows in a Dialog; by default the library adds its picker
        // to the activity's decor view and uses a dialog only in dialog mode.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
    }

    /** Sets the columns; a null list hides its column. Selection restarts at the first items. */
    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        columns.get(1).setVisibility(options2 == null ? View.GONE : View.VISIBLE);
        columns.get(2).setVisibility(options3 == null ? View.GONE : View.VISIBLE);
        columns.get(0).setItems(options1, 0);
    }

    public void show() {
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** Refills the columns after {@code index}, following the picks made before it. */
    private void relink(int index) {
        int sel1 = columns.get(0).selected;
        if (index == 0) {
            List<T> items = options2 != null && sel1 < options2.size() ? options2.get(sel1) : null;
            columns.get(1).setItems(items, 0);
        } else if (index == 1) {
            int sel2 = columns.get(1).selected;
            List<T> items = null;
            if (options3 != null && sel1 < options3.size() && options3.get(sel1) != null
                    && sel2 < options3.get(sel1).size()) {
                items = options3.get(sel1).get(sel2);
            }
            columns.get(2).setItems(items, 0);
        }
    }

    private TextView barText(String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setTextColor(0xFF057DFF);
        view.setPadding(dp(16), 0, dp(16), 0);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setMinHeight(dp(44));
        return view;
    }

    private int dp(int value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }

    private static String label(Object item) {
        if (item instanceof IPickerViewData) {
            return ((IPickerViewData) item).getPickerViewText();
        }
        return String.valueOf(item);
    }

    /** One column: a list whose tapped item becomes the selected one. */
    private class Column extends ListView {
        private final int index;
        private final List<String> labels = new ArrayList<>();
        int selected;

        private final BaseAdapter adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return labels.size();
            }

            @Override
            public Object getItem(int position) {
                return labels.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = convertView instanceof TextView ? (TextView) convertView
                        : new TextView(parent.getContext());
                view.setGravity(Gravity.CENTER);
                view.setPadding(0, dp(8), 0, dp(8));
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, contentTextSize);
                view.setText(labels.get(position));
                view.setTextColor(position == selected ? textColorCenter : TEXT_COLOR_OUT);
                return view;
            }
        };

        Column(Context context, int index) {
            super(context);
            this.index = index;
            setDivider(new ColorDrawable(dividerColor));
            setDividerHeight(1);
            setAdapter(adapter);
            setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    select(position);
                }
            });
        }

        void setItems(List<T> items, int position) {
            labels.clear();
            if (items != null) {
                for (T item : items) {
                    labels.add(label(item));
                }
            }
            select(position);
        }

        void select(int position) {
            selected = position;
            adapter.notifyDataSetChanged();
            if (position < labels.size()) {
                setSelection(position);
            }
            relink(index);
        }
    }
}
