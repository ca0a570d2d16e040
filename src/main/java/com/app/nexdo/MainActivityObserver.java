/*
 * A lifecycle observer that writes an info log entry, tagged with the class's simple name, when
 * its owner reaches ON_CREATE.
 */
package com.app.nexdo;

import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public class MainActivityObserver implements LifecycleObserver {
    private final String tag = MainActivityObserver.class.getSimpleName();

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreateEvent(){
        Log.i(tag, "Observer ON_CREATE ");
    }
}
