// Stand-in for the Facebook app-settings server (kind 10): the app ids to re-check are kept, not sent.
package app.sdk;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import appevents.EventQueue;

/**
 * Timer work; kind 10 re-checks the app settings (attribution support) of every app with pending
 * events. The settings server is not reached here: the apps asked for are kept.
 */
public class PeriodicTask implements Runnable {
    public static final Set<String> rechecked = Collections.synchronizedSet(new LinkedHashSet<>());
    private final int kind;

    public PeriodicTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 10) {
            rechecked.addAll(EventQueue.pending.applicationIds());
        }
    }
}
