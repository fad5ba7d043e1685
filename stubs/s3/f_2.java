// Stand-in for Google Analytics' screen-view hit builder (the analytics servers can't be had).
package s3;

public class f_2 extends e_2<f_2> {
    public f_2() {
        b("&t", "screenview");
    }
}
