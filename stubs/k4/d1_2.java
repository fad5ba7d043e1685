// Stand-in for UMP's provider interface (not served here).
package k4;

public interface d1_2 {
    Object E();
}
