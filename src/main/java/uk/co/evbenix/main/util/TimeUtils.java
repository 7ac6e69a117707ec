package uk.co.evbenix.main.util;

import java.util.concurrent.TimeUnit;

public class TimeUtils {

	/**
	 * Turns the time elapsed since an action into its largest whole unit, such as "3 days ago"
	 */
	public static String toRelative(long millis) {
		// Truncates rather than rounds: 90,000 ms gives "1 minute ago", and under one second gives
		// "0 seconds ago".
		long amount = TimeUnit.MILLISECONDS.toDays(millis);
		String unit = "day";
		if (amount == 0) {
			amount = TimeUnit.MILLISECONDS.toHours(millis);
			unit = "hour";
		}
		if (amount == 0) {
			amount = TimeUnit.MILLISECONDS.toMinutes(millis);
			unit = "minute";
		}
		if (amount == 0) {
			amount = TimeUnit.MILLISECONDS.toSeconds(millis);
			unit = "second";
		}
		return amount + " " + unit + (amount == 1 ? "" : "s") + " ago";
	}
}
