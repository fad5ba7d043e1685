/*
 * Carries the manager, the started and done flags and the task to run; OpenAdShowTask builds it
 * and hands it to AppOpenLoadCallback.
 */
package app.ads;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AdLoadCallback implements AdsManager.AdsCallback {
    public final AtomicBoolean done;
    public final AtomicBoolean started;
    public final AdsManager manager;
    public final Runnable task;

    public AdLoadCallback(AdsManager manager, AtomicBoolean started, Runnable task, AtomicBoolean done) {
        this.manager = manager;
        this.started = started;
        this.task = task;
        this.done = done;
    }
}
