// Stand-in for UMP's provider of the form's view, a Consent button (not served here).
package k4;

import android.content.Context;
import android.util.Log;
import android.widget.Button;

public final class y_2 implements d1_2 {
    private final Context context;
    private final d1_2 holder, form;
    private final l1_2 store;
    private final String label, tag;

    public y_2(Context context, d1_2 holder, l1_2 store, String label, d1_2 form, String tag) {
        this.context = context;
        this.holder = holder;
        this.store = store;
        this.label = label;
        this.form = form;
        this.tag = tag;
    }

    @Override
    public Object E() {
        return new FormView();
    }

    /** Clicking it gives consent and dismisses the form. */
    public final class FormView extends Button {
        FormView() {
            super(context);
            setText(label);
            setOnClickListener(view -> dismiss());
        }

        public void a(String event, String args) { // logs a form event
            Log.i(tag, event + " " + args);
        }

        private void dismiss() {
            o_2 f = (o_2) form.E();
            // One click records consent; UMP's form lets the user choose and records that choice.
            store.a(3);
            if (f.f != null) f.f.dismiss();
            m_2 callbacks = f.k.getAndSet(null);
            if (callbacks != null) f.a.unregisterActivityLifecycleCallbacks(callbacks);
            ((o_2.Holder) holder.E()).a = null;
            q5.a_2 listener = f.j.getAndSet(null);
            if (listener != null) listener.a();
        }
    }
}
