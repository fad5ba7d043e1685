// Stand-in for UMP's form manager: builder source a, form holder c (not served here).
package k4;

import java.util.concurrent.atomic.AtomicReference;

public final class p_2 {
    public final d1_2 a; // a new h_2 per call
    public final AtomicReference<q_2> c = new AtomicReference<>(); // set by a successful update

    p_2(g_2 component) {
        a = () -> new h_2(component);
    }
}
