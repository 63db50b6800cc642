// Stand-in for Cloud Firestore's ListenerRegistration: the handle of one snapshot listener.
package com.google.firebase.firestore;

public class ListenerRegistration {
    final EventListener<DocumentSnapshot> listener;
    final java.util.List<ListenerRegistration> list;
    boolean removed;

    ListenerRegistration(EventListener<DocumentSnapshot> listener, java.util.List<ListenerRegistration> list) {
        this.listener = listener;
        this.list = list;
    }

    /** Stops this listener: it gets no further snapshots. */
    public void remove() {
        synchronized (list) {
            removed = true;
            list.remove(this);
        }
    }
}
