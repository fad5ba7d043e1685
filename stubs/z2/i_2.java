// Stand-in for the Mobile Ads SDK's base ad view (not served here): a grey "Ad" placeholder; only what the app calls.
package z2;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public abstract class i_2 extends TextView {
	private String adUnitId;
	private f_2 adSize;
	private c_2 listener;

	protected i_2(Context context) {
		super(context);
		setText("Ad");
		setGravity(Gravity.CENTER);
		setBackgroundColor(Color.LTGRAY);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdSize(f_2 adSize) {
		this.adSize = adSize;
		requestLayout();
	}

	public void setAdListener(c_2 listener) {
		this.listener = listener;
	}

	/** Load: d() on the main looper, or b(error) for a null or empty ad unit id. */
	public void a(e_2 request) {
		String id = adUnitId;
		c_2 l = listener;
		new Handler(Looper.getMainLooper()).post(() -> {
			if (l == null) {
				return;
			}
			// A missing id fails through the listener here; the Mobile Ads SDK's ad view throws
			// IllegalStateException when the ad size or ad unit id is unset.
			if (id == null || id.isEmpty()) {
				l.b(new j_2(1, "Missing ad unit id"));
			} else {
				l.d();
			}
		});
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		if (adSize != null) {
			float density = getResources().getDisplayMetrics().density;
			widthSpec = MeasureSpec.makeMeasureSpec(resolveSize(Math.round(adSize.width * density), widthSpec), MeasureSpec.EXACTLY);
			heightSpec = MeasureSpec.makeMeasureSpec(resolveSize(Math.round(adSize.height * density), heightSpec), MeasureSpec.EXACTLY);
		}
		super.onMeasure(widthSpec, heightSpec);
	}
}
