package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * The class that handles periodic polling, as well as custom polling
 * periods configured by the server. Polls are scheduled on a single-threaded
 * scheduled executor.
 */
public class PollingManager implements ResponseCallback, Tracker {

    private Long acknowledgedUntil;
    private boolean acknowledgedLoaded;

    private final Object acknowledgeLock = new Object();
    private final OneShotGuard pollGuard = new OneShotGuard(); // when this is taken, it means there's a polling request in progress

    private ScheduledFuture pollFuture;
    private boolean customPeriodsLoaded; // whether we have read the custom polling from disk and cached it
    private ArrayList<Date> customPeriods;
    private final Object scheduleLock = new Object(); // used to synchronize access to customPeriods, customPeriodsLoaded and schedulePoll, can be accessed also from other threads
    
    private AppComponent appComponent; // the app service component
    private ScheduledExecutorService executor = Executors.newScheduledThreadPool(1);
    
    private MessageProcessor dataHandler; // the class that will process data sent from server
    private SecureStorage settings;
    private RightsObjectStore pollingConfig;

    private static final String TAG = PollingManager.class.getName();

    /**
     * Constructs a new polling manager with the specified dependencies.
     *
     * @param appComponent the service component providing the preference store,
     *      the data handler and the server configuration
     */
    public PollingManager(AppComponent appComponent) {
        this.appComponent = appComponent;
        this.dataHandler = appComponent.getLmlProcessor();
        this.settings = appComponent.getSecureStorage();
        this.pollingConfig = appComponent.getRightsObjectStore();
    }

    @Override
    public final Long getAcknowledgedUntil() {
        synchronized (acknowledgeLock) {
            if (!acknowledgedLoaded) {
                final byte[] binary = settings.getBytes("polling.acknowledgeUntil");

                if (binary != null) {
                    try {
                        final ByteBuffer buffer = ByteBuffer.allocate(8);

                        buffer.put(binary);
                        ((Buffer) buffer).flip();

                        acknowledgedUntil = buffer.getLong();
                        acknowledgedLoaded = true;
                    } catch (Exception ex) {
                        settings.remove("polling.acknowledgeUntil"); // reset
                    }
                }
            }

            return acknowledgedUntil;
        }
    }

    /**
     * Computes the next polling time based on the custom polling periods or the
     * default polling periods (60 seconds or from the configuration).
     *
     * @return a date indicating when the next polling will happen; a value
     *      that is not after now means the time must be computed again
     */
    private Date nextPollTime(Date now) {
        boolean customPeriodRemoved = false;

        synchronized (scheduleLock) {
             // check and load the custom polling periods if needed, then remove
            // any periods that have passed
            if (!customPeriodsLoaded) {
                customPeriods = settings.get("polling.customPeriods", ArrayList.class);
                customPeriodsLoaded = true;
            }

            if ((customPeriods == null) || customPeriods.isEmpty()) {
                final ServerConfig config = pollingConfig.getServerConfig();
                final long delay;

                if ((config == null) || (config.getPollingConfig() == null) || (config.getPollingConfig().getDelay() == null)) {
                    delay = 60000;
                } else {
                    delay = config.getPollingConfig().getDelay();
                }

                return new Date(now.getTime() + delay); // return the configured delay
            } else { // custom polling period configured
                final Iterator<Date> iterator = customPeriods.iterator();

                // check the current time against the polling dates
                while (iterator.hasNext()) {
                    final Date date = iterator.next();

                    if (!date.after(now)) {
                        iterator.remove();
                        customPeriodRemoved = true;
                    }
                }

                if (!customPeriods.isEmpty()) {
                    if (customPeriodRemoved) {
                        settings.putObject("polling.customPeriods", customPeriods, false);
                    } else {
                        return customPeriods.get(0);
                    }
                } else {
                    settings.remove("polling.customPeriods");
                }
            }
        }

        // reaching this means passed custom periods were removed
        return now; // not after now, so the caller computes the time again
    }

    /**
     * Schedules the next polling at the appropriate time.
     * <p>The next polling is computed by
     * {@link #nextPollTime(java.util.Date)}.
     *
     * @param now the current time, used as start point for the subsequent polling time
     */
    private void schedulePoll(Date now) {
        synchronized (scheduleLock) { // we lock, just in case
            final PollTask pollTask = new PollTask(PollingManager.this);
            Date pollTime;
            boolean mustReset = false;

            if (pollFuture == null) {
                mustReset = true;
            } else {
                pollFuture.cancel(true);
            }

            while (true) { // keep checking until we get a proper polling time
                pollTime = nextPollTime(now);

                if (pollTime.after(now)) {
                    break;
                } else {
                    mustReset = true; // must reset if the polling times have passed
                }
            }

            if (mustReset) { // poll right away on the first schedule or when polling times have passed
                poll();
            }

            pollFuture = executor.schedule(pollTask, pollTime.getTime() - now.getTime(), TimeUnit.MILLISECONDS);
        }
    }

    @Override
    public final void scheduleNextPoll() {
        schedulePoll(new Date()); // schedule starting from the current time
    }

    @Override
    public final void poll() {
        if (pollingConfig.isEnabled() && pollGuard.tryAcquire()) {
            // build the request body
            final ClientContext ctx = appComponent.getDeviceInfo().getClientContext();
            final UnreadMessagesAckRequest request = new UnreadMessagesAckRequest(ctx, getAcknowledgedUntil());

            final MultipartRequestService requestBuilder = appComponent.getMultipartRequestService();
            requestBuilder.postXml(requestBuilder.encode("cl/rs/messages/unread"),
                    new XmlRequestEntity(request), /* this means we're dealing with a polling request */ this);
        }
    }
    
    @Override
    public final void onError(Exception ex) {
        pollGuard.release(); // the polling error only releases the guard
    }

    @Override
    public final boolean onResponse(ServerResponse response) {
        final String contentType = response.getHeader("Content-Type");        
        final ResponseParser<LmlData> parser = new ResponseParser<LmlData>(new LmlDataParser());
        final MultipartRequestService requestBuilder = appComponent.getMultipartRequestService();

        boolean result = false;

        if (response.getBody() == null) {
            // nothing we can do here
        } else if (requestBuilder.isMultipart(response)) {
            // a single-part response was expected
        } else if ((contentType != null) && contentType.contains("xml")) {
            try {
                final GenericResponse data = (GenericResponse) XmlUtils.parseString(response.getBody(), parser);

                dataHandler.execute(((LmlData) data.getData()).getActions(), new DataCallback());

                result = true;
            } catch (XmlParseException ex) {
                // the polling response could not be deserialized
            }
        } else {
            // not an LML response
        }

        pollGuard.release(); // the polling response only releases the guard

        return result;
    }

    @Override
    public final void setAcknowledgedUntil(long acknowledgedUntil) {
        synchronized (acknowledgeLock) {
            final byte[] binary = ByteBuffer.allocate(8).putLong(acknowledgedUntil).array();

            settings.putBytes("polling.acknowledgeUntil", binary);

            this.acknowledgedUntil = acknowledgedUntil;
        }
    }

    @Override
    public final void setCustomPeriods(ArrayList<Date> dates) {
        final Date now = new Date();

        synchronized (scheduleLock) {
            settings.putObject("polling.customPeriods", dates, false);

            customPeriods = dates;
            customPeriodsLoaded = true;

            schedulePoll(now);
        }
    }
}
