// Stand-in for the Mobile Ads SDK's initialization-complete listener (not served here); only what the app implements.
package d3;

public interface c_2 {
	void a(b_2 status);
}
