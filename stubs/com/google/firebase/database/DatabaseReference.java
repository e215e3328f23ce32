// Stand-in for the Firebase Realtime Database client: a path in the JSON tree that the file named by
// the system property "firebase.database" holds.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.FileReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

public class DatabaseReference {
    private final String path;
    private final Set<ValueEventListener> listeners = new HashSet<>();

    DatabaseReference(String path) {
        this.path = path;
    }

    /**
     * Reads the file now and answers on the main thread after this call has returned: onDataChange
     * with the node at this path (null where there is none), or onCancelled where it can't; a listener
     * removed before then gets no answer.
     */
    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        Runnable answer;
        // With no file named, or none that can be read, the reader fails and the listener is cancelled.
        try (Reader reader = new FileReader(System.getProperty("firebase.database"), StandardCharsets.UTF_8)) {
            JsonElement node = JsonParser.parseReader(reader);
            for (String key : path.split("/")) {
                if (!key.isEmpty()) {
                    node = new DataSnapshot(node).child(key);
                }
            }
            final DataSnapshot snapshot = new DataSnapshot(node);
            answer = () -> listener.onDataChange(snapshot);
        } catch (Exception e) {
            answer = () -> listener.onCancelled(new DatabaseError());
        }
        listeners.add(listener);
        final Runnable answered = answer;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listeners.contains(listener)) {
                answered.run();
            }
        });
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        listeners.remove(listener);
    }
}
