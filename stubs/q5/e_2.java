// Stand-in for UMP's form-load failure listener (not served here).
package q5;

public interface e_2 {
    void a(d_2 error);
}
