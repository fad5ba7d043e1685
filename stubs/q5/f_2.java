// Stand-in for UMP's form-load success listener (not served here).
package q5;

public interface f_2 {
    void f(k4.o_2 consentForm);
}
