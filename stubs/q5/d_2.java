// Stand-in for UMP's form error: code a, message b (not served here).
package q5;

public final class d_2 {
    public final int a;
    public final String b;

    public d_2(int code, String message) {
        a = code;
        b = message;
    }
}
