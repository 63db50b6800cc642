// Stand-in for Cloud Firestore's ListenerRegistration: the handle of one snapshot listener.
package com.google.firebase.firestore;

public class ListenerRegistration {
    final EventListener<DocumentSnapshot> listener;

    ListenerRegistration(EventListener<DocumentSnapshot> listener) {
        this.listener = listener;
    }
}
