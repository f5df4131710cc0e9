/*
 * Tests device registration with the notification hub. Logging in to the dashboard queues
 * registration service intents, and runRegistrations then runs them synchronously, in order. The
 * hub's registration for the current token is then checked against the server's devices table.
 * Play services must be installed first for anything to be queued. The flow is checked for a
 * parent, for an employee on the same device, after a token refresh, and with Play services
 * removed.
 */
package com.welderio.school.growinians.push;

import android.content.Intent;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonObject;
import com.microsoft.windowsazure.messaging.NotificationHub;
import com.microsoft.windowsazure.messaging.Registration;
import com.welderio.school.growinians.firebase.MyInstanceIDService;
import com.welderio.school.growinians.firebase.RegistrationIntentService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class RegistrationTest extends PushAreaTest {

    /** Runs, in order, the registrations that the app asked for, as the service's worker does. */
    private static int runRegistrations() {
        int count = 0;
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (intent.getComponent().getClassName().equals(RegistrationIntentService.class.getName())) {
                Robolectric.buildIntentService(RegistrationIntentService.class, intent).create().handleIntent();
                count++;
            }
        }
        waitForReplies();
        return count;
    }

    /** The hub's registration of this device's current token. */
    private static Registration registration() {
        // Finds the registration whose token equals the device's current token, or null when none
        // matches.
        for (Registration r : NotificationHub.getRegistrations()) {
            if (r.getToken().equals(FirebaseInstanceId.getInstance().getToken())) {
                return r;
            }
        }
        return null;
    }

    private String deviceOf(String user) {
        // The devices row is looked up by its user key; with no row the result is null.
        JsonObject device = server.find("devices", "User", user);
        return device == null ? null : device.get("DeviceID").getAsString();
    }

    @Test
    public void aParentAndThenAnEmployeeRegisterWithTheirTagsAndATokenRefreshRegistersAgain() {
        // Play services must be present before the dashboard opens, or it queues no registration.
        PlayServices.install();
        dashboard("900000000001", "parent123");
        runRegistrations();
        // A parent's tags are the IDs of their students, and the server stores the hub's
        // registration ID for user key P1.
        assertEquals(Arrays.asList("101", "102"), registration().getTags());
        assertEquals(registration().getRegistrationId(), deviceOf("P1"));

        // another user on the same device, with the same token: the hub gets the new tags
        dashboard("teacher1", "teacher123");
        runRegistrations();
        assertEquals(Arrays.asList("201"), registration().getTags());
        assertEquals(registration().getRegistrationId(), deviceOf("E201"));

        // After a token refresh, starting the instance-ID service queues exactly one registration,
        // which keeps the employee's tags.
        FirebaseInstanceId.getInstance().refresh();
        Robolectric.buildService(MyInstanceIDService.class).create().startCommand(0, 1);
        assertEquals(1, runRegistrations());
        assertEquals(Arrays.asList("201"), registration().getTags());
        assertEquals(registration().getRegistrationId(), deviceOf("E201"));
    }

    @Test
    public void withoutPlayServicesTheDashboardRegistersNothing() {
        // Removing the services package makes the dashboard queue no registration, so no device
        // row exists for the employee.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removePackage("com.google.android.gms");
        dashboard("teacher1", "teacher123");
        assertEquals(0, runRegistrations());
        assertNull(deviceOf("E201"));
    }
}
