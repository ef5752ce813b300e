/*
 * Part of the Firebase Realtime Database stand-in (see FirebaseDatabase): turns what the app writes
 * into stored values, beans through their getters, and stored values into what it reads, beans
 * through their setters, the way the real client maps them.
 */
package com.google.firebase.database;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

final class Values {
    private Values() {
    }

    /** Numbers become Long, or Double where they are not whole; maps and beans become maps. */
    static Object toData(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) return value;
        if (value instanceof Number) {
            double number = ((Number) value).doubleValue();
            if (number == Math.rint(number) && Math.abs(number) < 1e15) return (long) number;
            return number;
        }
        Map<String, Object> map = new LinkedHashMap<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                Object child = toData(entry.getValue());
                // Keys are turned into text with String.valueOf, whereas the real client rejects
                // maps whose keys are not strings.
                if (child != null) map.put(String.valueOf(entry.getKey()), child);
            }
            return map;
        }
        for (Method getter : value.getClass().getMethods()) {
            String name = getter.getName();
            int prefix = name.startsWith("get") ? 3 : name.startsWith("is") ? 2 : 0;
            if (prefix == 0 || name.equals("getClass") || getter.getParameterCount() > 0
                    || Modifier.isStatic(getter.getModifiers())) continue;
            try {
                Object child = toData(getter.invoke(value));
                if (child != null) map.put(property(name.substring(prefix)), child);
            } catch (ReflectiveOperationException e) {
                // Mapping failures surface as IllegalArgumentException here, not the
                // DatabaseException the real client throws.
                throw new IllegalArgumentException(e);
            }
        }
        return map;
    }

    /** A copy of a stored value, as getValue() hands it out. */
    static Object copy(Object data) {
        if (!(data instanceof Map)) return data;
        Map<String, Object> map = new LinkedHashMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) data).entrySet()) {
            map.put((String) entry.getKey(), copy(entry.getValue()));
        }
        return map;
    }

    @SuppressWarnings("unchecked")
    static <T> T toObject(Object data, Class<T> type) {
        if (data == null) return null;
        if (type == Object.class || type.isInstance(data)) return (T) copy(data);
        if (type == String.class) return (T) String.valueOf(data);
        if (type == int.class || type == Integer.class) return (T) (Integer) ((Number) data).intValue();
        if (type == long.class || type == Long.class) return (T) (Long) ((Number) data).longValue();
        if (type == double.class || type == Double.class) return (T) (Double) ((Number) data).doubleValue();
        if (type == boolean.class || type == Boolean.class) return (T) data;
        if (!(data instanceof Map)) {
            throw new IllegalArgumentException("Can't convert " + data.getClass().getName() + " to " + type.getName());
        }
        try {
            T bean = type.getDeclaredConstructor().newInstance();
            Map<?, ?> map = (Map<?, ?>) data;
            for (Method setter : type.getMethods()) {
                String name = setter.getName();
                if (!name.startsWith("set") || setter.getParameterCount() != 1) continue;
                Object child = map.get(property(name.substring(3)));
                if (child != null) setter.invoke(bean, toObject(child, setter.getParameterTypes()[0]));
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Can't make a " + type.getName(), e);
        }
    }

    private static String property(String name) {
        return Character.toLowerCase(name.charAt(0)) + name.substring(1);
    }
}
