package com.google.android.gms.cast;

import com.google.android.gms.common.api.Status;

import java.lang.ref.WeakReference;

/**
 * Stand-in for the play-services-cast service that zzaa.java reports to; the served class lacks
 * these members. It logs and keeps the last stop.
 */
public class CastRemoteDisplayLocalService {

    public interface Callbacks {
        void onRemoteDisplaySessionError(Status status);
    }

    WeakReference<Callbacks> zzeuw = new WeakReference<>(null);
    String lastMessage;
    boolean stopped;

    void zzeb(String message) {
        lastMessage = message;
    }

    static void access$7800(CastRemoteDisplayLocalService service, Object unused) {
        service.stopped = true;
    }
}
