/*
 * Part of the Firebase Realtime Database stand-in (see FirebaseDatabase): what a read answers.
 */
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
