/*
 * Handles a row click by looking up the note at the holder's current adapter position and passing
 * it to the adapter's item listener.
 */
package com.app.nexdo.notes;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class NoteClickListener implements View.OnClickListener {
    final NotesAdapter.NoteViewHolder holder;
    final NotesAdapter adapter;

    NoteClickListener(NotesAdapter.NoteViewHolder holder, NotesAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int pos = holder.getAdapterPosition();
        // A position of NO_POSITION, or no registered listener, drops the click.
        if (adapter.itemClickListener != null && (pos != RecyclerView.NO_POSITION)) {
            adapter.itemClickListener.onNoteClick(adapter.getNote(pos));
        }
    }
}
