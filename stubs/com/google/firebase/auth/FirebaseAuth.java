/*
 * Stand-in for Firebase Authentication (firebase-auth, not served), a sign-in service: there is no
 * Firebase project behind this app here, so no credential signs in; every sign-in Task fails.
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        return Tasks.forException(new Exception("Firebase sign-in is not available"));
    }

    public void signOut() {
    }
}
