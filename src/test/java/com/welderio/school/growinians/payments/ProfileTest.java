/*
 * Robolectric tests that drive the profile screen and the change-password screen against the test
 * server kept by the AppTest base. Each test logs in as a parent or an employee, opens
 * ProfileActivity and waits for its main layout to show. It then clicks and types as a user would
 * and checks toasts, on-screen text and the rows the server stored. The photo tests answer the
 * picker, camera and crop screens by hand with generated PNG files. Network loss is simulated by
 * clearing the shadowed active network info and putting the saved one back afterwards.
 */
package com.welderio.school.growinians.payments;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.soundcloud.android.crop.CropImageActivity;
import com.squareup.picasso.PicassoProvider;
import com.welderio.school.growinians.AppController;
import com.welderio.school.growinians.AppTest;
import com.welderio.school.growinians.LoginActivity;
import com.welderio.school.growinians.R;
import com.welderio.school.growinians.bmi.BMIactivity;
import com.welderio.school.growinians.profile.Iguruchangepassword;
import com.welderio.school.growinians.profile.ProfileActivity;
import com.welderio.school.growinians.profile.ProfileImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import Utils.Urls;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static schoolapi.SchoolApiServer.str;

public class ProfileTest extends AppTest {

    /**
     * The same three permissions are granted to the shadow application and reported back to
     * onRequestPermissionsResult, so the granted state and the reported result agree.
     */
    private static final String[] PHOTO_PERMISSIONS = {android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA};

    /**
     * Runs before each test and registers Picasso's content provider, which Picasso uses to obtain
     * its context; the profile's image loading goes through that singleton.
     */
    @Before
    public void picasso() {
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /**
     * Logs in through the base helper, then blocks until layMain is visible, so the assertions
     * that follow read the values the screen loaded rather than empty fields.
     */
    private static ProfileActivity openProfile(String user, String password) {
        login(user, password);
        ProfileActivity a = open(ProfileActivity.class);
        waitUntil(() -> a.findViewById(R.id.layMain).getVisibility() == View.VISIBLE);
        return a;
    }

    /**
     * The cast to TextView also covers EditText fields; any other view type throws
     * ClassCastException.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Looks up the server row whose key column equals id and reads one field of it as a string, so
     * tests check what was stored and not only what the screen shows.
     */
    private String field(String table, String key, String id, String field) {
        return str(server.find(table, key, id), field);
    }

    @Test
    public void parentEditsTheProfileAndTheNextLoadShowsIt() {
        ProfileActivity a = openProfile("900000000001", "parent123");
        assertEquals("Anil Kumar 03/15/2019 800000000101 12 Park Road 9000000011 ravi.kumar@example.com",
                text(a, R.id.editProfileName) + " " + text(a, R.id.editProfilelName) + " " + text(a, R.id.editProfileDob) + " "
                        + text(a, R.id.editProfileadhar) + " " + text(a, R.id.editProfileAddress) + " " + text(a, R.id.editProfilePhone)
                        + " " + text(a, R.id.editProfileEmail));
        click(a, R.id.fabEditProfile);
        type(a, R.id.editProfilelName, "Kumar Rao");
        type(a, R.id.editProfileAddress, "5 Rose & Lily Street #2");
        type(a, R.id.editProfilePhone, "9123456789");
        click(a, R.id.fabEditProfile);
        // The save runs asynchronously, so the test waits for the success toast before reading the
        // header or the server.
        waitUntil(() -> "Profile Updated Successfully waiting for Admin approval".equals(toast()));
        // The header is rebuilt from the first name plus the new last name.
        assertEquals("Anil Kumar Rao", text(a, R.id.txtHeaderName));
        assertEquals("Kumar Rao", field("students", "StudentID", "101", "LastName"));
        assertEquals("9123456789", field("parents", "ParentID", "1", "FatherPhone"));

        // A new ProfileActivity instance loads from the server again, proving that the ampersand
        // and hash in the address survive both the save and the reload.
        ProfileActivity again = open(ProfileActivity.class);
        waitUntil(() -> again.findViewById(R.id.layMain).getVisibility() == View.VISIBLE);
        assertEquals("Kumar Rao 5 Rose & Lily Street #2", text(again, R.id.editProfilelName) + " " + text(again, R.id.editProfileAddress));
    }

    @Test
    public void profileChecksInTheirOrderThenNoChangesAndTheDatePicker() {
        ProfileActivity a = openProfile("900000000001", "parent123");
        click(a, R.id.fabEditProfile);
        // Each row holds a view id, an invalid value, the loaded value to restore and the expected
        // toast; the rows follow the order in which the save validates.
        Object[][] checks = {
                {R.id.editProfileName, "", "Anil", "Eneter name"},
                {R.id.editProfileEmail, "ravi@mail", "ravi.kumar@example.com", "Eneter valid email"},
                {R.id.editProfilePhone, "", "9000000011", "Eneter phone number"},
                {R.id.editProfilePhone, "900000", "9000000011", "Eneter valid phone number"},
                {R.id.editProfileadhar, "", "800000000101", "Eneter aadhar number"},
                {R.id.editProfileadhar, "80000", "800000000101", "Eneter valid aadhar number"}};
        for (Object[] check : checks) {
            type(a, (Integer) check[0], (String) check[1]);
            click(a, R.id.fabEditProfile);
            assertEquals(check[3], toast());
            // Restoring the loaded value before the next row leaves exactly one field invalid at a
            // time, so each toast can only come from that row's check.
            type(a, (Integer) check[0], (String) check[2]);
        }
        type(a, R.id.editProfileEmail, "ravi@mail");
        // The email field flags the bad address as it is typed, before any save is attempted.
        assertEquals("Invalid email address", ((EditText) a.findViewById(R.id.editProfileEmail)).getError().toString());
        type(a, R.id.editProfileEmail, "ravi.kumar@example.com");
        click(a, R.id.fabEditProfile);
        // With every field back at its loaded value, the save sends nothing and reports that
        // nothing changed.
        assertEquals("No Changes", toast());

        // The edit button is clicked again before the date field is clicked.
        click(a, R.id.fabEditProfile);
        click(a, R.id.editProfileDob);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 2 is March; the field shows 03/05/2019 as
        // month/day/year.
        picker.updateDate(2019, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Running the main looper lets the dialog's posted callbacks deliver the chosen date to
        // the field.
        ShadowLooper.idleMainLooper();
        assertEquals("03/05/2019", text(a, R.id.editProfileDob));

        // The date change leaves a real change to save, but the session's academic year now
        // differs, so the save is refused with the academic-year toast.
        AppController.getInstance().getSessionManager().saveCurrentAcadamicYear("2025-2026");
        click(a, R.id.fabEditProfile);
        assertEquals("You are Not in Current Academic Year.. Change it to Current Academic Year", toast());
    }

    @Test
    public void aProfileOpenedOfflineOpensNoBmiAndSavesOnceOnline() {
        login("900000000001", "parent123");
        // The active network info is kept so it can be restored after each offline step.
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Activity.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        click(open(ProfileActivity.class), R.id.bmicalculator);
        // With no active network, the BMI button starts no screen.
        assertNull(nextScreen());

        // The network is restored for the employee login, cleared only while the profile opens,
        // then restored again; the save made after that still succeeds.
        shadowOf(network).setActiveNetworkInfo(online);
        login("teacher1", "teacher123");
        shadowOf(network).setActiveNetworkInfo(null);
        ProfileActivity a = open(ProfileActivity.class);
        shadowOf(network).setActiveNetworkInfo(online);
        click(a, R.id.fabEditProfile);
        type(a, R.id.editProfileName, "Sunita");
        type(a, R.id.editProfilePhone, "9000000201");
        click(a, R.id.fabEditProfile);
        waitUntil(() -> "Updated Successfully".equals(toast()));
    }

    @Test
    public void employeeEditsTheProfileThroughTheEmployeeSave() {
        // Employee profiles hide the aadhar field and the QR code button.
        ProfileActivity a = openProfile("teacher1", "teacher123");
        assertEquals("Sunita Rao 7 Hill Street Hyderabad", text(a, R.id.editProfileName) + " " + text(a, R.id.editProfilelName)
                + " " + text(a, R.id.editProfileAddress) + " " + text(a, R.id.editProfileAddress2));
        assertEquals(View.GONE, a.findViewById(R.id.layoutProfileadhar).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.myqrcode).getVisibility());
        click(a, R.id.fabEditProfile);
        type(a, R.id.editProfilelName, "Rao Varma");
        type(a, R.id.editProfileEmail, "sunita@example.com");
        click(a, R.id.fabEditProfile);
        waitUntil(() -> "Updated Successfully".equals(toast()));
        assertEquals("Sunita Rao Varma", text(a, R.id.txtHeaderName));
        // The employees row keeps first and last name together in Name, so the new last name shows
        // up appended to the first name.
        assertEquals("Sunita Rao Varma sunita@example.com", field("employees", "EmployeeID", "201", "Name") + " "
                + field("employees", "EmployeeID", "201", "Email"));
    }

    /**
     * Clicks the item at the given position in the latest AlertDialog's list, then runs the looper
     * so the click handler finishes; position 0 is the camera and position 1 is the gallery
     * picker.
     */
    private static void choose(int item) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, item, item);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Writes a blank 600 by 600 ARGB bitmap as PNG; the stream is closed even if compression
     * throws.
     */
    private static void writePicture(File file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Answers the crop screen that the profile started, as the user's crop would. */
    private static void crop(Activity a) throws IOException {
        ShadowActivity.IntentForResult crop = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        // The picture is written to the output location the crop screen was given, and that same
        // URI is returned, as a finished crop would leave it.
        Uri out = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        writePicture(new File(out.getPath()));
        shadowOf(a).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, out));
    }

    @Test
    public void parentPhotoIsPickedCroppedUploadedAndServed() throws Exception {
        ProfileActivity a = openProfile("900000000001", "parent123");
        click(a, R.id.txtUploadProfilePic);
        // The uniform notice is shown on the click, before the permission request is answered.
        assertEquals("Student Must be in Uniform and be a Passport Size Photo", toast());
        assertEquals(100, shadowOf(a).getLastRequestedPermission().requestCode);
        shadowOf(a.getApplication()).grantPermissions(PHOTO_PERMISSIONS);
        // Zero is PERMISSION_GRANTED, one entry for each of the three requested permissions.
        a.onRequestPermissionsResult(100, PHOTO_PERMISSIONS, new int[]{0, 0, 0});
        choose(1);
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File picked = new File(a.getCacheDir(), "picked.png");
        writePicture(picked);
        // The picker result carries the file's URI as its data, which the profile passes on to the
        // crop screen.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        crop(a);

        // The upload finishes when the session photo changes to a server path under the student
        // uploads folder.
        waitUntil(() -> AppController.getInstance().getPhoto().startsWith("~/Uploads/Student/"));
        String photo = AppController.getInstance().getPhoto();
        assertEquals(photo, field("students", "StudentID", "101", "Photo"));
        // The upload changes only the photo, and the first name on the same row stays as it was.
        assertEquals("Anil", field("students", "StudentID", "101", "FirstName"));
        byte[] saved = Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), "welderio_images/profile.png").toPath());
        // substring(1) drops the leading tilde of the stored path, so the remaining path is
        // appended to the image URL; the served bytes must equal the copy kept on external
        // storage.
        try (InputStream served = new URL(Urls.ImageUrl + photo.substring(1)).openStream()) {
            assertArrayEquals(saved, served.readAllBytes());
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void employeePhotoTakenWithTheCameraIsSavedAsTheEmployeesPhoto() throws Exception {
        ProfileActivity a = openProfile("teacher1", "teacher123");
        shadowOf(a.getApplication()).grantPermissions(PHOTO_PERMISSIONS);
        // Registers a package-manager entry for ACTION_IMAGE_CAPTURE, so a query for a camera app
        // finds one.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.name = "Camera";
        camera.activityInfo.packageName = "camera";
        camera.activityInfo.applicationInfo = new ApplicationInfo();
        camera.activityInfo.applicationInfo.packageName = "camera";
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        click(a, R.id.txtUploadProfilePic);
        choose(0);
        ShadowActivity.IntentForResult shot = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        shadowOf(a).receiveResult(shot.intent, Activity.RESULT_OK, new Intent());
        crop(a);

        // Employee photos land under the teacher uploads folder and are stored on the employees
        // row.
        waitUntil(() -> AppController.getInstance().getPhoto().startsWith("~/Uploads/Teacher/"));
        assertEquals(AppController.getInstance().getPhoto(), field("employees", "EmployeeID", "201", "Photo"));
        // The name and email on the row stay as they were after the photo upload.
        assertEquals("Sunita Rao sunita.rao@example.com", field("employees", "EmployeeID", "201", "Name") + " "
                + field("employees", "EmployeeID", "201", "Email"));
    }

    @Test
    public void parentQrCodeCarriesTheChildsDetailsAndTheBmiAndPhotoScreensOpen() throws Exception {
        ProfileActivity a = openProfile("900000000001", "parent123");
        click(a, R.id.myqrcode);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's image holds the generated QR bitmap.
        Bitmap qr = ((BitmapDrawable) ((ImageView) dialog.findViewById(R.id.imgqrcode)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // The pixels are read as ARGB ints and decoded; the PURE_BARCODE hint tells the reader the
        // image holds only the code, with no surrounding content.
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
        // The payload joins its fields with the separator !~.
        assertEquals("GHS!~2!~101!~Class 1 - A!~Anil Kumar", text);
        dialog.findViewById(R.id.imgclose).performClick();
        assertFalse(dialog.isShowing());

        click(a, R.id.bmicalculator);
        Intent bmi = nextStarted(a);
        assertEquals(BMIactivity.class.getName(), bmi.getComponent().getClassName());
        // The BMI screen receives age, height, weight and gender as string extras.
        assertEquals("7 120 22 Male", bmi.getStringExtra("studentage") + " " + bmi.getStringExtra("studentheight") + " "
                + bmi.getStringExtra("studentweight") + " " + bmi.getStringExtra("studentgender"));
        click(a, R.id.imgHeaderLogo);
        Intent photo = nextStarted(a);
        assertEquals(ProfileImageActivity.class.getName() + " profile", photo.getComponent().getClassName() + " " + photo.getStringExtra("from"));
    }

    /**
     * The change-password row starts Iguruchangepassword, and it is built from that started intent
     * so its extras come along.
     */
    private static Iguruchangepassword openChangePassword(String user, String password) {
        ProfileActivity profile = openProfile(user, password);
        click(profile, R.id.layoutProfileChangePsw);
        return open(Iguruchangepassword.class, nextStarted(profile));
    }

    private static void change(Activity a, String current, String next, String confirm) {
        type(a, R.id.input_currentpsw, current);
        type(a, R.id.input_newpsw, next);
        type(a, R.id.input_confirmnewpsw, confirm);
        click(a, R.id.btn_changepsw);
    }

    @Test
    public void changedPasswordLogsOutAndIsTheOneThatLogsIn() {
        Iguruchangepassword a = openChangePassword("900000000001", "parent123");
        // The old password must not be kept in the login preferences before the change.
        assertFalse(keptInLoginPreferences("parent123"));
        // every connection that the app opens asks the proxy selector, with its whole URL
        List<String> urls = new ArrayList<>();
        ProxySelector proxies = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                urls.add(uri.toString());
                return proxies.select(uri);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
                proxies.connectFailed(uri, address, e);
            }
        });
        change(a, "parent123", "garden77", "garden77");
        Intent next = nextStarted(a);
        // The original selector is restored before any assertion, so a failing assertion does not
        // leave the recorder in place.
        ProxySelector.setDefault(proxies);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // NEW_TASK together with CLEAR_TASK means the login screen replaces the whole back stack.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        assertEquals("Successfully send", toast());
        assertEquals("garden77", field("parents", "ParentID", "1", "Password"));
        // Exactly one connection is made, and its URL does not contain the new password.
        assertEquals(1, urls.size());
        assertFalse(urls.get(0).contains("garden77"));
        // An empty user type shows that the session was cleared.
        assertEquals("", AppController.getInstance().getUserType());

        LoginActivity login = open(LoginActivity.class, next);
        boolean[] finished = {false};
        // The listener sets the flag once any request finishes, and the OR keeps it set, so the
        // wait ends when the rejected login's reply arrives.
        AppController.getInstance().getRequestQueue().addRequestEventListener((request, event) -> {
            finished[0] |= event == RequestQueue.RequestEvent.REQUEST_FINISHED;
        });
        type(login, R.id.input_username, "900000000001");
        type(login, R.id.input_password, "parent123");
        click(login, R.id.btn_sigin);
        waitUntil(() -> finished[0]);
        // Signing in with the old password starts no screen; the new password then logs in.
        assertNull(shadowOf(login.getApplication()).getNextStartedActivity());
        login("900000000001", "garden77");
    }

    @Test
    public void passwordChecksInTheirOrderAndTheServersRefusal() {
        Iguruchangepassword a = openChangePassword("teacher1", "teacher123");
        // Each row holds the current, new and confirm values and the toast the screen must show,
        // listed in the order the screen checks them.
        String[][] checks = {
                {"", "", "", "Please enter current password"},
                {"teacher12", "", "", "Please enter valid current password"},
                {"teacher123", "", "", "Please enter new password"},
                {"teacher123", "chalk9", "", "Please enter confirm password"},
                {"teacher123", "chalk9", "chalk8", "new password and confirm password must be same"},
                {"teacher123", "teacher123", "teacher123", "current password and new password must be different"}};
        for (String[] check : checks) {
            change(a, check[0], check[1], check[2]);
            assertEquals(check[3], toast());
        }
        ConnectivityManager network = (ConnectivityManager) a.getSystemService(Activity.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        change(a, "teacher123", "chalk9", "chalk9");
        // Without a network the screen refuses straight away, so no wait is needed.
        assertEquals("No internet connection", toast());

        shadowOf(network).setActiveNetworkInfo(online);
        // Changing the stored password on the server makes the current password that is typed
        // wrong there, so the server refuses the change.
        server.find("employees", "EmployeeID", "201").addProperty("Password", "changed-elsewhere");
        change(a, "teacher123", "chalk9", "chalk9");
        waitUntil(() -> "Sorry please try again".equals(toast()));
        // After the refusal the screen stays open, and the stored password is left as the server
        // has it.
        assertFalse(a.isFinishing());
        assertEquals("changed-elsewhere", field("employees", "EmployeeID", "201", "Password"));
    }
}
