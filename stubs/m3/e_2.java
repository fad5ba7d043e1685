// Stand-in for UMP's value provider: kind 16 gives a new activity holder, others the context (not served here).
package m3;

public final class e_2 implements k4.d1_2 {
    private final Object context;
    private final int kind;

    public e_2(Object context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object E() {
        return kind == 16 ? new k4.o_2.Holder() : context;
    }
}
