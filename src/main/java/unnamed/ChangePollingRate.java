package unnamed;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * An action that instructs the client to modify its polling with the information given. The given date for this
 * action is not an absolute date, but an offset from the current date. This means that the first poll date would be
 * offset + received date of the response.
 */
public class ChangePollingRate extends Action {

	private ArrayList<Date> periods;

	static {
		ChangePollingRate.class.getName();
	}

	/**
	 * Each offset is added to the base time. For example, offsets 60000 and 120000 with a base of
	 * 1000 give dates 61000 and 121000.
	 */
	protected ChangePollingRate(final List<Long> dates, final long date) throws XmlParseException {
		if (dates == null || dates.isEmpty()) {
			throw new XmlParseException("Periods cannot be null or empty");
		}
		periods = new ArrayList<Date>();
		for (Long offset : dates) {
			periods.add(new Date(offset + date));
		}
	}

	@Override
	public final void execute(final AppComponent component, final Request callback) {
		// The dates are fixed when the action is parsed, not when it is executed.
		component.getTracker().setCustomPeriods(periods);
	}
}
