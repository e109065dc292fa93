/* Stand-in (firebase-perf, not served): gives the connection back unchanged, unmeasured. */
package com.google.firebase.perf.network;

public class FirebasePerfUrlConnection {
    public static Object instrument(Object connection) {
        return connection;
    }
}
