package unnamed;

import java.util.ArrayList;
import java.util.Date;

/**
 * Polls the server for unread messages: now, and again after the configured delay or at the
 * custom polling times, acknowledging the messages up to a time.
 */
public interface Tracker {
	public void poll();
	public void setAcknowledgedUntil(long acknowledgedUntil);
	public void setCustomPeriods(ArrayList<Date> dates);
	public Long getAcknowledgedUntil();
	public void scheduleNextPoll();
}
