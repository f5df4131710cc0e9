/*
 * Drives the event screens end to end: an admin creates an event with a photo chosen through the
 * app's own picker, first failing and then succeeding at the upload, and edits an existing event,
 * while a parent browses a gallery and a full-screen viewer, and the video dialog lists the
 * school's channel. Each test logs in first, then opens each screen from the intent the previous
 * screen started, so the flow follows the app's own navigation. Photos answers the media query
 * with one file, and Urls.PortalUrl is pointed at a failing path only inside a try whose finally
 * restores it. Results are checked on screen and in the server's tables.
 */
package com.welderio.school.growinians.events;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.welderio.school.growinians.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Calendar;

import Utils.Loader;
import Utils.Urls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class EventsTest extends EventsAreaTest {

    /**
     * The year after the current one, read once when the class loads; expected dates are built
     * from it, so picking May 20 expects "20-05-" followed by this year.
     */
    static final int NEXT_YEAR = Calendar.getInstance().get(Calendar.YEAR) + 1;

    /** The device's photos: the one file named by path. */
    public static class Photos extends ContentProvider {
        /**
         * File path handed back by every query; the test sets it before the provider is created.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static RecyclerView eventsOf(EventsActivity events, int count) {
        // Returns the list only once its adapter holds exactly count items.
        waitUntil(() -> events.eventsList.getAdapter() != null && events.eventsList.getAdapter().getItemCount() == count);
        return events.eventsList;
    }

    /** Picks the device's photo in the app's photo picker; its upload then starts. */
    private static void pickPhoto(AddEventActivity form) {
        // Tapping add-photo must start an intent for a result, and the assertion checks it
        // resolves to the app's CustomGalleryActivity before that picker is opened with a copy of
        // the intent.
        click(form, R.id.txtaddphotosrr);
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(CustomGalleryActivity.class.getName(), form.getPackageManager().resolveActivity(pick, 0).activityInfo.name);
        CustomGalleryActivity picker = open(CustomGalleryActivity.class, new Intent(pick));
        GridView grid = picker.findViewById(R.id.gridGallery);
        // Grid position 0 is the single row that Photos returns.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        click(picker, R.id.btnGalleryOk);
        // The picker's result intent is handed back to the form as if the picker had returned,
        // which starts the upload.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }

    @Test
    public void eventIsCreatedWithAPickedPhotoAndListed() throws Exception {
        login("admin1", "admin123");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        EventsActivity events = open(EventsActivity.class);
        // Two events are listed before one is created.
        eventsOf(events, 2);
        click(events, R.id.fabEvents);
        Intent add = nextStarted(events);
        // The add button marks the form as a new event through the from extra.
        assertEquals("new", add.getStringExtra("from"));
        AddEventActivity form = open(AddEventActivity.class, add);

        // The photo is a temp copy of a stub image whose name starts with "photo" and ends with
        // ".png", which the stored Large path is later matched against.
        File photo = File.createTempFile("photo", ".png");
        Files.copy(new File("stubs/files/Photos/event1.png").toPath(), photo.toPath(), StandardCopyOption.REPLACE_EXISTING);
        Photos.path = photo.getPath();
        // Registering Photos under the MediaStore authority makes the picker's image queries
        // return the temp file.
        Robolectric.buildContentProvider(Photos.class).create(MediaStore.AUTHORITY);
        // an upload that fails gives no photo path
        String portal = Urls.PortalUrl;
        // Appending "/down" makes the upload fail; the finally block puts the URL back even if the
        // wait throws, so later steps and tests reach the working server.
        Urls.PortalUrl = portal + "/down";
        try {
            pickPhoto(form);
            // Loader.dialog going back to null marks the failed upload as finished.
            waitUntil(() -> Loader.dialog == null);
        } finally {
            Urls.PortalUrl = portal;
        }
        // A failed upload adds no server path, so the list is still empty, and the second pick
        // below must add exactly one.
        assertEquals(0, form.serversPath.size());
        pickPhoto(form);
        waitUntil(() -> form.serversPath.size() == 1);

        // Months count from 0, so 4 is May: the stored date becomes "20-05-" plus NEXT_YEAR, day
        // first.
        pickDate(form, R.id.layoutAddEventDate, NEXT_YEAR, 4, 20);
        type(form, R.id.editAddEventName, "Book Week");
        // The ampersand in the location must reach the server unchanged.
        type(form, R.id.editAddEventLocation, "Library & Hall");
        click(form, R.id.layoutAddEventUpload);
        waitUntil(form::isFinishing);
        assertEquals("Event Successfully Created", toast());

        JsonObject event = stored("events", "EventDescription", "Book Week");
        assertEquals("Library & Hall", event.get("EventLocation").getAsString());
        assertEquals("20-05-" + NEXT_YEAR, event.get("EventDate").getAsString());
        // The photo is stored once in the gallery table, under the new event's id.
        JsonArray photos = server.where("gallery", "EventID", event.get("EventID").getAsString());
        assertEquals(1, photos.size());
        assertTrue(photos.get(0).getAsJsonObject().get("Large").getAsString().matches("~/Uploads/Event/.*photo.*\\.png"));

        // A fresh events screen lists three rows; the new event is the third (index 2) and its
        // gallery link is visible.
        View row = row(eventsOf(open(EventsActivity.class), 3), 2);
        assertEquals("Book Week", text(row, R.id.EventDescription));
        assertEquals(View.VISIBLE, row.findViewById(R.id.layoutViewGallery).getVisibility());
    }

    @Test
    public void newEventNeedsDateNameAndLocation() {
        login("admin1", "admin123");
        AddEventActivity form = open(AddEventActivity.class, new Intent().putExtra("from", "new"));
        // Each save with a field missing names the first missing one, in the order date, name,
        // location.
        click(form, R.id.layoutAddEventUpload);
        assertEquals("Please Select Date", toast());
        pickDate(form, R.id.layoutAddEventDate, NEXT_YEAR, 0, 2);
        click(form, R.id.layoutAddEventUpload);
        assertEquals("Please Enter Event Name", toast());
        type(form, R.id.editAddEventName, "Book Week");
        click(form, R.id.layoutAddEventUpload);
        assertEquals("Please Enter Event Location", toast());
        // Nothing was saved: the events table stays at 3 rows.
        assertEquals(3, server.table("events").size());
    }

    @Test
    public void eventIsEditedKeepingItsPhotos() {
        login("admin1", "admin123");
        EventsActivity events = open(EventsActivity.class);
        // The first row's edit button starts the form with from set to "edit".
        row(eventsOf(events, 2), 0).findViewById(R.id.edit).performClick();
        Intent edit = nextStarted(events);
        assertEquals("edit", edit.getStringExtra("from"));
        AddEventActivity form = open(AddEventActivity.class, edit);
        // Editing loads the event's two existing photos into serversPath before the fields are
        // checked.
        waitUntil(() -> form.serversPath.size() == 2);
        // The form shows the date year first (2026-08-15), while the server keeps it day first
        // (15-08-2026), as checked after the save.
        assertEquals("2026-08-15", text(form.getWindow().getDecorView(), R.id.txtAddEventSelectDate));
        assertEquals("Annual Day", text(form.getWindow().getDecorView(), R.id.editAddEventName));
        // photos already on the server are shown by their URLs
        assertEquals(Urls.ImageUrl + "/Photos/event1.png", form.dataTAll.get(0).sdcardPath);

        // Only the location changes; after saving, the date keeps its day-first form, the event
        // keeps both gallery rows and no event is added.
        type(form, R.id.editAddEventLocation, "Main Hall");
        click(form, R.id.layoutAddEventUpload);
        waitUntil(form::isFinishing);
        JsonObject event = stored("events", "EventID", "1");
        assertEquals("Main Hall", event.get("EventLocation").getAsString());
        assertEquals("15-08-2026", event.get("EventDate").getAsString());
        assertEquals(2, server.where("gallery", "EventID", "1").size());
        assertEquals(3, server.table("events").size());
    }

    @Test
    public void parentSeesAnEventsGalleryAndAPhotoFullScreen() {
        login("900000000001", "parent123");
        EventsActivity events = open(EventsActivity.class);
        RecyclerView list = eventsOf(events, 2);
        // A parent gets no add button, an invisible edit button, and no gallery link on the second
        // row.
        assertEquals(View.GONE, events.fab.getVisibility());
        assertEquals(View.INVISIBLE, row(list, 0).findViewById(R.id.edit).getVisibility());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.layoutViewGallery).getVisibility());
        row(list, 0).findViewById(R.id.layoutViewGallery).performClick();
        Intent galleryIntent = nextStarted(events);
        // Opening the first event's gallery passes its id, "1", as a string extra.
        assertEquals("1", galleryIntent.getStringExtra("eventId"));

        GalleryActivity gallery = open(GalleryActivity.class, galleryIntent);
        waitUntil(() -> gallery.gridView.getAdapter() != null);
        assertEquals(2, gallery.gridView.getAdapter().getCount());
        assertEquals("School Auditorium", gallery.txtLocation.getText().toString());
        // Tapping the second photo (index 1) starts the full-screen viewer at position 1 of the
        // event's 2 photos.
        gallery.gridView.performItemClick(null, 1, 1);
        Intent full = nextStarted(gallery);
        assertEquals(1, full.getIntExtra("position", 0));

        FullScreenViewActivity screen = open(FullScreenViewActivity.class, full);
        ViewPager pager = screen.findViewById(R.id.pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // The close button in the pager's first child view finishes the viewer.
        pager.getChildAt(0).findViewById(R.id.btnClose).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void channelVideosAreListedAndOpen() {
        login("admin1", "admin123");
        AddEventActivity form = open(AddEventActivity.class, new Intent().putExtra("from", "new"));
        // The video button loads the school channel's videos into a dialog of two rows.
        click(form, R.id.layoutMapYoutube);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView videos = dialog.findViewById(R.id.listView1);
        assertEquals(2, videos.getAdapter().getItemCount());
        View first = row(videos, 0);
        assertEquals("Annual Day Highlights", text(first, R.id.txtYoutubeTitle));
        assertEquals("All Events", text(row(videos, 1), R.id.txtYoutubeTitle));
        // A video row opens its watch URL with ACTION_VIEW; the playlist row starts nothing.
        first.performClick();
        Intent watch = nextStarted(form);
        assertEquals(Intent.ACTION_VIEW, watch.getAction());
        assertEquals("https://www.youtube.com/watch?v=vid001", watch.getDataString());
        // a playlist is no video: nothing opens
        row(videos, 1).performClick();
        assertEquals(null, shadowOf(form.getApplication()).getNextStartedActivity());

        // a school link that names no channel offers no videos
        server.data().getAsJsonObject("school").addProperty("VideoLink", "https://www.youtube.com/@growinians");
        login("admin1", "admin123");
        AddEventActivity other = open(AddEventActivity.class, new Intent().putExtra("from", "new"));
        click(other, R.id.layoutMapYoutube);
        assertEquals("No Channel Available", toast());
    }
}
