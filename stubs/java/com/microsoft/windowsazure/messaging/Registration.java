/*
 * Holds the id, token and tags that NotificationHub.register gives each registration.
 */
package com.microsoft.windowsazure.messaging;

import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the Azure notification hub's registration: its id, device token and tags.
 */
public class Registration {

    private final String registrationId;
    private final String token;
    private final List<String> tags;

    Registration(String registrationId, String token, String[] tags) {
        this.registrationId = registrationId;
        this.token = token;
        this.tags = Arrays.asList(tags);
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public String getToken() {
        return token;
    }

    public List<String> getTags() {
        return tags;
    }
}
