// Stand-in for UMP's consent request parameters and their builder (not served here).
package q5;

public final class c_2 {
    public final boolean a;

    public c_2(a_2 builder) {
        a = builder.a;
    }

    public static final class a_2 {
        public boolean a;
    }
}
