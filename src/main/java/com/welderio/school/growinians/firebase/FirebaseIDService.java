/*
 * An empty subclass that adds nothing to the inherited token callbacks.
 */
package com.welderio.school.growinians.firebase;

import com.google.firebase.iid.FirebaseInstanceIdService;

public class FirebaseIDService extends FirebaseInstanceIdService {

}
