/*
 * Part of the Firebase Realtime Database stand-in (see FirebaseDatabase): the value that a
 * transaction reads and sets.
 */
package com.google.firebase.database;

public class MutableData {
    Object data;

    MutableData(Object data) {
        this.data = data;
    }

    public Object getValue() {
        return Values.copy(data);
    }

    public <T> T getValue(Class<T> type) {
        return Values.toObject(data, type);
    }

    public void setValue(Object value) {
        data = Values.toData(value);
    }
}
