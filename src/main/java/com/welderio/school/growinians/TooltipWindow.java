/*
 * Builds one popup around a single padded, white-on-black text view and reuses both for every
 * show. showToolTip swaps in the new text and drops the popup below the given anchor. Because
 * outside touches are allowed, a tap either on the text or outside it closes the popup.
 */
package com.welderio.school.growinians;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A small note shown below a view until it is tapped or dismissed.
 */
public class TooltipWindow {

    private final PopupWindow popup;
    private final TextView text;

    public TooltipWindow(Context context) {
        text = new TextView(context);
        // Padding values are in pixels, not density-independent units, so the spacing looks
        // smaller on denser screens.
        text.setPadding(24, 16, 24, 16);
        text.setTextColor(context.getResources().getColor(R.color.white));
        text.setBackgroundColor(context.getResources().getColor(R.color.black));
        popup = new PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setOutsideTouchable(true);
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissTooltip();
            }
        });
    }

    public boolean isTooltipShown() {
        return popup.isShowing();
    }

    public void showToolTip(View anchor, String message) {
        text.setText(message);
        popup.showAsDropDown(anchor);
    }

    public void dismissTooltip() {
        popup.dismiss();
    }
}
