// Stand-in for the Mobile Ads SDK's initialization state (not served here); only what the app calls.
package f3;

import android.content.Context;
import android.os.RemoteException;
import com.google.android.gms.internal.ads.ut;
import java.util.ArrayList;
import java.util.Collections;

public final class s2_2 {
	private static final s2_2 INSTANCE = new s2_2();

	/** a locks b (listeners), c (initializing) and d (initialized); e locks the initialization. */
	public final Object a = new Object();
	public final ArrayList<d3.c_2> b = new ArrayList<>();
	public boolean c;
	public boolean d;
	public final Object e = new Object();
	public final Manager f = new Manager();
	private Context context;

	public static s2_2 c() {
		return INSTANCE;
	}

	public void a(Context context) {
		Context app = context.getApplicationContext();
		this.context = app != null ? app : context;
	}

	/** One ready placeholder adapter. */
	public d3.b_2 b() {
		// This stub always reports the same single ready adapter; the Mobile Ads SDK reports each
		// real adapter with its own state.
		return () -> Collections.singletonMap("placeholder", new d3.a_2(2, "Ready"));
	}

	/** Completes the initialization once and calls every registered listener. */
	public void e(Context context) {
		ArrayList<d3.c_2> listeners;
		synchronized (a) {
			if (d) {
				return;
			}
			d = true;
			c = false;
			listeners = new ArrayList<>(b);
			b.clear();
		}
		d3.b_2 status = b();
		for (d3.c_2 listener : listeners) {
			listener.a(status);
		}
	}

	/** Takes the initialization callback and adapter creator; e(Context) does the work, so both are unused. */
	public static final class Manager {
		public void v3(r2_2 callback) throws RemoteException {}

		public void f3(ut adapterCreator) throws RemoteException {}
	}
}
