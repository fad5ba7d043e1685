// Stand-in for UMP's provider of the consent form, a k4.o_2 (not served here).
package com.google.android.gms.internal.ads;

import android.app.Application;
import android.os.Handler;
import k4.d1_2;
import k4.o_2;

public final class rg2 implements d1_2 {
    private final d1_2 make;

    public rg2(Application app, Handler handler, d1_2 holder, String tag, d1_2 source, d1_2 view) {
        make = () -> new o_2(app, handler, (o_2.Holder) holder.E(), tag, (k4.q_2) source.E(), (k4.y_2.FormView) view.E());
    }

    @Override
    public Object E() {
        return make.E();
    }
}
