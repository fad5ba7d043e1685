// Stand-in for UMP's form holder, made by a successful update (not served here).
package k4;

public final class q_2 {
    public final q5.c_2 a;

    q_2(q5.c_2 a) {
        this.a = a;
    }
}
