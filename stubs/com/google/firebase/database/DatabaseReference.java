/*
 * Part of the Firebase Realtime Database stand-in (see FirebaseDatabase): one path, to read,
 * write, update and run transactions on.
 */
package com.google.firebase.database;

import android.os.Looper;

import java.util.List;
import java.util.Map;

public class DatabaseReference extends Query {

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        super(database, path);
    }

    public DatabaseReference child(String relativePath) {
        return new DatabaseReference(database, FirebaseDatabase.child(path, relativePath));
    }

    public void setValue(Object value) {
        database.write(path, Values.toData(value));
    }

    public void updateChildren(Map<String, Object> update) {
        for (Map.Entry<String, Object> entry : update.entrySet()) {
            database.write(FirebaseDatabase.child(path, entry.getKey()), Values.toData(entry.getValue()));
        }
    }

    /**
     * Runs the handler on the current value and stores its result; completes on the main thread.
     * Offline it fails with an error and no data, as the client does when the server can't be had.
     */
    public void runTransaction(final Transaction.Handler handler) {
        final boolean committed;
        synchronized (database) {
            Transaction.Result result = database.online ? handler.doTransaction(new MutableData(database.read(path))) : null;
            committed = result != null;
            if (committed) database.write(path, result.data.data);
        }
        new android.os.Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (committed) {
                    handler.onComplete(null, true, new DataSnapshot(FirebaseDatabase.key(path), database.read(path)));
                } else {
                    handler.onComplete(new DatabaseError("The transaction could not reach the database"), false, null);
                }
            }
        });
    }
}
