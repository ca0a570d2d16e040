/*
 * Holds one row of the notes table: the id and text are fixed once built, while the status
 * ("complete" or "incomplete" in this app) can be changed in place.
 */
package com.app.nexdo.db;

public class Note {
    private final int id;
    private final String note;
    private String status;

    public Note(int id, String note, String status) {
        this.id = id;
        this.note = note;
        this.status = status;
    }

    public int getId() {
        return id;
    }

    public String getNote() {
        return note;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
