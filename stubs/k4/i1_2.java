// Stand-in for UMP's consent information (not served here).
package k4;

public final class i1_2 implements q5.b_2 {
    public final l1_2 a;
    public final n1_2 b;
    public final Object d = new Object(); // lock for e
    public boolean e;

    i1_2(l1_2 a, n1_2 b) {
        this.a = a;
        this.b = b;
    }
}
