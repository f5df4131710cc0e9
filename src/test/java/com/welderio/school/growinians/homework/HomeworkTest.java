/*
 * Tests homework from the teacher's giving screen to the parent's list: choices are picked from
 * sheets, a photo goes through camera, crop and upload, and saving asks whether to send an SMS.
 * Helpers open the giving screen, make the choices and read back the last stored row, and
 * parentList switches to the parent and waits for the list to settle. SMS tests first set the
 * school's SMS flags and wait until the dashboard has written them to shared preferences.
 * Urls.PortalUrl is pointed at a failing path only inside a try whose finally restores it.
 */
package com.welderio.school.growinians.homework;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.welderio.school.growinians.AppTest;
import com.welderio.school.growinians.R;
import com.welderio.school.growinians.WelderioDashboard;

import Utils.Urls;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static schoolapi.SchoolApiServer.str;

public class HomeworkTest extends AppTest {

    /** Picks an item by its text in the choice sheet that tapping the view opens. */
    static void pick(Activity a, int id, String item) {
        // Unlike EventsAreaTest.choose this taps once and does not wait, so the sheet's items must
        // already be loaded.
        click(a, id);
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.listDialog);
        // Items are compared by equals against the adapter's objects; the first match is clicked
        // and the main looper idled so its handler runs, and no match fails the test.
        for (int i = 0; i < list.getCount(); i++) {
            if (item.equals(list.getItemAtPosition(i))) {
                list.performItemClick(null, i, i);
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError(item + " not offered");
    }

    /** Whether tapping the view would offer a choice sheet yet. */
    static boolean offered(Activity a, int id) {
        Dialog before = ShadowDialog.getLatestDialog();
        click(a, id);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The same latest dialog as before means the tap opened nothing; a new sheet is dismissed
        // so it does not stay open over later taps.
        if (sheet == before) {
            return false;
        }
        sheet.dismiss();
        return true;
    }

    /**
     * Clicks the given button, such as DialogInterface.BUTTON_NEGATIVE, of the latest dialog,
     * which must be an AlertDialog, then idles the main looper so the click's work runs.
     */
    static void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The teacher's homework screen, with the giving screen opened from its add button. */
    static TeacherGivenHomeworkActivity give() {
        HomeWorkActivity list = open(HomeWorkActivity.class);
        click(list, R.id.homework_fab);
        TeacherGivenHomeworkActivity a = open(TeacherGivenHomeworkActivity.class, nextStarted(list));
        // The sheets are filled from sectionLIst and typeLIst, so picking waits until both are
        // non-null.
        waitUntil(() -> a.sectionLIst != null && a.typeLIst != null);
        return a;
    }

    /**
     * Fills every required choice, Class 1 - A, Science and Project, then types the lesson, so a
     * save needs nothing more.
     */
    static void choose(TeacherGivenHomeworkActivity a, String lesson) {
        pick(a, R.id.layoutTGHMSections, "Class 1 - A");
        pick(a, R.id.layoutTGHMSubject, "Science");
        pick(a, R.id.layoutTGHMType, "Project");
        type(a, R.id.teacher_lesson, lesson);
    }

    /**
     * The newest homework is the table's last row; an empty table makes get(-1) throw.
     */
    JsonObject lastHomework() {
        JsonArray rows = server.table("homework");
        return rows.get(rows.size() - 1).getAsJsonObject();
    }

    static HomeWorkActivity parentList() {
        // Screens the teacher's steps started are drained until nextScreen returns null, so they
        // are not taken for the parent's screens.
        while (nextScreen() != null) {
            // screens the teacher's steps started (gallery, crop) are passed over
        }
        login("900000000001", "parent123");
        HomeWorkActivity a = open(HomeWorkActivity.class);
        // The list has settled once either the no-data layout is visible or at least one row is
        // laid out.
        waitUntil(() -> a.findViewById(R.id.layoutnodatafound).getVisibility() == View.VISIBLE
                || ((RecyclerView) a.findViewById(R.id.homeWork_recycler_view)).getChildCount() > 0);
        return a;
    }

    /**
     * Subject, type and lesson of the first visible row, joined by " | ", so one assertion checks
     * all three.
     */
    static String row(HomeWorkActivity a) {
        View row = ((RecyclerView) a.findViewById(R.id.homeWork_recycler_view)).getChildAt(0);
        return ((TextView) row.findViewById(R.id.txtHWSubject)).getText() + " | " + ((TextView) row.findViewById(R.id.txtHWType)).getText()
                + " | " + ((TextView) row.findViewById(R.id.txtHWLesson)).getText();
    }

    @Test
    public void teachersHomeworkAppearsInTheParentsListOnItsDay() {
        login("teacher1", "teacher123");
        TeacherGivenHomeworkActivity a = give();
        // The lesson holds &, #, + and %, which must come back unchanged in the parent's row.
        choose(a, "Read chapter 5 & answer #1 + #2, 100% right");
        click(a, R.id.button_save);
        // Answering No to the SMS question saves without sending.
        answer(DialogInterface.BUTTON_NEGATIVE);
        waitUntil(a::isFinishing);
        assertEquals("Success", ShadowToast.getTextOfLatestToast());
        JsonObject saved = lastHomework();
        // Class 1 - A, Science and Project are stored as 11, 2 and 2, and the creator as user 201.
        assertEquals("11 2 2 201", str(saved, "SectionID") + " " + str(saved, "SubjectID") + " " + str(saved, "AssignmentType") + " " + str(saved, "CreatedUser_ID"));

        HomeWorkActivity list = parentList();
        assertEquals("Science | Project | Read chapter 5 & answer #1 + #2, 100% right", row(list));
        // A parent's row hides the edit button.
        assertEquals(View.GONE, ((RecyclerView) list.findViewById(R.id.homeWork_recycler_view)).getChildAt(0).findViewById(R.id.imgHWEdit).getVisibility());
    }

    /** Taps a day of the month strip. */
    static void tapDay(Activity a, int position) {
        RecyclerView days = a.findViewById(R.id.listDates);
        // Scrolling first makes the day's view holder exist; otherwise
        // findViewHolderForAdapterPosition can return null for a day off screen.
        days.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        days.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aDayWithoutHomeworkShowsNoData() {
        Calendar day = Calendar.getInstance();
        // Strip positions start at 0, so today's position is the day of the month minus 1; the
        // other day is the one before, or position 1 on the 1st. On the 10th, today is 9 and other
        // is 8, the 9th.
        int today = day.get(Calendar.DAY_OF_MONTH) - 1;
        int other = today == 0 ? 1 : today - 1;
        day.set(Calendar.DAY_OF_MONTH, other + 1);
        // A copy of the first homework, with id 50, is dated on that other day, so that day has
        // homework while today's list is expected to be empty.
        JsonObject hw = server.table("homework").get(0).getAsJsonObject().deepCopy();
        hw.addProperty("AssignmentID", "50");
        hw.addProperty("CreatedDate", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime()));
        server.table("homework").add(hw);

        HomeWorkActivity a = parentList();
        assertEquals(View.VISIBLE, a.findViewById(R.id.layoutnodatafound).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.homeWork_recycler_view).getVisibility());

        // Tapping the other day shows the copied homework; tapping today again brings the no-data
        // layout back.
        tapDay(a, other);
        waitUntil(() -> a.findViewById(R.id.homeWork_recycler_view).getVisibility() == View.VISIBLE);
        assertEquals("Maths | Homework | Exercise 4.2, sums 1 to 10", row(a));
        tapDay(a, today);
        waitUntil(() -> a.findViewById(R.id.layoutnodatafound).getVisibility() == View.VISIBLE);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void missingChoicesAreAskedForInOrderAndALoneSubjectIsTaken() {
        // Removing the first two subjects leaves only "General", which the screen takes without a
        // sheet when the subject box is tapped.
        server.table("subjects").remove(0);
        server.table("subjects").remove(0);
        login("teacher1", "teacher123");
        TeacherGivenHomeworkActivity a = give();
        // Until a section is chosen, both the subject box and save ask for the section.
        click(a, R.id.layoutTGHMSubject);
        assertEquals("Choose section", toast());
        click(a, R.id.button_save);
        assertEquals("Choose section", toast());
        pick(a, R.id.layoutTGHMSections, "Class 1 - B");
        click(a, R.id.button_save);
        assertEquals("Choose subject", toast());
        click(a, R.id.layoutTGHMSubject);
        assertEquals("General", ((TextView) a.findViewById(R.id.txtGIVENSubjects)).getText().toString());
        click(a, R.id.button_save);
        assertEquals("Choose assignment type", toast());
        pick(a, R.id.layoutTGHMType, "Homework");
        click(a, R.id.button_save);
        assertEquals("Please enter assignment lesson", toast());
        type(a, R.id.teacher_lesson, "Revise the week's lessons");
        click(a, R.id.button_save);
        answer(DialogInterface.BUTTON_NEGATIVE);
        waitUntil(a::isFinishing);
        JsonObject saved = lastHomework();
        // Class 1 - B is stored as section 12, the lone subject as 9999 and Homework as type 1.
        assertEquals("12 9999 1 Revise the week's lessons", str(saved, "SectionID") + " " + str(saved, "SubjectID") + " "
                + str(saved, "AssignmentType") + " " + str(saved, "Assignment"));
    }

    static void writePicture(File file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 400 by 400 ARGB bitmap written as a lossless PNG gives the crop step a real image
            // file.
            Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Takes a photo with the camera and crops it, as the user would; the upload then starts. */
    static void takePhoto(TeacherGivenHomeworkActivity a) throws IOException {
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        // Permissions are granted and a camera activity registered for ACTION_IMAGE_CAPTURE in the
        // default category, so the capture intent resolves.
        shadowOf(a.getApplication()).grantPermissions(permissions);
        ComponentName camera = new ComponentName("camera.app", "camera.app.Capture");
        shadowOf(a.getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(a.getPackageManager()).addIntentFilterForActivity(camera, capture);
        click(a, R.id.imgHomeCap);
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        // The photo menu's first item starts the camera, whose intent must carry an output URI.
        menu.getListView().performItemClick(null, 0, 0);
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult shot = shadowOf(a).getNextStartedActivityForResult();
        assertNotNull(shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        // The camera returns OK with no data; the app then starts the crop for a result.
        shadowOf(a).receiveResult(shot.intent, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult crop = shadowOf(a).getNextStartedActivityForResult();
        Uri out = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The test writes the picture to the crop's output path and returns that URI, which starts
        // the upload.
        writePicture(new File(out.getPath()));
        shadowOf(a).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, out));
    }

    @Test
    public void aPhotoIsTakenCroppedUploadedAndShownWithTheHomework() throws Exception {
        login("teacher1", "teacher123");
        TeacherGivenHomeworkActivity a = give();
        choose(a, "Label the diagram");
        takePhoto(a);
        android.widget.GridView grid = a.findViewById(R.id.gridHomeWork);
        waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 1);
        String path = (String) grid.getAdapter().getItem(0);
        // A successful upload adds the server path, under ~/Uploads/Homework/ with "Image-" in its
        // name, as the grid's one item.
        assertTrue(path, path.startsWith("~/Uploads/Homework/") && path.contains("Image-"));
        // an upload that fails is told and adds nothing
        String portal = Urls.PortalUrl;
        // Appending "/down" makes the upload fail with HTTP 404; the finally block restores the
        // URL so the save and later tests reach the server.
        Urls.PortalUrl = portal + "/down";
        try {
            takePhoto(a);
            waitUntil(() -> "Error occurred! Http Status Code: 404".equals(toast()));
        } finally {
            Urls.PortalUrl = portal;
        }
        // The failed upload adds nothing: the grid still holds one photo.
        assertEquals(1, grid.getAdapter().getCount());

        click(a, R.id.button_save);
        answer(DialogInterface.BUTTON_NEGATIVE);
        waitUntil(a::isFinishing);
        // The saved Images field is a JSON array holding the one path.
        assertEquals("[\"" + path + "\"]", lastHomework().get("Images").toString());
        // The leading "~" is dropped before the path is appended to Urls.ImageUrl; the fetch must
        // return some bytes.
        try (java.io.InputStream served = new java.net.URL(Urls.ImageUrl + path.substring(1)).openStream()) {
            assertTrue(served.readAllBytes().length > 0);
        }

        HomeWorkActivity list = parentList();
        View row = ((RecyclerView) list.findViewById(R.id.homeWork_recycler_view)).getChildAt(0);
        // The parent's row shows one photo.
        assertEquals(1, ((android.view.ViewGroup) row.findViewById(R.id.layHWPhotos)).getChildCount());
    }

    /** Sets the school's SMS state and opens the dashboard, which keeps it for the screens that send SMS. */
    void smsState(String stopSms, String stopNotifications, String clientStopSms) {
        // The three flags are set on the server's package object before the dashboard opens, so
        // the dashboard loads them.
        JsonObject state = server.data().getAsJsonObject("package");
        state.addProperty("StopSMS", stopSms);
        state.addProperty("StopNotifications", stopNotifications);
        state.addProperty("ClientStopSMS", clientStopSms);
        open(WelderioDashboard.class);
        // The flags must appear in shared preferences in this order: smsState("N", "Y", "N") waits
        // for "StopNotifications":"Y","ClientStopSMS":"N","StopSMS":"N".
        String kept = "\"StopNotifications\":\"" + stopNotifications + "\",\"ClientStopSMS\":\"" + clientStopSms + "\",\"StopSMS\":\"" + stopSms + "\"";
        waitUntil(() -> RuntimeEnvironment.getApplication().getSharedPreferences("getsmsreport", 0).getString("getsmsreport", "").contains(kept));
    }

    /** Gives a homework and answers Yes to the SMS question; the toast that follows. */
    String giveWithSms(String lesson) {
        TeacherGivenHomeworkActivity a = give();
        choose(a, lesson);
        click(a, R.id.button_save);
        // The wait ends on finishing or on any toast, so callers reset the toasts between calls,
        // or an earlier toast would end it at once.
        answer(DialogInterface.BUTTON_POSITIVE);
        waitUntil(() -> a.isFinishing() || toast() != null);
        return toast();
    }

    @Test
    public void answeringYesSendsTheHomeworkAsAnSmsToTheSection() {
        login("teacher1", "teacher123");
        // With no flag set, the SMS is sent to section 11.
        smsState("N", "N", "N");
        assertEquals("Sent Successfully", giveWithSms("Learn the poem"));
        JsonArray messages = server.table("messages");
        JsonObject sms = messages.get(messages.size() - 1).getAsJsonObject();
        // The SMS holds the section name, the subject followed by " : ", the lesson, then "-" and
        // the school name, with type "H".
        assertEquals("H 11 Class 1 - A\nScience : \nLearn the poem-Growinians High School", str(sms, "SmsType") + " "
                + str(sms, "SectionID") + " " + str(sms, "Message"));
        assertEquals("Learn the poem", str(lastHomework(), "Assignment"));
    }

    @Test
    public void theSmsStateDecidesTheMessageOrStopsTheSave() {
        login("teacher1", "teacher123");
        // Arguments are StopSMS, StopNotifications, ClientStopSMS: with notifications stopped the
        // SMS still goes, and with the client SMS stop the notification still goes.
        smsState("N", "Y", "N");
        assertEquals("SMS Sent Successfully, Notifications has been Stopped.", giveWithSms("One"));
        smsState("N", "N", "Y");
        ShadowToast.reset();
        assertEquals("Notification Sent Successfully, SMS has been Stopped ", giveWithSms("Two"));
        // Counted after the two cases that save; the next two must add no homework.
        int saved = server.table("homework").size();
        // With both notifications and client SMS stopped, or SMS stopped by the school, the save
        // is refused with a toast.
        smsState("N", "Y", "Y");
        ShadowToast.reset();
        assertEquals("You Don't Have Enough SMS Please Contact your School Admin to Post the Homework", giveWithSms("Three"));
        smsState("Y", "N", "N");
        ShadowToast.reset();
        assertEquals("Your Sms has been Stopped Due to Non-payment", giveWithSms("Four"));
        assertEquals(saved, server.table("homework").size());
        // The messages table ends with two rows.
        assertEquals(2, server.table("messages").size());
    }

    @Test
    public void theTeachersRowOpensTheHomeworkForEditing() {
        // The first homework is dated today and given one image, so it shows on the teacher's list
        // with a photo.
        JsonObject hw = server.table("homework").get(0).getAsJsonObject();
        hw.addProperty("CreatedDate", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new java.util.Date()));
        hw.add("Images", com.google.gson.JsonParser.parseString("[\"~/Uploads/Homework/sums.png\"]"));
        login("teacher1", "teacher123");
        HomeWorkActivity list = open(HomeWorkActivity.class);
        // Picking Class 1 - A needs sectionLIst, and the pick loads the section's rows.
        waitUntil(() -> list.sectionLIst != null);
        pick(list, R.id.layoutHMSections, "Class 1 - A");
        RecyclerView rows = list.findViewById(R.id.homeWork_recycler_view);
        waitUntil(() -> rows.getChildCount() == 1);
        click(list, R.id.imgHWEdit);
        TeacherGivenHomeworkActivity a = open(TeacherGivenHomeworkActivity.class, nextStarted(list));
        // The edit form is filled from the row: section, subject, type, lesson and one photo in
        // the grid.
        assertEquals("Class 1 - A | Maths | Homework | Exercise 4.2, sums 1 to 10 | 1", ((TextView) a.findViewById(R.id.txtGIVENSections)).getText()
                + " | " + ((TextView) a.findViewById(R.id.txtGIVENSubjects)).getText() + " | " + ((TextView) a.findViewById(R.id.txtGIVENAssignmentType)).getText()
                + " | " + ((TextView) a.findViewById(R.id.teacher_lesson)).getText() + " | " + ((android.widget.GridView) a.findViewById(R.id.gridHomeWork)).getCount());
        type(a, R.id.teacher_lesson, "Exercise 4.3 #1 + #2, all sums");
        click(a, R.id.button_save);
        answer(DialogInterface.BUTTON_NEGATIVE);
        waitUntil(a::isFinishing);
        assertEquals("Success", toast());
        // The homework table keeps 2 rows, and the row object read at the start now holds the new
        // lesson with its old id, ids and image, so the save changed that row.
        assertEquals(2, server.table("homework").size());
        assertEquals("1 11 1 1 Exercise 4.3 #1 + #2, all sums [\"~/Uploads/Homework/sums.png\"]", str(hw, "AssignmentID") + " " + str(hw, "SectionID") + " "
                + str(hw, "SubjectID") + " " + str(hw, "AssignmentType") + " " + str(hw, "Assignment") + " " + hw.get("Images"));
    }
}
