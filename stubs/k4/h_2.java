// Stand-in for UMP's form builder (not served here).
package k4;

public final class h_2 {
    public final g_2 a;
    public q_2 b;

    h_2(g_2 a) {
        this.a = a;
    }
}
