// Stand-in for the Firebase Realtime Database client, which no registry here serves. The whole
// database is one JSON tree, as the database's own JSON export is, read from the file named by the
// system property "firebase.database".
package com.google.firebase.database;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(path);
    }
}
