// Stand-in for the Mobile Ads SDK's adapter status (not served here); only what the app calls.
package d3;

public final class a_2 {
	private final int state;
	private final String description;

	public a_2(int state, String description) {
		this.state = state;
		this.description = description;
	}

	public String a() {
		return description;
	}

	/** 2 = ready. */
	public int b() {
		return state;
	}
}
