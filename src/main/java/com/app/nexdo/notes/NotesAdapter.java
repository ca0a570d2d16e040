/*
 * A ListAdapter that shows notes as rows of text with a tappable marker and diffs new lists with
 * NoteDiffCallback. Each view holder gets its own copy of the marker background with a random
 * stroke colour, plus click and long-press listeners. Binding sets the text, marker and
 * strike-through from the note's status and attaches the completion toggle. The helper listener
 * classes use the package fields here: both callbacks, selectedStatus and the captured context.
 */
package com.app.nexdo.notes;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.app.nexdo.R;
import com.app.nexdo.activity.MainActivity;
import com.app.nexdo.db.Note;

import java.util.Random;

public class NotesAdapter extends ListAdapter<Note, NotesAdapter.NoteViewHolder> {

    private static final DiffUtil.ItemCallback<Note> DIFF_CALLBACK = new NoteDiffCallback();

    /**
     * The highest position animated so far; it starts at -1 so that position 0 animates.
     */
    private int lastAnimatedPosition = -1;
    OnNoteClickListener itemClickListener;
    OnNoteCompleteListener completeListener;
    private NotificationManagerCompat notificationManager;
    /**
     * Taken from the parent in onCreateViewHolder, as is notificationManager, so both stay null
     * until the first holder exists.
     */
    Context context;
    String selectedStatus;


    public interface OnNoteClickListener {
        void onNoteClick(Note note);
    }

    public interface OnNoteCompleteListener {
        void onNoteComplete(Note note);
    }

    public NotesAdapter() {
        super(DIFF_CALLBACK);
    }


    private void animateItem(View view, int pos) {
        // Only a position past the highest one animated so far scales in, so scrolling back or
        // rebinding a row never replays the animation.
        if (pos > lastAnimatedPosition) {
            // Scales from zero to full size about the view's centre, over a random 0 to 500 ms.
            ScaleAnimation animation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(new Random().nextInt(501));
            view.startAnimation(animation);
            lastAnimatedPosition = pos;
        }
    }

    @Override
    public void onBindViewHolder(NoteViewHolder holder, final int pos) {
        final Note note = getItem(pos);
        animateItem(holder.itemView, pos);
        if (note.getStatus().equalsIgnoreCase("complete")) {
            // Runs of carriage returns and newlines collapse to one newline, so text with a blank
            // line between two lines shows with no blank line.
            holder.textView.setText(note.getNote().replaceAll("[\\r\\n]+", "\n"));
            holder.colorView.setBackgroundResource(R.drawable.checked);
            holder.textView.setPaintFlags(holder.textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            holder.textView.setText(note.getNote().replaceAll("[\\r\\n]+", "\n"));
            holder.colorView.setBackground(holder.circle);
            holder.textView.setPaintFlags(holder.textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // Replacing all paint flags with anti-aliasing alone clears any strike-through left on
            // a recycled holder by a complete note.
            holder.textView.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
        }

        // A new toggle listener is attached on every bind; it reads the holder's position when
        // tapped, not the position it was bound at.
        holder.colorView.setOnClickListener(new NoteCompleteClickListener(this, holder));
    }

    public void setOnItemClickListener(OnNoteClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnCompleteListener(OnNoteCompleteListener completeListener) {
        this.completeListener = completeListener;
    }

    @Override
    public NoteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.note_item, parent, false);
        context = parent.getContext();
        notificationManager = NotificationManagerCompat.from(context);
        return new NoteViewHolder(itemView);
    }

    public Note getNote(int pos) {
        return getItem(pos);
    }

    public void showNotification(int pos) {
        Note note = getItem(pos);
        // The whole note text is made bold in both the collapsed and the expanded notification.
        Spannable spannable = new SpannableString("" + note.getNote());
        spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, note.getNote().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        Intent intent = new Intent(context, MainActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
        //Build notification
        NotificationCompat.Builder notification = new NotificationCompat.Builder(context, "channel1")
                .setSmallIcon(R.drawable.tick_icon)
                .setColor(ContextCompat.getColor(context, R.color.colorAccent))
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.notification_icon))
                .setContentTitle("Nexdo")
                .setContentText(spannable)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(spannable))
                .setPriority(Notification.PRIORITY_HIGH)
                .setCategory("msg")
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        Notification notify = notification.build();
        // The current time, truncated to int, is the notification id, so notes posted at different
        // moments get separate entries instead of replacing one another.
        notificationManager.notify((int) System.currentTimeMillis(), notify);
    }


    class NoteViewHolder extends RecyclerView.ViewHolder {

        TextView textView;
        ImageView colorView;
        GradientDrawable circle;

        public NoteViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.textview_note_description);
            colorView = itemView.findViewById(R.id.note_color);
            itemView.setOnClickListener(new NoteClickListener(this, NotesAdapter.this));
            //randomising rgb for stroke color
            Random rnd = new Random();
            int color = Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));
            // mutate gives this holder its own drawable state, so setStroke leaves other rows'
            // backgrounds unchanged; the cast requires the note_color background to be a
            // GradientDrawable.
            circle = (GradientDrawable) colorView.getBackground().mutate();
            circle.setStroke(5, color);
            itemView.setOnLongClickListener(new NoteLongClickListener(this, NotesAdapter.this));
        }
    }
}
