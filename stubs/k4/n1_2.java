// Stand-in for UMP's consent info updater: what m1_2 needs, and its executor c (not served here).
package k4;

import java.util.concurrent.Executor;

public final class n1_2 {
    final l1_2 a;
    final p_2 b;
    public final Executor c;

    n1_2(l1_2 a, p_2 b, Executor c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
