// Stand-in for Cloud Firestore's DocumentReference: reads, writes and watches one document of
// the in-memory store. Listeners get the current snapshot once, then one per set().
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(firestore, path + "/" + collectionPath);
    }

    /** Stores the document (a copy of data) and tells this path's listeners. */
    public Task<Void> set(Map<String, Object> data) {
        List<ListenerRegistration> current;
        synchronized (firestore) {
            firestore.documents.put(path, new HashMap<>(data));
            List<ListenerRegistration> list = firestore.listeners.get(path);
            current = list == null ? new ArrayList<>() : new ArrayList<>(list);
        }
        for (ListenerRegistration registration : current) {
            deliver(registration);
        }
        // The returned task is already complete; Firestore's completes only once the write is
        // committed by the backend, and it can fail.
        return Tasks.forResult(null);
    }

    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        ListenerRegistration registration;
        synchronized (firestore) {
            List<ListenerRegistration> list = firestore.listeners.get(path);
            if (list == null) {
                list = new ArrayList<>();
                firestore.listeners.put(path, list);
            }
            registration = new ListenerRegistration(listener, list);
            list.add(registration);
        }
        deliver(registration);
        return registration;
    }

    private void deliver(ListenerRegistration registration) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Map<String, Object> data;
            synchronized (firestore) {
                Map<String, Object> stored = firestore.documents.get(path);
                data = stored == null ? null : new HashMap<>(stored);
            }
            if (!registration.removed) {
                // The error argument is always null in this stub, whereas Firestore passes an
                // exception when a listen fails.
                registration.listener.onEvent(new DocumentSnapshot(path, data), null);
            }
        });
    }
}
