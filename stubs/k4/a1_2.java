// Stand-in for UMP's caching provider: asks its source once (not served here).
package k4;

public final class a1_2 implements d1_2 {
    private d1_2 source;
    private Object value;

    private a1_2(d1_2 source) {
        this.source = source;
    }

    public static d1_2 a(d1_2 source) {
        return source instanceof a1_2 ? source : new a1_2(source);
    }

    @Override
    public synchronized Object E() {
        if (source != null) { // first call: ask once, then drop the source
            value = source.E();
            source = null;
        }
        return value;
    }
}
