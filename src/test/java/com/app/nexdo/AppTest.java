/*
 * Drives the notes app end to end under Robolectric, against the real NotesDbHelper and
 * activities. Each test starts from two stored notes, the second marked complete, and reaches
 * MainActivity by following the launch chain through Launch.follow, which records every activity
 * started so teardown can destroy them. Helpers look up list rows after idling the main looper,
 * and fill in and save the latest dialog. Tests then check the database, row text and
 * strike-through, the snackbar, notifications, toasts, night mode and the lifecycle observer's
 * log.
 */
package com.app.nexdo;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.app.nexdo.activity.MainActivity;
import com.app.nexdo.activity.TourActivity;
import com.app.nexdo.db.Note;
import com.app.nexdo.db.NotesDbHelper;
import com.google.android.material.snackbar.Snackbar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Opens the same notes.db the activities use, so writes made here are what MainActivity loads,
     * and reads here see its saves.
     */
    private final NotesDbHelper db = new NotesDbHelper(app);
    /** Every activity a test starts, destroyed after it, as AppCompat keeps them for night mode. */
    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();
    private MainActivity main;

    @Before
    public void startWithTwoNotes() throws Exception {
        // Assumes an empty table, so AUTOINCREMENT gives these notes ids 1 and 2; the update below
        // then marks "Call mum" complete.
        db.addNote("Buy milk\r\n\r\nand bread");
        db.addNote("Call mum");
        db.updateNote(new Note(2, "Call mum", "complete"));
        Launch.follow(started::add);
        // Index 2 is the third screen reached: the launcher activity, then the tour, then
        // MainActivity, as the first test checks.
        main = (MainActivity) started.get(2).get();
    }

    @After
    public void destroyStarted() {
        // This includes screens that finished during the launch chain and activities replaced by
        // restart.
        started.forEach(ActivityController::destroy);
    }

    private void restart() {
        // A fresh MainActivity loads the same database; the previous one stays in started and is
        // destroyed at teardown.
        started.add(Robolectric.buildActivity(MainActivity.class).setup());
        main = (MainActivity) started.get(started.size() - 1).get();
    }

    private View item(int pos) {
        RecyclerView list = main.findViewById(R.id.notes_list);
        // Idling lets pending list updates and layout run; without it the holder can be null and
        // reading itemView throws.
        shadowOf(getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    private void saveInDialog(String text) {
        // The click just before this is expected to have opened the note dialog, so the latest
        // dialog is that one.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_note)).setText(text);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Lets the refresh that follows a save reach the list before the test continues.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void launcherLeadsThroughTheTourToTheNotesWithChannelReady() {
        List<Class<?>> reached = new ArrayList<>();
        started.forEach(screen -> reached.add(screen.get().getClass()));
        assertEquals(Arrays.asList(SplashScreenActivity.class, TourActivity.class, MainActivity.class), reached);
        // The splash and tour screens are expected to have called finish.
        assertTrue(started.get(0).get().isFinishing() && started.get(1).get().isFinishing());
        // The channel is expected to exist once the launch chain has run, before any notification
        // is posted.
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel("channel1"));
    }

    @Test
    public void storedNotesShowOnOneLineBreakCompleteOnesStruck() {
        TextView first = item(0).findViewById(R.id.textview_note_description);
        // The stored "\r\n\r\n" is expected to show as a single newline, while the edit dialog
        // still gets the raw text.
        assertEquals("Buy milk\nand bread", first.getText().toString());
        assertEquals(0, first.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG);
        // The incomplete note's circle is expected to have a GradientDrawable background; the
        // complete note below gets struck text and some other background.
        assertTrue(item(0).findViewById(R.id.note_color).getBackground() instanceof GradientDrawable);
        TextView second = item(1).findViewById(R.id.textview_note_description);
        assertEquals(Paint.STRIKE_THRU_TEXT_FLAG, second.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG);
        assertFalse(item(1).findViewById(R.id.note_color).getBackground() instanceof GradientDrawable);
    }

    @Test
    public void addStoresAnIncompleteNoteThatShows() throws Exception {
        main.findViewById(R.id.add_note).performClick();
        saveInDialog("Water plants");
        List<Note> notes = db.getAllNotes();
        assertEquals(3, notes.size());
        assertEquals("Water plants", notes.get(2).getNote());
        assertEquals("incomplete", notes.get(2).getStatus());
        RecyclerView list = main.findViewById(R.id.notes_list);
        // Waits up to 500 rounds of 10 ms, about 5 s, because the new list may reach the adapter
        // after the save; the database checks above need no wait.
        for (int i = 0; i < 500 && list.getAdapter().getItemCount() != 3; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        assertEquals("Water plants",
                ((TextView) item(2).findViewById(R.id.textview_note_description)).getText().toString());
    }

    @Test
    public void emptyTextStoresNothingAndShowsCustomizedSnackbar() {
        main.findViewById(R.id.add_note).performClick();
        saveInDialog("");
        assertEquals(2, db.getAllNotes().size());
        ViewGroup root = (ViewGroup) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        // The snackbar is expected to be the last child added to the content view's root.
        View snackbar = root.getChildAt(root.getChildCount() - 1);
        assertTrue(snackbar instanceof Snackbar.SnackbarLayout);
        // A BitmapDrawable background is the expected result of SnackbarUtils.customize.
        assertTrue(snackbar.getBackground() instanceof BitmapDrawable);
    }

    @Test
    public void tappingANoteEditsItsText() {
        item(0).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The edit box gets the stored text unchanged, with its carriage returns and blank line.
        assertEquals("Buy milk\r\n\r\nand bread", ((EditText) dialog.findViewById(R.id.edit_note)).getText().toString());
        saveInDialog("Buy oat milk");
        assertEquals("Buy oat milk", db.getAllNotes().get(0).getNote());
    }

    @Test
    public void circleCompletesAndUndoesAcrossARestart() {
        // The circle flips the status, and the flip is written at once, before any restart.
        item(0).findViewById(R.id.note_color).performClick();
        assertEquals("complete", db.getAllNotes().get(0).getStatus());
        restart();
        // item(0) now reads from the restarted activity, whose list was loaded fresh from the
        // database.
        TextView text = item(0).findViewById(R.id.textview_note_description);
        assertEquals(Paint.STRIKE_THRU_TEXT_FLAG, text.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG);
        item(0).findViewById(R.id.note_color).performClick();
        assertEquals("incomplete", db.getAllNotes().get(0).getStatus());
        // The TextView taken before the click is expected to be updated in place rather than
        // replaced.
        assertEquals(0, text.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Test
    public void longPressPostsTheNoteToChannel1() {
        // Row 1 is "Call mum", and one long press must post exactly one notification.
        item(1).performLongClick();
        List<Notification> posted = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("channel1", notification.getChannelId());
        assertEquals("Nexdo", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Call mum", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Tapping the notification is expected to open MainActivity.
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        assertEquals("Yayyy! Saved in Notification", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nightModeIsStoredAppliedAndLoadedAtTheNextStart() {
        ((SwitchCompat) main.findViewById(R.id.switch_night_mode)).setChecked(true);
        // Checking the switch writes NIGHT_MODE to the default shared preferences and sets the
        // default mode at once.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("NIGHT_MODE", false));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // A new process starts with day mode; each switch recreates the activities, so let that run.
        shadowOf(getMainLooper()).idle();
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        shadowOf(getMainLooper()).idle();
        // Running the application's onCreate again, after day mode was forced, checks that the
        // stored NIGHT_MODE is read back and applied.
        InitApplication.getInstance().onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        restart();
        // The restarted activity's switch is expected to come up checked from the stored setting.
        assertTrue(((SwitchCompat) main.findViewById(R.id.switch_night_mode)).isChecked());
    }

    @Test
    public void observerLogsOnCreate() {
        // The message must match exactly, including its trailing space.
        assertTrue(ShadowLog.getLogsForTag("MainActivityObserver").stream()
                .anyMatch(log -> log.msg.equals("Observer ON_CREATE ")));
    }
}
