// Stand-in for UMP's error exception; a() gives the form error (not served here).
package k4;

public final class h1 extends RuntimeException {
    private static final long serialVersionUID = 1L;
    private final int code;

    public h1(int code, String message) {
        super(message);
        this.code = code;
    }

    public q5.d_2 a() {
        return new q5.d_2(code, getMessage());
    }
}
