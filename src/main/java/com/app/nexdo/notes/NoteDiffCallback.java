/*
 * Lets the list adapter's diff match notes by id, and treats a note as unchanged only when both
 * its text and its status are equal.
 */
package com.app.nexdo.notes;

import androidx.recyclerview.widget.DiffUtil;

import com.app.nexdo.db.Note;

final class NoteDiffCallback extends DiffUtil.ItemCallback<Note> {

    @Override
    public boolean areContentsTheSame(Note oldItem, Note newItem) {
        return oldItem.getNote().equals(newItem.getNote())
                && oldItem.getStatus().equals(newItem.getStatus());
    }

    @Override
    public boolean areItemsTheSame(Note oldItem, Note newItem) {
        return oldItem.getId() == newItem.getId();
    }
}
