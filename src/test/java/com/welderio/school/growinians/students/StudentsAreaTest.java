/*
 * Shared helpers for the students area tests, run on a 360x640dp screen so long lists leave rows
 * off screen. pick() answers the latest choice sheet. row(), text() and rows() read a
 * RecyclerView's laid-out rows. tap() sends a touch down and up at a row's centre and then runs
 * the main looper, so click handlers have finished when it returns.
 */
package com.welderio.school.growinians.students;

import android.app.Dialog;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.welderio.school.growinians.AppTest;
import com.welderio.school.growinians.R;

import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Helpers of the students area's tests, on a phone-sized screen: choice sheets and list rows. */
@Config(qualifiers = "w360dp-h640dp")
abstract class StudentsAreaTest extends AppTest {

    /** Picks the item with the text in the open choice sheet. */
    static void pick(String item) {
        // Only the latest dialog is searched, so the sheet must be the last dialog the screen
        // opened.
        Dialog sheet = ShadowDialog.getLatestDialog();
        ListView list = sheet.findViewById(R.id.listDialog);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Matches items with equals, so the adapter's items must be Strings that are equal to
            // the text given.
            if (item.equals(list.getAdapter().getItem(i))) {
                list.performItemClick(null, i, i);
                // Runs the main looper so the screen's reaction to the choice has finished before
                // the test goes on.
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError(item + " is not offered");
    }

    /** The row views of a list, once laid out. */
    static View row(RecyclerView list, int position) {
        // A position that is not laid out yet has no view holder, so the loop moves the clock on
        // 20ms at a time until one appears.
        waitUntil(() -> {
            runFor(20);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static int rows(RecyclerView list) {
        // Gives 0 before the screen has set an adapter, so waits on a count don't throw.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Taps a row as a finger would. */
    static void tap(RecyclerView list, int position) {
        View row = row(list, position);
        // Aims at the row's centre in the list's own coordinates. The down and up events are 10ms
        // apart, so the list reads them as a tap.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }
}
