// Stands in for Firebase Firestore (not served): the app only keeps the instance in a field.
package com.google.firebase.firestore;

public class FirebaseFirestore {
    private static final FirebaseFirestore instance = new FirebaseFirestore();

    /**
     * This stub always returns its one instance, while the SDK throws when no Firebase app is set
     * up.
     */
    public static FirebaseFirestore getInstance() {
        return instance;
    }
}
