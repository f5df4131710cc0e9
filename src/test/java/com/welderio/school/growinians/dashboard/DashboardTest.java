/*
 * Checks the dashboard for each user type by logging in through the real login flow against the
 * school API running in this process, accepting the terms when they show, and waiting for the
 * dashboard's requests. Helpers read tile titles from the grid's adapter, tap a tile and report
 * the screen it starts, find dialogs by their text and reach the pull-to-refresh listener. Tests
 * change the server's seed data before or after logging in, to turn modules or the package off.
 * They then check the tiles, headers, refusal messages, switches between children, roles, academic
 * years and branches, logout and the location prompt.
 */
package com.welderio.school.growinians.dashboard;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.location.LocationManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.welderio.school.growinians.AppController;
import com.welderio.school.growinians.AppTest;
import com.welderio.school.growinians.LoginActivity;
import com.welderio.school.growinians.R;
import com.welderio.school.growinians.WelderioDashboard;
import com.welderio.school.growinians.events.EventsActivity;
import com.welderio.school.growinians.inventory.InventoryActivity;
import com.welderio.school.growinians.notifications.NotificationActivity;
import com.welderio.school.growinians.qrreader.DbHelper;
import com.welderio.school.growinians.superadmin.IncomeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import Objects.DashboardItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DashboardTest extends AppTest {

    /** Logs in (accepting the terms where they show) and opens the dashboard it leads to. */
    private WelderioDashboard dashboardAs(String user, String password) {
        // login returns the first screen that the login starts: either the dashboard directly, or
        // the terms screen whose accept button leads on to it.
        Intent next = login(user, password);
        if (!next.getComponent().getClassName().equals(WelderioDashboard.class.getName())) {
            Activity terms = open(next);
            click(terms, R.id.btnAccept);
            next = nextStarted(terms);
        }
        WelderioDashboard dashboard = (WelderioDashboard) open(next);
        // The dashboard fetches its modules when it opens, so tiles are read only after every
        // queued request has been answered.
        waitForReplies();
        return dashboard;
    }

    private static List<String> tiles(WelderioDashboard dashboard) {
        GridView grid = dashboard.findViewById(R.id.listDashboard);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Titles come from the adapter, not from views, so tiles that are off screen count
            // too.
            titles.add(((DashboardItem) grid.getAdapter().getItem(i)).getTitle());
        }
        return titles;
    }

    /** Taps a tile; returns the screen it opens, or null. */
    private static Intent tap(WelderioDashboard dashboard, String title) {
        GridView grid = dashboard.findViewById(R.id.listDashboard);
        // Without a measure and layout pass the grid has no child views; a large 1000 by 5000 area
        // lays tiles out from position 0, so child index i matches adapter position i.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1000, 5000);
        int i = tiles(dashboard).indexOf(title);
        grid.performItemClick(grid.getChildAt(i), i, i);
        // Advances the main clock a little so that any delayed work started by the tap runs before
        // the started screen is read.
        runFor(100);
        // null here means the tap was refused and no screen started.
        return nextScreen();
    }

    /** The refresh layout's listener, which a pull gesture calls. */
    private static Object listener(SwipeRefreshLayout refresh) {
        try {
            // SwipeRefreshLayout keeps its listener in a private field with no getter, so the
            // listener is read by reflection to call it as a pull would.
            java.lang.reflect.Field field = SwipeRefreshLayout.class.getDeclaredField("mListener");
            field.setAccessible(true);
            return field.get(refresh);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The shown dialog that holds the text. */
    private static Dialog dialogWith(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            List<View> found = new ArrayList<>();
            // findViewsWithText needs an ArrayList<View>; the raw cast lets the local variable
            // keep its List type while the same ArrayList is passed.
            dialog.getWindow().getDecorView().findViewsWithText((ArrayList<View>) (List) found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                return dialog;
            }
        }
        // null when no shown dialog has that text.
        return null;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String snackbar(Activity activity) {
        // A Snackbar attaches to the window's content, so its text view is looked up from the
        // decor view by the design library's id.
        return ((TextView) activity.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_text)).getText().toString();
    }

    private static void pick(Dialog sheet, int position) {
        ListView list = sheet.findViewById(R.id.listDialog);
        shadowOf(list).performItemClick(position);
    }

    @Test
    public void parentAndAdminSeeTheTilesOfTheirModuleLists() {
        WelderioDashboard parent = dashboardAs("900000000001", "parent123");
        // The parent's tiles come out in exactly this order, so any change to the module list or
        // its order breaks this check.
        assertEquals("[Notifications, Voice Calls, Attendance, Homework, Timetable, Exams, Gallery, Reports, Holidays,"
                + " Payments, Profile, Feedback, Notice Board]", tiles(parent).toString());
        assertEquals(5, ((com.synnapps.carouselview.CarouselView) parent.findViewById(R.id.carouselView)).getPageCount());

        WelderioDashboard admin = dashboardAs("admin1", "admin123");
        List<String> adminTiles = tiles(admin);
        assertTrue(adminTiles.contains("Admissions") && adminTiles.contains("Update Marks") && adminTiles.contains("Inventory"));
        // The admin's tiles include admin-only modules and leave out Notice Board.
        assertFalse(adminTiles.contains("Notice Board"));
    }

    @Test
    public void headersShowTheChildOrTheEmployee() {
        WelderioDashboard parent = dashboardAs("900000000001", "parent123");
        assertEquals(View.VISIBLE, parent.findViewById(R.id.layoutHeadStudent).getVisibility());
        assertEquals("Anil Kumar", text(parent, R.id.txtStudentName));
        assertEquals("Growinians High School", text(parent, R.id.txtMainSchoolName));

        WelderioDashboard teacher = dashboardAs("teacher1", "teacher123");
        assertEquals(View.VISIBLE, teacher.findViewById(R.id.layoutHeadTeacher).getVisibility());
        assertEquals("Sunita Rao", text(teacher, R.id.txtTeacherName));
        // The teacher's subjects are joined with a spaced comma, with the class-teacher note at
        // the end.
        assertEquals("Maths , Science (Class Teacher)", text(teacher, R.id.txtTeacherSection));
        assertEquals("9000000201", text(teacher, R.id.txtTeacherPhone));

        WelderioDashboard admin = dashboardAs("admin1", "admin123");
        // For an admin, the same field carries the admin role name instead of subjects.
        assertEquals("Principal", text(admin, R.id.txtTeacherSection));
    }

    @Test
    public void withoutAStateTheDashboardLogsOut() {
        // When opened without any login there is no state id, and the dashboard starts the login
        // screen.
        WelderioDashboard dashboard = open(WelderioDashboard.class);
        assertEquals(LoginActivity.class.getName(), nextStarted(dashboard).getComponent().getClassName());
    }

    @Test
    public void tilesOpenTheirScreensWithTheirExtras() {
        WelderioDashboard parent = dashboardAs("900000000001", "parent123");
        Intent voice = tap(parent, "Voice Calls");
        assertEquals(NotificationActivity.class.getName(), voice.getComponent().getClassName());
        // Voice Calls reuses the notifications screen, told apart from it by the from extra.
        assertEquals("Voice", voice.getStringExtra("from"));
        assertEquals(EventsActivity.class.getName(), tap(parent, "Gallery").getComponent().getClassName());
    }

    @Test
    public void aStoppedPackageAndADisabledModuleAreRefused() {
        // The stopped flag is set before login so that the dashboard reads it while loading.
        server.data().getAsJsonObject("package").addProperty("StopPackage", "Y");
        WelderioDashboard parent = dashboardAs("900000000001", "parent123");
        assertNull(tap(parent, "Homework"));
        // A stopped package refuses the parent and the admin differently: the parent is told to
        // contact the school admin, and the admin is told about non-payment.
        assertEquals("You Don't have Access. Please Contact your School Admin", snackbar(parent));
        WelderioDashboard admin = dashboardAs("admin1", "admin123");
        assertNull(tap(admin, "Students"));
        assertEquals("You Package is Stopped Due to Non-Payment", snackbar(admin));

        server.data().getAsJsonObject("package").addProperty("StopPackage", "N");
        // Logging in again picks up the package flag turned back on.
        admin = dashboardAs("admin1", "admin123");
        // Inventory is outside the school's package, so the tap opens an upgrade dialog instead of
        // a screen, and that dialog's call button starts a dial intent.
        assertNull(tap(admin, "Inventory"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Upgrade to Platinum *", ((TextView) dialog.findViewById(R.id.txtheader)).getText().toString());
        assertTrue(((TextView) dialog.findViewById(R.id.txtdescription)).getText().toString().contains("Gold package"));
        dialog.findViewById(R.id.txtcall).performClick();
        assertEquals("tel:000-00000000", nextScreen().getDataString());
    }

    @Test
    public void pullToRefreshBringsTheModulesAgain() {
        WelderioDashboard parent = dashboardAs("900000000001", "parent123");
        server.find("roleModules", "ModuleName", "Notice Board").addProperty("Status", "0");
        SwipeRefreshLayout refresh = parent.findViewById(R.id.swip_refresh_layout);
        SwipeRefreshLayout.OnRefreshListener pull = (SwipeRefreshLayout.OnRefreshListener) listener(refresh);
        pull.onRefresh();
        // waitForReplies returns at once if nothing is pending, so the clock is run briefly first
        // to let the refresh queue its requests.
        runFor(10);
        waitForReplies();
        // The refreshed module list now reports Notice Board with Status "0", and its tile is
        // gone.
        assertFalse(tiles(parent).contains("Notice Board"));
    }

    @Test
    public void ccCamReadsItsOwnModuleFlag() {
        // The school module at index 29 is turned off and the Sports role module is renamed CC Cam
        // before login.
        server.table("schoolModules").get(29).getAsJsonObject().addProperty("IsChecked", "false");
        server.find("roleModules", "ModuleName", "Sports").addProperty("ModuleName", "CC Cam");
        WelderioDashboard admin = dashboardAs("admin1", "admin123");
        assertNull(tap(admin, "CC Cam"));
        // Tapping the CC Cam tile neither starts a screen nor shows the upgrade dialog.
        assertNull(dialogWith("Upgrade to Platinum *"));
    }

    @Test
    public void parentSwitchesChild() {
        WelderioDashboard parent = dashboardAs("900000000001", "parent123");
        RecyclerView children = parent.findViewById(R.id.listStudentsList);
        assertEquals(View.VISIBLE, children.getVisibility());
        assertEquals(2, children.getAdapter().getItemCount());
        // Measuring and laying out the list gives it view holders; the second row is then hit with
        // a down and up touch pair one pixel inside its top-left corner.
        children.measure(0, 0);
        children.layout(0, 0, 400, 100);
        View second = children.findViewHolderForAdapterPosition(1).itemView;
        long now = android.os.SystemClock.uptimeMillis();
        float x = second.getLeft() + 1, y = second.getTop() + 1;
        children.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        children.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 10, android.view.MotionEvent.ACTION_UP, x, y, 0));
        // Picking the second child swaps the header, and the app controller's student, school and
        // user details, over to that child.
        assertEquals("Asha Kumar", text(parent, R.id.txtStudentName));
        AppController app = AppController.getInstance();
        assertEquals("102", app.getStudentId());
        assertEquals("Growinians High School", app.getSchoolName());
        assertEquals("Ravi Kumar", app.getUserDetails().get("FATHER_NAME"));
    }

    @Test
    public void teacherLogsInAsALinkedChildAndBack() {
        WelderioDashboard teacher = dashboardAs("teacher1", "teacher123");
        RecyclerView linked = teacher.findViewById(R.id.listStudentsListadmin);
        // A teacher with linked children gets a second list of them.
        assertEquals(2, linked.getAdapter().getItemCount());
        linked.measure(0, 0);
        linked.layout(0, 0, 400, 100);
        View first = linked.findViewHolderForAdapterPosition(0).itemView;
        long now = android.os.SystemClock.uptimeMillis();
        float x = first.getLeft() + 1, y = first.getTop() + 1;
        linked.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        linked.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 10, android.view.MotionEvent.ACTION_UP, x, y, 0));
        // Tapping a linked child logs in as that child's parent, so the session switches to the
        // Parent type with parent id 2, and the parent's password is not kept in plain text.
        waitForReplies();
        AppController app = AppController.getInstance();
        assertEquals("Parent", app.getUserType());
        assertEquals("2", app.getParentId());
        assertFalse(keptInLoginPreferences("parent456"));

        // The dashboard then restarts as the parent and shows imgstudent, whose tap logs back in
        // as the teacher with employee id 201.
        WelderioDashboard asParent = (WelderioDashboard) open(nextStarted(teacher));
        waitForReplies();
        assertEquals(View.VISIBLE, asParent.findViewById(R.id.imgstudent).getVisibility());
        asParent.findViewById(R.id.imgstudent).performClick();
        waitForReplies();
        assertEquals("Teacher", app.getUserType());
        assertEquals("201", app.getEmpId());
    }

    @Test
    public void adminChoosesAnotherAcademicYear() {
        WelderioDashboard admin = dashboardAs("admin1", "admin123");
        assertEquals("2026-2027", text(admin, R.id.txtacademicyear));
        admin.findViewById(R.id.layacademicyear).performClick();
        // Row 1 of the academic-year sheet is the earlier year: the state id gains that year's
        // suffix and the academic year becomes "2".
        pick(ShadowDialog.getLatestDialog(), 1);
        AppController app = AppController.getInstance();
        assertEquals("GrowiniansAP_2025_2026", app.getStateId());
        assertEquals("2", app.getAcadmicYear());
        // The dashboard restarts for the chosen year, where tiles such as Attendance are refused
        // with a toast.
        WelderioDashboard other = (WelderioDashboard) open(nextStarted(admin));
        waitForReplies();
        assertNull(tap(other, "Attendance"));
        assertEquals("You are Not in Current Academic Year.. Change it to Current Academic Year", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void superAdminChoosesABranchAndAllAgain() {
        WelderioDashboard dashboard = dashboardAs("superadmin", "super123");
        // The super admin sees its own fixed set of tiles, in this order.
        assertEquals("[Notifications, Gallery, Holidays, Income, Expenditure, Students and Employees Attendance,"
                + " Transportation, Settings]", tiles(dashboard).toString());
        dashboard.findViewById(R.id.laybranch).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The branch sheet starts with All; row 2 is the branch whose id and name the Income tile
        // then passes on.
        assertEquals("All", ((ListView) sheet.findViewById(R.id.listDialog)).getAdapter().getItem(0));
        pick(sheet, 2);
        waitForReplies();
        Intent income = tap(dashboard, "Income");
        assertEquals(IncomeActivity.class.getName(), income.getComponent().getClassName());
        assertEquals("2", income.getStringExtra("branchid"));
        assertEquals("Growinians Junior College", income.getStringExtra("categeory"));
        dashboard.findViewById(R.id.laybranch).performClick();
        // Row 0 goes back to All.
        pick(ShadowDialog.getLatestDialog(), 0);
        assertEquals("All", text(dashboard, R.id.txtbranch));
    }

    @Test
    public void logoutEmptiesTheStoresAndTheSession() {
        WelderioDashboard dashboard = dashboardAs("900000000001", "parent123");
        SQLiteDatabase db = new DbHelper(dashboard).getWritableDatabase();
        // A saved QR code row lets the check below show that logout empties this table too.
        db.execSQL("INSERT INTO tbl_qrcodes_data (data) VALUES (?)", new Object[]{"code"});
        db.close();
        shadowOf(dashboard).clickMenuItem(R.id.action_logout);
        // Logout asks for confirmation first, and the yes button ends the session and starts the
        // login screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.txtyes).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(dashboard).getComponent().getClassName());
        assertFalse(AppController.getInstance().getSessionManager().isLoggedIn());
        db = new DbHelper(dashboard).getReadableDatabase();
        assertEquals(0, android.database.DatabaseUtils.queryNumEntries(db, "tbl_qrcodes_data"));
        db.close();
    }

    @Test
    public void locationOffIsAskedToBeTurnedOn() {
        // The permission is granted and both providers are off, so location can be asked for but
        // is unavailable.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager location = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        dashboardAs("900000000001", "parent123");
        // The prompt is found by its text among all shown dialogs, since other dialogs may have
        // opened after it.
        assertNotNull(dialogWith("Enable Location"));
    }
}
