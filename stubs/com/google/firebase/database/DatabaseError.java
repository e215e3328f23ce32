// Stand-in for the Firebase Realtime Database client: tells a listener that it was cancelled.
package com.google.firebase.database;

public class DatabaseError {
}
