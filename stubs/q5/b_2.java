// Stand-in for UMP's consent information type and its update listeners (not served here).
package q5;

public interface b_2 {
    interface b_3 { // update succeeded
        void a();
    }

    interface a_3 { // update failed
        void a(d_2 error);
    }
}
