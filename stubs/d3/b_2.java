// Stand-in for the Mobile Ads SDK's initialization status (not served here); only what the app calls.
package d3;

import java.util.Map;

public interface b_2 {
	/** Adapter name to its status. */
	Map<String, a_2> c();
}
