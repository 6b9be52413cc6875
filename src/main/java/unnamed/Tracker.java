package unnamed;

import java.util.ArrayList;
import java.util.Date;

/**
 * Implementations keep a list of dates that is cleared by reset().
 */
public interface Tracker {
	public void reset();
	public void setInterval(long interval);
	public void addDates(ArrayList<Date> dates);
	public Long getTimestamp();
	public void flush();
}
