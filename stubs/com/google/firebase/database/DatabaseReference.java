package com.google.firebase.database;

import android.util.Log;

import java.util.UUID;

/** Stand-in for a Firebase Realtime Database location (not served): setValue is only logged. */
public final class DatabaseReference {
    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    public DatabaseReference child(String name) {
        return new DatabaseReference(path + "/" + name);
    }

    public DatabaseReference push() {
        return child(UUID.randomUUID().toString());
    }

    public void setValue(Object value) {
        Log.i("FirebaseDatabase", "not sent: " + path + " = " + value);
    }
}
