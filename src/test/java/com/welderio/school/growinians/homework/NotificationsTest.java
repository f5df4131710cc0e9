/*
 * Robolectric tests of the notification screens. Each test seeds message rows into the fake
 * server's tables, logs in as an admin, a parent or a superadmin, and opens the activity under
 * test. It then polls until the views settle and checks their text and visibility. Helpers build
 * dates relative to today, add messages, open the list with a given "from" extra and flatten its
 * rows into one string that can be compared. Messages seeded before a list is opened are what that
 * list loads, so seeding comes first in each test.
 */
package com.welderio.school.growinians.homework;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.welderio.school.growinians.AppController;
import com.welderio.school.growinians.AppTest;
import com.welderio.school.growinians.R;
import com.welderio.school.growinians.WelderioDashboard;
import com.welderio.school.growinians.notifications.NotificationActivity;
import com.welderio.school.growinians.notifications.SendNotificationActivity;
import com.welderio.school.growinians.notifications.Smsrenewal;
import com.welderio.school.growinians.superadmin.SuperAdminNotificationActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class NotificationsTest extends AppTest {

    /**
     * Returns today moved by offset days as yyyy-MM-dd; for example, -1 gives yesterday. Locale.US
     * keeps the digits plain whatever the default locale, so the result can be compared with the
     * dates the rows print.
     */
    static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, offset);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getTime());
    }

    /**
     * Appends a message for school 1 to the named server table. The tests pass an empty section
     * for messages that belong to no section.
     */
    void message(String table, String text, String date, String section) {
        JsonObject m = new JsonObject();
        m.addProperty("SchoolID", "1");
        m.addProperty("Message", text);
        m.addProperty("Date", date);
        m.addProperty("SectionID", section);
        server.table(table).add(m);
    }

    /**
     * Opens the list with the given from extra. It waits until the list has either shown its
     * no-data layout or bound at least one row, so callers can read it without racing the load.
     */
    static NotificationActivity list(String from) {
        NotificationActivity a = open(NotificationActivity.class, new Intent().putExtra("from", from));
        RecyclerView rows = a.findViewById(R.id.homeWork_recycler_view);
        waitUntil(() -> a.findViewById(R.id.layoutnodatafound).getVisibility() == View.VISIBLE || rows.getChildCount() > 0);
        return a;
    }

    /**
     * Joins each attached row as "message @ date; ". It returns an empty string when the list is
     * hidden or has no children, and only attached children are read.
     */
    static String rows(NotificationActivity a) {
        RecyclerView rows = a.findViewById(R.id.homeWork_recycler_view);
        StringBuilder s = new StringBuilder();
        for (int i = 0; rows.getVisibility() == View.VISIBLE && i < rows.getChildCount(); i++) {
            s.append(((TextView) rows.getChildAt(i).findViewById(R.id.txtNotificationMessage)).getText()).append(" @ ")
                    .append(((TextView) rows.getChildAt(i).findViewById(R.id.txtNotificationDate)).getText()).append("; ");
        }
        return s.toString();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void aSentNotificationAppearsInThatDaysList() {
        login("admin1", "admin123");
        NotificationActivity admin = list("notifications");
        // Today's admin list starts empty, which the later wait for exactly two rows relies on.
        assertEquals(View.VISIBLE, admin.findViewById(R.id.layoutnodatafound).getVisibility());
        click(admin, R.id.btnAddNotification);
        // The add button starts the send screen, which is opened here from the intent the admin
        // screen started.
        SendNotificationActivity send = open(SendNotificationActivity.class, nextStarted(admin));
        // Template choices load after the screen opens, so the test waits until the template field
        // offers them before picking one.
        waitUntil(() -> HomeworkTest.offered(send, R.id.txtTemplate));
        HomeworkTest.pick(send, R.id.txtTemplate, "Dear Parents, please note the holiday for");
        // Appends " Monday" to whatever the template put in the message box, so the sent text is
        // the template followed by Monday.
        type(send, R.id.editmessage, text(send.getWindow().getDecorView(), R.id.editmessage) + " Monday");
        click(send, R.id.btnSend);
        waitUntil(send::isFinishing);
        assertEquals("Sent Successfully", ShadowToast.getTextOfLatestToast());

        // This message goes straight to the server for section 12. It gives the admin two rows,
        // while the parent below should see only the all-parents one.
        message("messages", "Class 1 - B: sports day kit", day(0), "12");
        RecyclerView all = list("notifications").findViewById(R.id.homeWork_recycler_view);
        waitUntil(() -> all.getChildCount() == 2);
        // a parent gets what went to all parents and to the child's section (1 - A)
        login("900000000001", "parent123");
        assertEquals("Dear Parents, please note the holiday for Monday @ " + day(0) + "; ", rows(list("notifications")));
    }

    @Test
    public void theVoiceListShowsTheDaysVoiceMessagesOnly() {
        // Two voice messages, one of them 40 days old, plus a text message. Only today's voice
        // message should appear, so the Voice list filters by both table and day.
        message("voiceMessages", "Sports day announcement", day(0), "");
        message("voiceMessages", "Older announcement", day(-40), "");
        message("messages", "A text message", day(0), "");
        login("900000000001", "parent123");
        NotificationActivity a = list("Voice");
        // Voice mode renames the header and hides the add button.
        assertEquals("Voice Calls", text(a.getWindow().getDecorView(), R.id.txtHeaderType));
        assertEquals(View.GONE, a.findViewById(R.id.btnAddNotification).getVisibility());
        assertEquals("Sports day announcement @ " + day(0) + "; ", rows(a));

        // the next month, browsed with the arrow, and its first day picked
        Calendar next = Calendar.getInstance();
        // Setting day 1 before adding a month makes "first" the first day of next month, whatever
        // today's date is.
        next.set(Calendar.DAY_OF_MONTH, 1);
        next.add(Calendar.MONTH, 1);
        String first = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(next.getTime());
        message("voiceMessages", "Next month's message", first, "");
        // The right arrow moves the header to next month in MMM-yyyy form, and the date strip
        // holds one item per day of that month.
        click(a, R.id.imgArrowRight);
        assertEquals(new SimpleDateFormat("MMM-yyyy", Locale.US).format(next.getTime()), text(a.getWindow().getDecorView(), R.id.txtDemoTitle));
        assertEquals(next.getActualMaximum(Calendar.DAY_OF_MONTH), ((RecyclerView) a.findViewById(R.id.listDates)).getAdapter().getItemCount());
        // Tapping the first day reloads the list for that date, and the result is polled because
        // it arrives later.
        HomeworkTest.tapDay(a, 0);
        waitUntil(() -> rows(a).equals("Next month's message @ " + first + "; "));
    }

    @Test
    public void theSmsReportShowsEachBranchAndTheSums() {
        // Two messages today and one yesterday, so the sent-today column should count 2.
        message("messages", "One", day(0), "");
        message("messages", "Two", day(0), "");
        message("messages", "Three", day(-1), "");
        login("superadmin", "super123");
        SuperAdminNotificationActivity all = open(SuperAdminNotificationActivity.class, new Intent().putExtra("from", "All"));
        RecyclerView rows = all.findViewById(R.id.listSMSReport);
        waitUntil(() -> rows.getChildCount() == 2);
        // Each row reads branch, total, available and sent today. Here 10000 total minus the 3
        // seeded messages leaves 9997 available, and only 2 of them fall today.
        assertEquals("Growinians High School 10000 9997 2", report(rows.getChildAt(0)));
        assertEquals("Growinians Junior College Unlimited 1000000 0", report(rows.getChildAt(1)));
        // The total row sums the branches: 10000 + 1000000 = 1010000 total and 9997 + 1000000 =
        // 1009997 available.
        assertEquals("All 1010000 1009997 2", report(all.findViewById(R.id.laySMSTotal)));

        // With from=branch and a category, the screen reports the single named branch, and its
        // total row repeats that branch's figures.
        SuperAdminNotificationActivity branch = open(SuperAdminNotificationActivity.class,
                new Intent().putExtra("from", "branch").putExtra("categeory", "Growinians Junior College"));
        RecyclerView one = branch.findViewById(R.id.listSMSReport);
        waitUntil(() -> one.getChildCount() == 1);
        assertEquals("Growinians Junior College 1000000 1000000 0", report(branch.findViewById(R.id.laySMSTotal)));
    }

    /**
     * Joins a view's branch, total, available and sent-today texts with spaces. It is used for
     * list rows and the total layout alike.
     */
    static String report(View row) {
        return text(row, R.id.txtbranchname) + " " + text(row, R.id.txttotalsms) + " " + text(row, R.id.txtavailable) + " " + text(row, R.id.txttodaysent);
    }

    @Test
    public void theTopUpPricesACountOfAtLeast2000() {
        login("admin1", "admin123");
        Smsrenewal a = open(Smsrenewal.class);
        // An empty count gets the first prompt. 1999 gets the minimum prompt and leaves the price
        // pack hidden.
        click(a, R.id.button_proceed);
        assertEquals("Enter sms count", ShadowToast.getTextOfLatestToast());
        type(a, R.id.txtsmsinput, "1999");
        click(a, R.id.button_proceed);
        assertEquals("Please enter SMS Count more than 2000", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, a.findViewById(R.id.packll).getVisibility());
        type(a, R.id.txtsmsinput, "2000");
        // The click is repeated inside the wait until the amount leaves Rs.0.00, because the price
        // can come after the first click.
        waitUntil(() -> {
            click(a, R.id.button_proceed);
            return !text(a.getWindow().getDecorView(), R.id.txtamt).equals("Rs.0.00");
        });
        assertEquals(View.VISIBLE, a.findViewById(R.id.packll).getVisibility());
        View v = a.getWindow().getDecorView();
        // 2000 SMS are priced at Rs.400.00, plus Rs.72.00 tax (18% of 400), making Rs. 472.00; the
        // final amount's prefix has a space.
        assertEquals("Rs.400.00 Rs.72.00 Rs. 472.00", text(v, R.id.txtamt) + " " + text(v, R.id.txttaxamt) + " " + text(v, R.id.txtfinalamt));
    }

    /** Sets the school's SMS state and opens the dashboard, which keeps it for the screens that send SMS. */
    void smsState(String stopSms, String stopNotifications, String clientStopSms) {
        JsonObject state = server.data().getAsJsonObject("package");
        state.addProperty("StopSMS", stopSms);
        state.addProperty("StopNotifications", stopNotifications);
        state.addProperty("ClientStopSMS", clientStopSms);
        open(WelderioDashboard.class);
        // Waits until the dashboard has stored the package flags under getsmsreport in shared
        // preferences. The match assumes the keys are serialised in the order StopNotifications,
        // ClientStopSMS, StopSMS.
        waitUntil(() -> RuntimeEnvironment.getApplication().getSharedPreferences("getsmsreport", 0).getString("getsmsreport", "")
                .contains("\"StopNotifications\":\"" + stopNotifications + "\",\"ClientStopSMS\":\"" + clientStopSms + "\",\"StopSMS\":\"" + stopSms + "\""));
    }

    @Test
    public void withNoSmsLeftTheAdminIsOfferedTheTopUp() {
        login("admin1", "admin123");
        // StopSMS N with the other two flags Y makes sending report that no SMS are left and start
        // the top-up screen.
        smsState("N", "Y", "Y");
        SendNotificationActivity send = open(SendNotificationActivity.class);
        click(send, R.id.btnSend);
        // An empty message is rejected before the SMS flags are checked.
        assertEquals("Please enter message", ShadowToast.getTextOfLatestToast());
        type(send, R.id.editmessage, "School closed tomorrow");
        click(send, R.id.btnSend);
        assertEquals("You Don't Have Enough SMS", ShadowToast.getTextOfLatestToast());
        assertEquals(Smsrenewal.class.getName(), nextStarted(send).getComponent().getClassName());

        // StopSMS Y instead blocks sending for non-payment, and nothing reaches the messages
        // table.
        smsState("Y", "N", "N");
        send = open(SendNotificationActivity.class);
        type(send, R.id.editmessage, "School closed tomorrow");
        click(send, R.id.btnSend);
        assertEquals("Your Sms has been Stopped Due to Non-payment", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.table("messages").size());
    }

    @Test
    public void theAddButtonsNeedTheCurrentAcademicYear() {
        login("admin1", "admin123");
        // With this year saved as the session's current year, both add buttons refuse with the
        // same toast.
        AppController.getInstance().getSessionManager().saveCurrentAcadamicYear("2025-2026");
        NotificationActivity notifications = list("notifications");
        click(notifications, R.id.btnAddNotification);
        assertEquals("You are Not in Current Academic Year.. Change it to Current Academic Year", ShadowToast.getTextOfLatestToast());
        // Reset so the homework assertion cannot pass on the notification screen's toast.
        ShadowToast.reset();
        HomeWorkActivity homework = open(HomeWorkActivity.class);
        click(homework, R.id.homework_fab);
        assertEquals("You are Not in Current Academic Year.. Change it to Current Academic Year", ShadowToast.getTextOfLatestToast());
        // Neither refusal may start an activity.
        assertNull(org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
