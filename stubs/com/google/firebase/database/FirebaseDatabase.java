package com.google.firebase.database;

/** Stand-in for the Firebase Realtime Database (not served): no server, writes are only logged. */
public final class FirebaseDatabase {
    private static final FirebaseDatabase instance = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference("");
    }
}
