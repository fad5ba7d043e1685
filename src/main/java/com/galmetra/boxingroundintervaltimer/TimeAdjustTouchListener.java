package com.galmetra.boxingroundintervaltimer;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import util.MutableInt;

/**
 * Touch listener for the fight time, rest time and rounds adjust buttons of MainActivity.
 */
public final class TimeAdjustTouchListener implements View.OnTouchListener {

	public final MainActivity mainActivity;

	public TimeAdjustTouchListener(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	/**
	 * Handles the press-and-hold adjustment controls, refusing values outside their bounds.
	 *
	 * @param view The touched view.
	 * @param event The motion event.
	 * @return True when the touch is consumed.
	 */
	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		// Limits are checked against target.value with strict comparisons. Fight and rest allow minus
		// down to 10 and plus up to 1800, and rounds allow minus down to 1 and plus up to 100. So
		// at 1800, plus is still allowed.
		int id = view.getId();
		String fieldName = "fighttime";
		MutableInt target = mainActivity.fightTime;
		String action;
		if (id != R.id.buttonFightMinus) {
			if (id == R.id.buttonFightPlus) {
				if (target.value > 1800) {
					// Returning false leaves the event unconsumed and skips handleHoldTouch for
					// every event of that touch.
					Toast.makeText(mainActivity, R.string.alert_max_value, Toast.LENGTH_LONG).show();
					return false;
				}
				action = "plus";
			} else {
				fieldName = "resttime";
				target = mainActivity.restTime;
				if (id == R.id.buttonRestMinus) {
					if (target.value < 10) {
						Toast.makeText(mainActivity, R.string.alert_min_value, Toast.LENGTH_LONG).show();
						return false;
					}
					action = "minus";
				} else if (id == R.id.buttonRestPlus) {
					if (target.value > 1800) {
						Toast.makeText(mainActivity, R.string.alert_max_value, Toast.LENGTH_LONG).show();
						return false;
					}
					action = "plus";
				} else {
					fieldName = "rounds";
					target = mainActivity.rounds;
					if (id == R.id.buttonRoundsMinus) {
						if (target.value < 1) {
							Toast.makeText(mainActivity, R.string.alert_min_value, Toast.LENGTH_LONG).show();
							return false;
						}
						action = "minus";
					} else {
						if (id != R.id.buttonRoundsPlus) {
							// An unknown view id is ignored with no toast.
							return false;
						}
						if (target.value > 100) {
							Toast.makeText(mainActivity, R.string.alert_max_value, Toast.LENGTH_LONG).show();
							return false;
						}
						action = "plus";
					}
				}
			}
		} else {
			if (target.value < 10) {
				Toast.makeText(mainActivity, R.string.alert_min_value, Toast.LENGTH_LONG).show();
				return false;
			}
			action = "minus";
		}
		mainActivity.handleHoldTouch(view, event, fieldName, action);
		return true;
	}
}
