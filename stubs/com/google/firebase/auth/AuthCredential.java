/* Stand-in (firebase-auth, not served): a sign-in credential. */
package com.google.firebase.auth;

public class AuthCredential {
}
