// Stand-in for Google Analytics' event hit builder (the analytics servers can't be had).
package s3;

public class c_2 extends e_2<c_2> {
    public c_2() {
        b("&t", "event");
    }
}
