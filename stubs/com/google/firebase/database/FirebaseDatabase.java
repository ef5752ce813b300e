/*
 * Stand-in for the Firebase Realtime Database client, which no registry here serves: one small
 * in-memory database for the whole process, with only the members that the app calls. Values are
 * kept as the server keeps them: maps of children, Long, Double, String and Boolean. goOffline()
 * makes every later read fail through ValueEventListener.onCancelled, and every transaction with an
 * error, as a lost connection would, until goOnline().
 */
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseDatabase {
    private static final FirebaseDatabase instance = new FirebaseDatabase();

    private Object root;
    boolean online = true;

    public static FirebaseDatabase getInstance() {
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, child(new ArrayList<String>(), path));
    }

    public void goOffline() {
        online = false;
    }

    public void goOnline() {
        online = true;
    }

    synchronized Object read(List<String> path) {
        Object node = root;
        for (String segment : path) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(segment);
        }
        return node;
    }

    /** Writes a value already converted by Values.toData at path; null removes the child. */
    @SuppressWarnings("unchecked")
    synchronized void write(List<String> path, Object value) {
        if (path.isEmpty()) {
            root = value;
            return;
        }
        if (!(root instanceof Map)) root = new LinkedHashMap<String, Object>();
        Map<String, Object> parent = (Map<String, Object>) root;
        for (String segment : path.subList(0, path.size() - 1)) {
            Object child = parent.get(segment);
            if (!(child instanceof Map)) {
                child = new LinkedHashMap<String, Object>();
                parent.put(segment, child);
            }
            parent = (Map<String, Object>) child;
        }
        String last = path.get(path.size() - 1);
        if (value == null) parent.remove(last); else parent.put(last, value);
    }

    static List<String> child(List<String> path, String relative) {
        List<String> result = new ArrayList<>(path);
        for (String segment : relative.split("/")) {
            if (!segment.isEmpty()) result.add(segment);
        }
        return result;
    }

    static String key(List<String> path) {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }
}
