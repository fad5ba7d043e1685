// Stand-in for UMP's form lifecycle watcher: drops the form when its activity is destroyed (not served here).
package k4;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class m_2 implements Application.ActivityLifecycleCallbacks {
    private final o_2 form;
    private final Activity activity;

    public m_2(o_2 form, Activity activity) {
        this.form = form;
        this.activity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity destroyed) {
        if (destroyed != activity) return;
        if (form.f != null) form.f.dismiss();
        form.a.unregisterActivityLifecycleCallbacks(this);
        form.k.compareAndSet(this, null);
        form.b.a = null;
    }

    @Override public void onActivityCreated(Activity a, Bundle state) {}
    @Override public void onActivityStarted(Activity a) {}
    @Override public void onActivityResumed(Activity a) {}
    @Override public void onActivityPaused(Activity a) {}
    @Override public void onActivityStopped(Activity a) {}
    @Override public void onActivitySaveInstanceState(Activity a, Bundle state) {}
}
