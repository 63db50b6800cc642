// Stand-in for Cloud Firestore (com.google.firebase.firestore): an in-memory document store.
// Documents live in this process only; a document set with DocumentReference.set reaches every
// snapshot listener of its path on the main thread.
package com.google.firebase.firestore;

import java.util.HashMap;
import java.util.Map;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;
    final Map<String, Map<String, Object>> documents = new HashMap<>();
    final Map<String, java.util.List<ListenerRegistration>> listeners = new HashMap<>();

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }
}
