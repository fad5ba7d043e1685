// Stand-in for UMP's bridge provider: gives the form its view (not served here).
package k4;

public final class t implements d1_2 {
    private final d1_2 view;

    public t(d1_2 holder, d1_2 view) { // the view gets the holder from its own provider
        this.view = view;
    }

    @Override
    public Object E() {
        return view.E();
    }
}
