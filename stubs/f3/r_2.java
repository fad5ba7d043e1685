// Stand-in for the Mobile Ads SDK's flag values (not served here); only what the app calls.
package f3;

public final class r_2 {
	public static final r_2 d = new r_2();
	public final Flags c = new Flags();

	public static final class Flags {
		/** Every flag, ik.i9 included, is off. */
		public Object a(Object key) {
			return Boolean.FALSE;
		}
	}
}
