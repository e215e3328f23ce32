// Stand-in for the Firebase Realtime Database client: one node of the JSON tree.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Wraps one JSON node, listing an object's entries or an array's indexes as children with nulls
 * dropped; getValue converts the node with Gson, not with the Firebase client's own class mapper.
 */
public class DataSnapshot {
    private final JsonElement value;

    DataSnapshot(JsonElement value) {
        this.value = value == null ? JsonNull.INSTANCE : value;
    }

    JsonElement child(String key) {
        return children().get(key);
    }

    /** The children in key order: integer keys first, by value, then the others as strings. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> list = new ArrayList<>();
        for (JsonElement child : children().values()) {
            list.add(new DataSnapshot(child));
        }
        return list;
    }

    public <T> T getValue(Class<T> valueType) {
        return new Gson().fromJson(value, valueType);
    }

    private Map<String, JsonElement> children() {
        Map<String, JsonElement> map = new TreeMap<>((a, b) -> {
            Integer x = integer(a), y = integer(b);
            if (x != null && y != null) return x.compareTo(y);
            if (x != null || y != null) return x != null ? -1 : 1;
            return a.compareTo(b);
        });
        if (value.isJsonObject()) {
            map.putAll(value.getAsJsonObject().asMap());
        } else if (value.isJsonArray()) {
            JsonArray array = value.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                map.put(String.valueOf(i), array.get(i));
            }
        }
        map.values().removeIf(JsonElement::isJsonNull);
        return map;
    }

    private static Integer integer(String key) {
        try {
            return Integer.parseInt(key);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
