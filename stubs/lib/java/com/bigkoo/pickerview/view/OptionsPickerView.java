/*
 * Stand-in for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview.view), which no registry
 * here serves: only the members this app calls. A bottom dialog with the title, one list per level
 * (the second level follows the first's choice; items show their toString()), the chosen row in the
 * centre text colour, and a "确定" button that reports the chosen indices and closes.
 */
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private final String title;
    private final int dividerColor;
    private final int textColorCenter;
    private final int textSize;
    private List<T> options1 = new ArrayList<>();
    private List<List<T>> options2;
    private int selected1;
    private int selected2;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title,
                             int dividerColor, int textColorCenter, int textSize) {
        this.context = context;
        this.listener = listener;
        this.title = title;
        this.dividerColor = dividerColor;
        this.textColorCenter = textColorCenter;
        this.textSize = textSize;
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        options1 = options1Items;
        options2 = options2Items;
        selected1 = 0;
        selected2 = 0;
    }

    private List<T> level2() {
        if (options2 == null || selected1 >= options2.size() || options2.get(selected1) == null) {
            return new ArrayList<>();
        }
        return options2.get(selected1);
    }

    /**
     * Builds a new Dialog with tappable ListViews on each call; the library shows scrolling wheels
     * instead, where the centred item is the choice, and adds a cancel button that this stub
     * lacks.
     */
    public void show() {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setGravity(Gravity.CENTER);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button confirm = new Button(context);
        confirm.setText("确定");
        bar.addView(confirm);
        root.addView(bar);

        LinearLayout lists = new LinearLayout(context);
        int height = (int) (220 * context.getResources().getDisplayMetrics().density);
        root.addView(lists, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        final Level first = new Level(options1, true);
        final Level second = new Level(null, false);
        lists.addView(listView(first), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        if (options2 != null) {
            second.items = level2();
            lists.addView(listView(second), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        first.follower = second;

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    // The third index is always 0 here, as this stub has no third level; the
                    // library's setPicker also accepts a third list.
                    listener.onOptionsSelect(selected1, selected2, 0, v);
                }
            }
        });
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    private ListView listView(final Level level) {
        ListView listView = new ListView(context);
        listView.setDivider(new ColorDrawable(dividerColor));
        listView.setDividerHeight(1);
        listView.setAdapter(level);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (level.first) {
                    selected1 = position;
                    selected2 = 0;
                    level.follower.items = level2();
                    level.follower.notifyDataSetChanged();
                } else {
                    selected2 = position;
                }
                level.notifyDataSetChanged();
            }
        });
        return listView;
    }

    /** The rows of one level; the chosen one is drawn in the centre text colour. */
    private class Level extends BaseAdapter {
        List<T> items;
        final boolean first;
        Level follower;

        Level(List<T> items, boolean first) {
            this.items = items;
            this.first = first;
        }

        @Override
        public int getCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
            int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
            row.setPadding(pad, pad, pad, pad);
            row.setGravity(Gravity.CENTER);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            row.setText(String.valueOf(items.get(position)));
            boolean chosen = position == (first ? selected1 : selected2);
            row.setTextColor(chosen ? textColorCenter : Color.GRAY);
            return row;
        }
    }
}
