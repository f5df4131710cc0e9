/*
 * Base class for the push tests, with one helper that takes a user from login to a loaded
 * dashboard, accepting the terms screen when it appears first.
 */
package com.welderio.school.growinians.push;

import android.app.Activity;

import com.welderio.school.growinians.AppTest;
import com.welderio.school.growinians.Igurutermsandconditions;
import com.welderio.school.growinians.R;
import com.welderio.school.growinians.WelderioDashboard;

import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

abstract class PushAreaTest extends AppTest {

    /** Logs in, accepts the terms if asked and lets the dashboard load. */
    static WelderioDashboard dashboard(String user, String password) {
        // Drains the started-activity queue so the intents read next belong to this login and not
        // to screens started earlier.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens that an earlier screen started
        }
        Activity next = open(login(user, password));
        if (next instanceof Igurutermsandconditions) {
            click(next, R.id.btnAccept);
            next = open(nextStarted(next));
        }
        WelderioDashboard dashboard = (WelderioDashboard) next;
        // Waits for the dashboard's requests to be answered before the test goes on.
        waitForReplies();
        return dashboard;
    }
}
