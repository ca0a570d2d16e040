package com.app.nexdo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.Consumer;

/**
 * The app's start: Robolectric stands in for Android. Launches the manifest's launcher activity,
 * follows each activity that it starts (pressing the tour's button as a user would), prints each
 * screen's name and saves a PNG of it under target/screens/. Run with mvn -q test -Dtest=Launch.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    /** Hands each screen reached from the launcher, in order, to the consumer. */
    static void follow(Consumer<ActivityController<? extends Activity>> onScreen) throws Exception {
        // The first screen comes from the manifest's launcher intent. The loop ends once a screen
        // starts no further activity.
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        while (intent != null) {
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup();
            onScreen.accept(screen);
            Activity activity = screen.get();
            // A screen showing tour_start is moved on by clicking it, as a user would.
            View start = activity.findViewById(R.id.tour_start);
            if (start != null) {
                start.performClick();
            }
            // Takes the next intent the app started, or null when none is left, which ends the
            // walk.
            intent = shadowOf(app).getNextStartedActivity();
        }
    }

    @Test
    public void start() throws Exception {
        File screens = new File("target/screens");
        screens.mkdirs();
        follow(screen -> {
            Activity activity = screen.get();
            String name = activity.getClass().getSimpleName();
            System.out.println(name);
            View decor = activity.getWindow().getDecorView();
            // A view that has not been laid out has size 0, and createBitmap refuses a zero width
            // or height, so each side is at least 1 pixel.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()),
                    Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(new File(screens, name + ".png"))) {
                // PNG is lossless, so the quality of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (Exception e) {
                // A Consumer cannot throw checked exceptions, so write failures are rethrown
                // unchecked and fail the run.
                throw new RuntimeException(e);
            }
        });
    }
}
