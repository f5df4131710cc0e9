/*
 * Drives the login screen against the school API running in this process, and checks what each
 * kind of user reaches and what the app controller holds afterwards. Parent, teacher and admin
 * logins first land on the terms screen, while the super admin goes straight to the dashboard.
 * Accepted terms are remembered for the next login within a test. The tests also cover the field
 * checks, a rejected password, the forgot-password round trip and a chosen state that finds no
 * user.
 */
package com.welderio.school.growinians.core;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.ListView;
import android.widget.TextView;

import com.welderio.school.growinians.AppController;
import com.welderio.school.growinians.AppTest;
import com.welderio.school.growinians.Iguruforgotpassword;
import com.welderio.school.growinians.Igurutermsandconditions;
import com.welderio.school.growinians.LoginActivity;
import com.welderio.school.growinians.R;
import com.welderio.school.growinians.WelderioDashboard;
import com.welderio.school.growinians.dashboard.StatesActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTest {

    private static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    private static AppController app() {
        return AppController.getInstance();
    }

    @Test
    public void parentLogsInToTheTermsWithTheSessionFilled() {
        // A parent logs in with a phone number as the username, and this first login starts the
        // terms screen.
        assertEquals(Igurutermsandconditions.class.getName(), screen(login("900000000001", "parent123")));
        assertTrue(app().getSessionManager().isLoggedIn());
        assertEquals("Parent", app().getUserType());
        assertEquals("0", app().getrole());
        assertEquals("101", app().getStudentId());
        assertEquals("Anil Kumar", app().getUserName());
        assertEquals("GrowiniansAP", app().getStateId());
        assertEquals("2026-2027", app().getCurrentAcadmicYear());
        // the school's short name has its own key and leaves the state's short name alone
        assertEquals("AP", app().getstateshortname());
        assertEquals("GHS", app().getschoolshortname());
        // The password must not be kept as a plain value in the loginterm preferences.
        assertFalse(keptInLoginPreferences("parent123"));
    }

    @Test
    public void teacherAdminAndSuperAdminLogIn() {
        assertEquals(Igurutermsandconditions.class.getName(), screen(login("teacher1", "teacher123")));
        assertEquals("Teacher", app().getUserType());
        assertEquals("201", app().getEmpId());
        assertEquals("Maths", app().getfirstsubject());

        Intent admin = login("admin1", "admin123");
        assertEquals(Igurutermsandconditions.class.getName(), screen(admin));
        // nextStarted has already consumed the terms intent, so any second screen started by the
        // same login would show up here.
        assertNull("one screen only", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("Admin", app().getUserType());
        assertEquals("Principal", app().getadminrollName());

        // The super admin skips the terms screen, and its role comes back as 29.
        assertEquals(WelderioDashboard.class.getName(), screen(login("superadmin", "super123")));
        assertEquals("SuperAdmin", app().getUserType());
        assertEquals("29", app().getrole());
    }

    @Test
    public void acceptingTheTermsLeadsToTheDashboardNowAndAtTheNextLogin() {
        Igurutermsandconditions terms = (Igurutermsandconditions) open(login("teacher1", "teacher123"));
        click(terms, R.id.btnAccept);
        assertEquals(WelderioDashboard.class.getName(), screen(nextStarted(terms)));
        // Each test starts from freshly reset server data, so the acceptance seen here comes from
        // the tap just above.
        assertEquals(WelderioDashboard.class.getName(), screen(login("teacher1", "teacher123")));
    }

    @Test
    public void emptyFieldsAndAWrongPasswordStayOnTheLoginScreen() {
        LoginActivity login = open(LoginActivity.class);
        // The checks run in this order: both fields empty, then password missing, then username
        // missing, each answered by a toast.
        click(login, R.id.btn_sigin);
        assertEquals("Please enter username and password", ShadowToast.getTextOfLatestToast());
        type(login, R.id.input_username, "teacher1");
        click(login, R.id.btn_sigin);
        assertEquals("Please enter password", ShadowToast.getTextOfLatestToast());
        // Clearing the username while the password is filled shows the username message, not the
        // combined one.
        type(login, R.id.input_username, "");
        type(login, R.id.input_password, "teacher123");
        click(login, R.id.btn_sigin);
        assertEquals("Please enter username", ShadowToast.getTextOfLatestToast());

        type(login, R.id.input_username, "teacher1");
        type(login, R.id.input_password, "wrong");
        click(login, R.id.btn_sigin);
        // Waits for any login reply to be handled, so the assertions below are not just seeing a
        // request still in flight.
        waitForReplies();
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        assertFalse(app().getSessionManager().isLoggedIn());
    }

    @Test
    public void forgotPasswordSendsAndReturnsToLoginWithTheUsername() {
        LoginActivity login = open(LoginActivity.class);
        // Tapping the teacher image first makes the forgot-password intent carry PARENTTYPE "1".
        click(login, R.id.imgLoginTeacher);
        click(login, R.id.txtForgotPassword);
        Intent intent = nextStarted(login);
        assertEquals("1", intent.getStringExtra("PARENTTYPE"));
        Iguruforgotpassword forgot = (Iguruforgotpassword) open(intent);
        type(forgot, R.id.input_username, "teacher1");
        click(forgot, R.id.btn_send);
        // After a successful send, the forgot-password screen starts the login screen again with
        // the username filled in.
        LoginActivity back = (LoginActivity) open(nextStarted(forgot));
        assertEquals("Successfully send", ShadowToast.getTextOfLatestToast());
        assertEquals("teacher1", ((TextView) back.findViewById(R.id.input_username)).getText().toString());
    }

    @Test
    public void aChosenStateIsShownAndSentWithTheLogin() {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.tv_stateSelection);
        StatesActivity states = (StatesActivity) open(nextStarted(login));
        ListView list = states.findViewById(R.id.listStates);
        // Row 1 of the state list is the one stored as KA.
        shadowOf(list).performItemClick(1);
        LoginActivity back = (LoginActivity) open(nextStarted(states));
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(back);
        assertEquals("KA", prefs.getString("STATE_ID", ""));
        assertEquals("KA", ((TextView) back.findViewById(R.id.tv_stateSelection)).getText().toString());
        // the school is in AP & TS, so no user is found for KA
        type(back, R.id.input_username, "teacher1");
        type(back, R.id.input_password, "teacher123");
        click(back, R.id.btn_sigin);
        // Waits for the reply so that the logged-out state reflects the server's answer rather
        // than a pending request.
        waitForReplies();
        assertFalse(app().getSessionManager().isLoggedIn());
    }
}
