// Stand-in for Firebase Remote Config's settings (not served here): the minimum fetch interval.
package d7;

public final class k_2 {
    public final long a;

    public k_2(a_2 builder) {
        this.a = builder.a;
    }

    public static final class a_2 {
        /**
         * This stub has no check; Firebase Remote Config rejects a negative fetch interval with
         * IllegalArgumentException.
         */
        public long a;
    }
}
