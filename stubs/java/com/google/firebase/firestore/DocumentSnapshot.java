// Stand-in for Cloud Firestore's DocumentSnapshot: one read of a document of the in-memory
// store; getData() is null when no document is stored at its path.
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentSnapshot {
    private final String path;
    private final Map<String, Object> data;

    DocumentSnapshot(String path, Map<String, Object> data) {
        this.path = path;
        this.data = data;
    }

    public Map<String, Object> getData() {
        return data;
    }

    @Override
    public String toString() {
        return "DocumentSnapshot{" + path + ", " + data + "}";
    }
}
