// Stand-in for UMP's instance provider (not served here).
package k4;

public final class c1_2 implements d1_2 {
    private final Object instance;

    public c1_2(Object instance) {
        this.instance = instance;
    }

    @Override
    public Object E() {
        return instance;
    }
}
