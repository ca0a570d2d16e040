/*
 * Stores notes in a single SQLite table in notes.db at schema version 1, and onCreate creates that
 * table the first time the database is opened. Reads return every row as a Note in id order. New
 * notes start as "incomplete" and take their id from AUTOINCREMENT. Updates rewrite the text and
 * status of the row whose id matches.
 */
package com.app.nexdo.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class NotesDbHelper extends SQLiteOpenHelper {

    public NotesDbHelper(Context context) {
        super(context, "notes.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE notes (id INTEGER PRIMARY KEY AUTOINCREMENT, note TEXT NOT NULL, status TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public List<Note> getAllNotes() {
        List<Note> notes = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query("notes", null, null, null, null, null, "id")) {
            while (cursor.moveToNext()) {
                // With a null column list the query returns every column in table order, so
                // indices 0, 1 and 2 are id, note and status.
                notes.add(new Note(cursor.getInt(0), cursor.getString(1), cursor.getString(2)));
            }
        }
        return notes;
    }

    public void addNote(String note) {
        ContentValues values = new ContentValues();
        values.put("note", note);
        values.put("status", "incomplete");
        // No id is given, so AUTOINCREMENT picks the next one after the largest ever used.
        getWritableDatabase().insert("notes", null, values);
    }

    public void updateNote(Note note) {
        ContentValues values = new ContentValues();
        values.put("note", note.getNote());
        values.put("status", note.getStatus());
        // If no row has this id, nothing changes and no error is raised.
        getWritableDatabase().update("notes", values, "id = ?", new String[]{String.valueOf(note.getId())});
    }
}
