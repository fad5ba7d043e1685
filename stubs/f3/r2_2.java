// Stand-in for the Mobile Ads SDK's initialization callback (not served here); only what the app calls.
package f3;

public final class r2_2 {
	public r2_2(s2_2 settings) {}
}
