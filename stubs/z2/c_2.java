// Stand-in for the Mobile Ads SDK's banner ad listener (not served here); only what the app overrides.
package z2;

/** b(error) failed, Q() clicked, c() closed, d() loaded. */
public abstract class c_2 {
	public void b(j_2 error) {}
	public void Q() {}
	public void c() {}
	public void d() {}
}
