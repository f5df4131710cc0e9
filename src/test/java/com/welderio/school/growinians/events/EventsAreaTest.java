package com.welderio.school.growinians.events;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.welderio.school.growinians.AppTest;
import com.welderio.school.growinians.R;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Helpers of the tests of events, holidays, timetables and feedback. */
public abstract class EventsAreaTest extends AppTest {

    /** Picks a date in the date dialog that the view opens (month from 0). */
    protected static void pickDate(Activity activity, int id, int year, int month, int day) {
        click(activity, id);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        runFor(10);
    }

    /** Taps the item of the choice sheet that the view opens (once its items have come). */
    protected static void choose(Activity activity, int id, String item) {
        Dialog before = ShadowDialog.getLatestDialog();
        waitUntil(() -> {
            click(activity, id);
            return ShadowDialog.getLatestDialog() != before;
        });
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.listDialog);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i).equals(item)) {
                list.performItemClick(null, i, i);
                runFor(10);
                return;
            }
        }
        throw new AssertionError("no item " + item);
    }

    /** Answers the open confirm dialog with its positive button. */
    protected static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((android.support.v7.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        runFor(10);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Row i of a list, laid out. */
    protected static View row(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The row of a table of the stand-in whose key has the value. */
    protected JsonObject stored(String table, String key, String value) {
        return server.find(table, key, value);
    }
}
