/* Stand-in for Firebase messaging's FirebaseMessaging: with no Firebase project, nothing is exported or auto-initialised. */
package com.google.firebase.messaging;

public class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public boolean deliveryMetricsExportToBigQueryEnabled() {
        return false;
    }

    /**
     * Always false, unlike Firebase, where auto-init defaults to on.
     */
    public boolean isAutoInitEnabled() {
        return false;
    }
}
