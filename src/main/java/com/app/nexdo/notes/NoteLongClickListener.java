/*
 * Handles a long press by posting the pressed note as a notification through the adapter and
 * showing a confirmation toast.
 */
package com.app.nexdo.notes;

import android.view.View;
import android.widget.Toast;

class NoteLongClickListener implements View.OnLongClickListener {
    final NotesAdapter.NoteViewHolder holder;
    final NotesAdapter adapter;

    NoteLongClickListener(NotesAdapter.NoteViewHolder holder, NotesAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(View v) {
        int pos=holder.getAdapterPosition();
        adapter.showNotification(pos);
        Toast.makeText(adapter.context, "Yayyy! Saved in Notification", Toast.LENGTH_SHORT).show();
        // Returning true consumes the long press, so the row's click listener does not also fire.
        return true;
    }
}
