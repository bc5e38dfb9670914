package com.google.firebase.database;

import android.util.Log;

/**
 * Stand-in for a Realtime Database location (no server): a value written there is logged to
 * logcat with its path; push() makes a new child with a unique key.
 */
public final class DatabaseReference {
    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    public DatabaseReference child(String name) {
        return new DatabaseReference(path + "/" + name);
    }

    public DatabaseReference push() {
        return child(Long.toString(System.currentTimeMillis(), 36) + Long.toString(System.nanoTime() & 0xffffff, 36));
    }

    public void setValue(Object value) {
        Log.i("FirebaseDatabase", "set " + path + " = " + value);
    }
}
