/*
 * Receives a loaded consent form and decides whether to show it from the flag e and the stored
 * consent_status read through the consent info. For a status of 2 it shows the form in a
 * full-screen, non-cancelable Dialog and registers activity lifecycle callbacks for it; otherwise
 * it initializes the manager and reports completion. Showing must happen on the main thread, and a
 * form whose h flag is already set is not shown again.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.Window;
import android.view.WindowManager;

import k4.h1;
import k4.i1_2;

public final class ConsentFormLoader implements q5.f_2 {
    public final AdsManager manager;
    public final q5.b_2 consentInfo;
    public final Activity activity;
    public final AdsManager.AdsMarker callback;

    public ConsentFormLoader(Activity activity, q5.b_2 consentInfo, AdsManager.AdsMarker callback, AdsManager manager) {
        this.manager = manager;
        this.consentInfo = consentInfo;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void f(k4.o_2 consentForm) {
        i1_2 info = (i1_2) consentInfo;
        boolean canRequest;
        // e is read under the lock on info.d; when it is false the stored status is not read and
        // counts as 0, so the else branch runs.
        synchronized (info.d) {
            canRequest = info.e;
        }
        // The form is shown only for a stored consent status of 2; otherwise ads start right away.
        if ((!canRequest ? 0 : info.a.b.getInt("consent_status", 0)) == 2) {
            ConsentFormCallback onDismissed = new ConsentFormCallback(activity, consentInfo, callback, manager);
            // The thread check comes before any form state changes, so calling off the main thread
            // throws without touching the form.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                throw new IllegalStateException("Method must be call on main thread.");
            }
            h1 error;
            // h moves from false to true only once, so a second show attempt on the same form gets
            // an h1 error with code 3, and l picks which message it carries.
            if (!consentForm.h.compareAndSet(false, true)) {
                error = new h1(3,
                        true != consentForm.l ? "ConsentForm#show can only be invoked once."
                        : "Privacy options form is being loading. Please try again later.");
            } else {
                k4.m_2 lifecycleCallbacks = new k4.m_2(consentForm, activity);
                consentForm.a.registerActivityLifecycleCallbacks(lifecycleCallbacks);
                // The lifecycle callbacks are kept in k as well as registered on consentForm.a.
                consentForm.k.set(lifecycleCallbacks);
                consentForm.b.a = activity;
                Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
                dialog.setContentView(consentForm.g);
                dialog.setCancelable(false);
                Window window = dialog.getWindow();
                if (window != null) {
                    // The dialog fills the window over a fully transparent background.
                    window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    window.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
                    // onDismissed is stored in j before dialog.show(), so it is in place once the
                    // dialog is visible.
                    consentForm.j.set(onDismissed);
                    dialog.show();
                    consentForm.f = dialog;
                    consentForm.g.a("UMP_messagePresented", "");
                    // Returning here skips the error path, so onDismissed is not called directly
                    // after a successful show.
                    return;
                }
                error = new h1(3, "Activity with null windows is passed in.");
            }
            // error is set on both failure paths: a repeated show, or an activity whose dialog has
            // no window.
            error.a();
            // On any failure the dismissal callback still runs, which starts loadConsentForm
            // again.
            onDismissed.a();
        } else {
            // Ads start before the callback is told; the cast below needs callback to be a
            // ConsentDoneCallback.
            manager.initialize(activity);
            ((ConsentDoneCallback) callback).onConsentDone();
        }
    }
}
