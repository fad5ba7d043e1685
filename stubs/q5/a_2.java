// Stand-in for UMP's form-dismissed listener (not served here).
package q5;

public interface a_2 {
    void a();
}
