// Stand-in for UMP's delegating provider; c is set once, later (not served here).
package k4;

public final class z0_2 implements d1_2 {
    public d1_2 c;

    @Override
    public Object E() {
        if (c == null) throw new IllegalStateException();
        return c.E();
    }
}
