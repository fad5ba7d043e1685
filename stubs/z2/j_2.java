// Stand-in for the Mobile Ads SDK's load error (not served here); only what the app calls.
package z2;

public final class j_2 extends a_2 {
	public j_2(int code, String message) {
		super(code, message);
	}
}
