// Stands in for Firebase Storage (not served): the app only keeps the instance and its reference.
package com.google.firebase.storage;

public class FirebaseStorage {
    private static final FirebaseStorage instance = new FirebaseStorage();
    private final StorageReference reference = new StorageReference();

    /**
     * Never throws, unlike the SDK without a Firebase app.
     */
    public static FirebaseStorage getInstance() {
        return instance;
    }

    public StorageReference getReference() {
        return reference;
    }
}
