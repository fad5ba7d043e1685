// Stand-in for the Mobile Ads SDK's full-screen content callback (not served here); only what the app overrides.
package t1;

/** b() clicked, c() dismissed, d(error) failed to show, e() shown. */
public abstract class n_2 {
	public void b() {}
	public void c() {}
	public void d(z2.a_2 error) {}
	public void e() {}
}
