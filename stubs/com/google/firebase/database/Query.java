/*
 * Part of the Firebase Realtime Database stand-in (see FirebaseDatabase): a read of one path, its
 * children ordered by key or by one child's value (ties by key), from a start, up to a limit.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Query {
    final FirebaseDatabase database;
    final List<String> path;
    private String orderByChild;
    private Double startValue;
    private String startKey;
    private int limit = Integer.MAX_VALUE;

    Query(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = path;
    }

    private Query copy() {
        Query query = new Query(database, path);
        query.orderByChild = orderByChild;
        query.startValue = startValue;
        query.startKey = startKey;
        query.limit = limit;
        return query;
    }

    public Query orderByChild(String child) {
        Query query = copy();
        query.orderByChild = child;
        return query;
    }

    /** Children whose ordering value is above value, or equal to it with a key from key on. */
    public Query startAt(double value, String key) {
        Query query = copy();
        query.startValue = value;
        query.startKey = key;
        return query;
    }

    public Query limitToFirst(int limit) {
        Query query = copy();
        query.limit = limit;
        return query;
    }

    /** Everything is in memory already, so there is nothing to keep synced. */
    public void keepSynced(boolean keepSynced) {
    }

    public DatabaseReference getRef() {
        return new DatabaseReference(database, path);
    }

    /** Answers once, on the main thread, as the client does when the data arrives. */
    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (database.online) {
                    listener.onDataChange(new DataSnapshot(FirebaseDatabase.key(path), select()));
                } else {
                    listener.onCancelled(new DatabaseError("The connection to the database was lost"));
                }
            }
        });
    }

    private Object select() {
        Object data = database.read(path);
        if (!(data instanceof Map)) return data;
        List<Map.Entry<String, Object>> children = new ArrayList<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) data).entrySet()) {
            children.add(new AbstractMap.SimpleEntry<>((String) entry.getKey(), entry.getValue()));
        }
        Comparator<Map.Entry<String, Object>> byKey = new Comparator<Map.Entry<String, Object>>() {
            @Override
            public int compare(Map.Entry<String, Object> a, Map.Entry<String, Object> b) {
                return compareKeys(a.getKey(), b.getKey());
            }
        };
        children.sort(byKey);
        if (orderByChild != null) {
            children.sort(new Comparator<Map.Entry<String, Object>>() {
                @Override
                public int compare(Map.Entry<String, Object> a, Map.Entry<String, Object> b) {
                    return compareValues(ordering(a.getValue()), ordering(b.getValue()));
                }
            });
        }
        Map<String, Object> result = new LinkedHashMap<>();
        for (Map.Entry<String, Object> child : children) {
            if (result.size() >= limit) break;
            if (startValue != null) {
                int order = compareValues(ordering(child.getValue()), startValue);
                if (order < 0 || (order == 0 && compareKeys(child.getKey(), startKey) < 0)) continue;
            }
            result.put(child.getKey(), child.getValue());
        }
        return result;
    }

    private Object ordering(Object child) {
        return orderByChild == null || !(child instanceof Map) ? null : ((Map<?, ?>) child).get(orderByChild);
    }

    /** null, then false and true, then numbers, then strings, then maps. */
    private static int compareValues(Object a, Object b) {
        int rank = Integer.compare(rank(a), rank(b));
        if (rank != 0) return rank;
        if (a instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (a instanceof Boolean || a instanceof String) return ((Comparable) a).compareTo(b);
        return 0;
    }

    private static int rank(Object value) {
        if (value == null) return 0;
        if (value instanceof Boolean) return 1;
        if (value instanceof Number) return 2;
        return value instanceof String ? 3 : 4;
    }

    /** Keys that are whole 32-bit numbers come first, by number; the others follow as text. */
    static int compareKeys(String a, String b) {
        Integer numberA = number(a);
        Integer numberB = number(b);
        if (numberA != null && numberB != null) return numberA.compareTo(numberB);
        if (numberA != null) return -1;
        if (numberB != null) return 1;
        return a.compareTo(b);
    }

    private static Integer number(String key) {
        if (!key.matches("-?(0|[1-9][0-9]{0,9})")) return null;
        long value = Long.parseLong(key);
        return value == (int) value ? (int) value : null;
    }
}
