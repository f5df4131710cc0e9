/*
 * Robolectric tests of the fee payments screen at phone size. Each test logs in as a parent, opens
 * the activity and waits until the pending or paid list has bound the expected rows. It then
 * compares row texts and the three totals with the seeded fee data. Server tables are edited
 * mid-test to move the screen between empty and filled lists. One test rebinds a view holder by
 * hand to check that a recycled row takes its checkbox state from its position rather than from
 * its previous binding.
 */
package com.welderio.school.growinians.payments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welderio.school.growinians.AppController;
import com.welderio.school.growinians.AppTest;
import com.welderio.school.growinians.R;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** On a phone's screen (360 x 740 dp), where the rows of both lists fit. */
@Config(qualifiers = "w360dp-h740dp")
public class PaymentsTest extends AppTest {

    private static PaymentsActivity openPayments(String user, String password) {
        login(user, password);
        return open(PaymentsActivity.class);
    }

    /**
     * Waits until both the adapter count and the attached children equal rows, since row reads
     * need the child views attached.
     */
    private static void waitForRows(RecyclerView list, int rows) {
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows && list.getChildCount() == rows);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Joins fee type, total text and balance with " | ". The total text already carries its own
     * line break and padding.
     */
    private static String row(RecyclerView list, int i) {
        View row = list.getChildAt(i);
        return text(row, R.id.txtfeetype) + " | " + text(row, R.id.txttotalfees) + " | " + text(row, R.id.txtbalanceamount);
    }

    private static CheckBox box(RecyclerView list, int i) {
        return list.getChildAt(i).findViewById(R.id.addfeedetails);
    }

    /**
     * Charges, discount and dues as the screen prints them, for example "12000.0 1500.0 10500.0".
     */
    private static String totals(PaymentsActivity a) {
        View screen = a.getWindow().getDecorView();
        return text(screen, R.id.txttotalfeecharges) + " " + text(screen, R.id.txttotaldiscount) + " " + text(screen, R.id.txttotaldues);
    }

    @Test
    public void pendingFeesOfTwoStudentsWithTheirTotals() {
        PaymentsActivity first = openPayments("900000000001", "parent123");
        RecyclerView list = first.findViewById(R.id.listfeestudentdetails);
        waitForRows(list, 2);
        // Both rows start checked. The charges are the two 6000 balances, 12000 in all, and less
        // the 1500 discount that leaves 10500 due.
        assertEquals("Tuition Fee | Total Fee Amount : 12000\nPaid Amount          : 6000 | 6000", row(list, 0));
        assertEquals("Transport | Total Fee Amount : 6000\nPaid Amount          : 0 | 6000", row(list, 1));
        assertTrue(box(list, 0).isChecked() && box(list, 1).isChecked());
        assertEquals("12000.0 1500.0 10500.0", totals(first));

        PaymentsActivity second = openPayments("900000000002", "parent456");
        list = second.findViewById(R.id.listfeestudentdetails);
        waitForRows(list, 3);
        assertEquals("Books | Total Fee Amount : 3000\nPaid Amount          : 0 | 3000", row(list, 1));
        // The second parent's third row starts unchecked, and this parent has no discount.
        assertFalse(box(list, 2).isChecked());
        assertEquals("15000.0 0.0 15000.0", totals(second));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void rowsToggleTheTotalsOnceAndRecycledRowsShowTheirOwnState() {
        PaymentsActivity a = openPayments("900000000001", "parent123");
        RecyclerView list = a.findViewById(R.id.listfeestudentdetails);
        waitForRows(list, 2);
        // The first row is locked: it is checked and not clickable.
        assertFalse(box(list, 0).isClickable());
        // Unchecking the second row removes its 6000 balance and 500 of the discount, leaving
        // 6000, 1000 and 5000.
        box(list, 1).performClick();
        assertEquals("6000.0 1000.0 5000.0", totals(a));

        // the first row's holder, checked and locked, recycled for the unchecked second row
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
        // Binding the first row's holder to position 1 acts as a recycle. The box must show
        // position 1's unchecked, clickable state, not the locked state it held before.
        list.getAdapter().bindViewHolder(holder, 1);
        CheckBox recycled = holder.itemView.findViewById(R.id.addfeedetails);
        assertFalse(recycled.isChecked());
        assertTrue(recycled.isClickable());
        // Clicking the recycled box checks row 1 again, restoring the original totals once.
        recycled.performClick();
        assertEquals("12000.0 1500.0 10500.0", totals(a));
        // Binding back to position 0 must restore its checked state without the bind changing the
        // totals again.
        list.getAdapter().bindViewHolder(holder, 0);
        assertTrue(recycled.isChecked());
        assertEquals("12000.0 1500.0 10500.0", totals(a));
    }

    @Test
    public void paidTabShowsTheYearsReceipts() {
        PaymentsActivity a = openPayments("900000000001", "parent123");
        // The paid tab hides lay1 and lists this year's receipts.
        click(a, R.id.rbpaid);
        RecyclerView paid = a.findViewById(R.id.listpaymentstudentdetails);
        waitForRows(paid, 2);
        assertEquals(View.GONE, a.findViewById(R.id.lay1).getVisibility());
        assertEquals("Tuition Fee |  Reciept No : RC-1001\n Paid Date    : 04/15/2026 | 6000", row(paid, 0));
        assertEquals("Books |  Reciept No : RC-1002\n Paid Date    : 04/15/2026 | 3000", row(paid, 1));
    }

    /**
     * Adds a receipt for student 103 against fee structure head. Its ID and receipt number are
     * built from head, so head 1 gives ID 91 and RC-91.
     */
    private void pay(String head, String amount) {
        server.table("feePayments").add(JsonParser.parseString("{\"ID\":\"9" + head + "\",\"RecieptNo\":\"RC-9" + head
                + "\",\"StudentID\":\"103\",\"FeeStructureID\":\"" + head + "\",\"PaidDate\":\"05/01/2026\",\"Amount\":\"" + amount + "\"}"));
    }

    @Test
    public void emptyListsShowNoDataAndTheListComesBackWithData() {
        PaymentsActivity a = openPayments("900000000002", "parent456");
        RecyclerView pending = a.findViewById(R.id.listfeestudentdetails);
        RecyclerView paid = a.findViewById(R.id.listpaymentstudentdetails);
        waitForRows(pending, 3);
        click(a, R.id.rbpaid);
        // The second parent has no receipts yet, so the paid tab shows its no-data text and a
        // toast.
        waitUntil(() -> a.findViewById(R.id.txtnodata1).getVisibility() == View.VISIBLE);
        assertEquals("no data found", ShadowToast.getTextOfLatestToast());

        // These three receipts leave this parent nothing pending, so the pending tab then shows
        // its no-data text and hides its list.
        pay("1", "12000");
        pay("2", "3000");
        pay("3", "6000");
        click(a, R.id.rbpending);
        waitUntil(() -> a.findViewById(R.id.txtnodata).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.findViewById(R.id.laynodata).getVisibility());
        assertEquals(View.GONE, pending.getVisibility());

        // A new 500 exam fee for the same class and year gives one pending row again, with no
        // discount.
        JsonObject exam = JsonParser.parseString("{\"FeeStructureID\":\"7\",\"SchoolID\":\"1\",\"AcademicYearID\":\"3\",\"ClassID\":\"1\","
                + "\"FeeStructureField\":\"Exam Fee\",\"FeeAmount\":\"500\",\"FeeType\":\"0\"}").getAsJsonObject();
        server.table("feeStructures").add(exam);
        // Switching to paid and back reloads both lists, and paid now holds the three seeded
        // receipts.
        click(a, R.id.rbpaid);
        waitForRows(paid, 3);
        click(a, R.id.rbpending);
        waitForRows(pending, 1);
        assertEquals(View.VISIBLE, pending.getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.txtnodata).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.laynodata).getVisibility());
        assertEquals("500.0 0.0 500.0", totals(a));
        // Each list still has one item decoration after repeated tab switches, so reloading does
        // not add more.
        assertEquals(1, pending.getItemDecorationCount());
        assertEquals(1, paid.getItemDecorationCount());
    }

    @Test
    public void payNowOnlyShowsAMessage() {
        PaymentsActivity a = openPayments("900000000001", "parent123");
        // Pay now only shows a toast. With a non-current academic year saved, it shows the year
        // message instead.
        click(a, R.id.paynowbutton);
        assertEquals("Please contact to your school Admin to utilize this opportunity..", ShadowToast.getTextOfLatestToast());
        AppController.getInstance().getSessionManager().saveCurrentAcadamicYear("2025-2026");
        click(a, R.id.paynowbutton);
        assertEquals("You are Not in Current Academic Year.. Change it to Current Academic Year", ShadowToast.getTextOfLatestToast());
    }
}
