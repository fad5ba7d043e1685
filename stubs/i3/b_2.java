// Stand-in for the Mobile Ads SDK's interstitial load callback (not served here); only what the app overrides.
package i3;

/** b(ad) loaded, a(error) failed. */
public abstract class b_2 {
	public void b(Object ad) {}
	public void a(z2.j_2 error) {}
}
