/*
 * Shows every stored note in a list and keeps the list in step with the database. Each write goes
 * to NotesDbHelper and is followed by refresh, which reloads all rows and submits them to
 * NotesAdapter. A write can come from the add button, the dialog opened by tapping a note, or a
 * note's complete toggle. One dialog serves both adding and editing, told apart only by whether a
 * note is passed in. A switch shows the app-wide night mode setting and changes it.
 */
package com.app.nexdo.activity;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.nexdo.InitApplication;
import com.app.nexdo.MainActivityObserver;
import com.app.nexdo.R;
import com.app.nexdo.SnackbarUtils;
import com.app.nexdo.SpaceItemDecoration;
import com.app.nexdo.db.Note;
import com.app.nexdo.db.NotesDbHelper;
import com.app.nexdo.notes.NotesAdapter;
import com.google.android.material.snackbar.Snackbar;

public class MainActivity extends AppCompatActivity {
    private NotesDbHelper db;
    private NotesAdapter adapter;
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getLifecycle().addObserver(new MainActivityObserver());
        // One helper serves the whole activity, and every read and write below goes through it.
        db = new NotesDbHelper(this);

        adapter = new NotesAdapter();
        // A tapped note opens the dialog filled with its text, so Save edits that row rather than
        // adding one.
        adapter.setOnItemClickListener(this::showNoteDialog);
        // The adapter hands over the note before its status changes, so the stored status is the
        // flipped one.
        adapter.setOnCompleteListener(note -> {
            String status = note.getStatus().equalsIgnoreCase("complete") ? "incomplete" : "complete";
            db.updateNote(new Note(note.getId(), note.getNote(), status));
            refresh();
        });
        recyclerView = findViewById(R.id.notes_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpaceItemDecoration(this, R.dimen.note_space));
        recyclerView.setAdapter(adapter);
        refresh();

        findViewById(R.id.add_note).setOnClickListener(v -> showNoteDialog(null));

        SwitchCompat nightMode = findViewById(R.id.switch_night_mode);
        // The switch is set from the stored setting before its listener is attached, so this first
        // setChecked does not call setNightMode.
        nightMode.setChecked(InitApplication.getInstance().isNightMode());
        nightMode.setOnCheckedChangeListener(
                (button, isChecked) -> InitApplication.getInstance().setNightMode(isChecked));
    }

    /**
     * Reads every row again, ordered by id, and hands the new list to the adapter; it runs once at
     * start and after each write made here.
     */
    private void refresh() {
        adapter.submitList(db.getAllNotes());
    }

    /**
     * Asks for a note's text: a new note when note is null, else an edit of the given one.
     */
    private void showNoteDialog(Note note) {
        // The layout's root is the EditText itself, so the inflated view is used directly as the
        // dialog's content, with no parent given.
        EditText input = (EditText) getLayoutInflater().inflate(R.layout.dialog_note, null);
        if (note != null) {
            input.setText(note.getNote());
        }
        // The Save lambda captures note, so a null note still means "add" when the button is
        // pressed later.
        new AlertDialog.Builder(this)
                .setView(input)
                .setPositiveButton("Save", (dialog, which) -> saveNote(note, input.getText().toString()))
                .setNegativeButton("Cancel", null)
                .show();
    }

    private void saveNote(Note note, String text) {
        // Only an exactly empty string is refused; text made only of spaces or newlines is stored
        // as typed.
        if (text.isEmpty()) {
            Snackbar snackbar = Snackbar.make(recyclerView, "A note needs some text", Snackbar.LENGTH_SHORT);
            SnackbarUtils.customize(this, snackbar);
            snackbar.show();
            return;
        }
        if (note == null) {
            db.addNote(text);
        } else {
            // An edit replaces the text but carries the current status over, so a completed note
            // stays complete.
            db.updateNote(new Note(note.getId(), text, note.getStatus()));
        }
        refresh();
    }
}
