package com.welderio.school.growinians.homework;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * The rows of a choice sheet: one text row (layout item_bottom) per item.
 */
public class BottomAdapter extends ArrayAdapter<String> {

    public BottomAdapter(Context context, int layout, String[] items) {
        super(context, layout, items);
    }
}
