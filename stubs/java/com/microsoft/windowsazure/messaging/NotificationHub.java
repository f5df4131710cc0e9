package com.microsoft.windowsazure.messaging;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in for the Azure notification hub client (not served): a registration for a device
 * token replaces that token's earlier one, and the hub keeps them in memory, by hub name.
 */
public class NotificationHub {

    private static final List<Registration> REGISTRATIONS = new ArrayList<>();

    private final String hubName;

    public NotificationHub(String hubName, String connectionString, Context context) {
        if (connectionString == null || !connectionString.startsWith("Endpoint=")) {
            throw new IllegalArgumentException("Invalid connection string");
        }
        this.hubName = hubName;
    }

    public Registration register(String token, String... tags) throws Exception {
        if (token == null || token.isEmpty()) {
            throw new IllegalArgumentException("No device token");
        }
        synchronized (REGISTRATIONS) {
            for (int i = REGISTRATIONS.size() - 1; i >= 0; i--) {
                if (REGISTRATIONS.get(i).getToken().equals(token)) {
                    REGISTRATIONS.remove(i);
                }
            }
            Registration registration = new Registration(hubName + "-" + UUID.randomUUID(), token, tags);
            REGISTRATIONS.add(registration);
            return registration;
        }
    }

    /** The hub's current registrations. */
    public static List<Registration> getRegistrations() {
        synchronized (REGISTRATIONS) {
            return Collections.unmodifiableList(new ArrayList<>(REGISTRATIONS));
        }
    }
}
