/*
 * Handles completion of a Void task for a CastRemoteDisplayLocalService. A failed task passes one
 * message to zzeb and, when zzeuw holds a listener, sends it onRemoteDisplaySessionError with
 * status 2202. A successful task passes a different message to zzeb.
 */
package com.google.android.gms.cast;

import android.support.annotation.NonNull;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * OnCompleteListener that determines what the service should do after the remote display task has been stopped.
 */
final class zzaa implements OnCompleteListener<Void> {
  private CastRemoteDisplayLocalService zzevk;

  zzaa(CastRemoteDisplayLocalService service) {
    this.zzevk = service;
  }

  @Override
  public final void onComplete(@NonNull Task<Void> task) {
    if (!task.isSuccessful()) {
      zzevk.zzeb("Unable to stop the remote display, result unsuccessful");
      if (zzevk.zzeuw.get() != null) {
        zzevk.zzeuw.get()
            .onRemoteDisplaySessionError(new Status(2202));
      }
    } else {
      zzevk.zzeb("remote display stopped");
    }

    // Runs after either branch, so access$7800 is called with null whatever the task outcome.
    CastRemoteDisplayLocalService.access$7800(zzevk, null);
  }
}
