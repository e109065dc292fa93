/* Stand-in (firebase-auth, not served): the result of a sign-in that succeeded. */
package com.google.firebase.auth;

public interface AuthResult {
}
