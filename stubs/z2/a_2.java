// Stand-in for the Mobile Ads SDK's ad error (not served here); only what the app calls.
package z2;

public class a_2 {
	public final int code;
	public final String message;

	public a_2(int code, String message) {
		this.code = code;
		this.message = message;
	}

	@Override
	public String toString() {
		return "code: " + code + ", message: " + message;
	}
}
