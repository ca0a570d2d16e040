/*
 * Toggles a note between complete and incomplete when its colour marker is tapped. It reads the
 * note's status, notifies the adapter's completion listener, writes the flipped status onto the
 * note and restyles the row. A complete row shows the checked drawable with struck-through text.
 * An incomplete row shows the holder's outlined circle with plain anti-aliased text. Both play the
 * circle animation.
 */
package com.app.nexdo.notes;

import android.graphics.Paint;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.app.nexdo.R;

class NoteCompleteClickListener implements View.OnClickListener {
    final NotesAdapter adapter;
    final NotesAdapter.NoteViewHolder holder;

    NoteCompleteClickListener(NotesAdapter adapter, NotesAdapter.NoteViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {

        int pos = holder.getAdapterPosition();
        // As in NoteClickListener, a click with no position is dropped.
        if (pos == RecyclerView.NO_POSITION) {
            return;
        }
        adapter.selectedStatus = adapter.getNote(pos).getStatus();

        // Any status other than complete, compared without regard to case, counts as incomplete
        // and is toggled to complete.
        if (adapter.selectedStatus.equalsIgnoreCase("complete")) {
            // The listener gets the note before its status is flipped, so at call time it sees the
            // old status.
            adapter.completeListener.onNoteComplete(adapter.getNote(pos));
            adapter.selectedStatus = "incomplete";
            // Both branches write the new status to the note, so a second tap before the list
            // refresh arrives toggles back.
            adapter.getNote(pos).setStatus(adapter.selectedStatus);
            Animation animation = AnimationUtils.loadAnimation(v.getContext(), R.anim.circle_animation);
            holder.colorView.startAnimation(animation);
            holder.colorView.setBackground(holder.circle);

            // Setting the flags to anti-aliasing alone clears the strike-through along with any
            // other paint flag.
            holder.textView.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
        } else {
            adapter.completeListener.onNoteComplete(adapter.getNote(pos));
            adapter.selectedStatus = "complete";
            adapter.getNote(pos).setStatus(adapter.selectedStatus);
            Animation animation = AnimationUtils.loadAnimation(v.getContext(), R.anim.circle_animation);
            holder.colorView.startAnimation(animation);
            holder.colorView.setBackgroundResource(R.drawable.checked);

            holder.textView.setPaintFlags(holder.textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

    }
}
