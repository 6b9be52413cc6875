package unnamed;

import java.util.Calendar;

/**
 * The class managing time synchronization to the server time, in order to
 * prevent small timespan changes to mess up the inner workings of effort
 * tracking.
 */
public class TimeSync implements ResponseCallback, Timer {
    private static final String TAG = TimeSync.class.getName();

    private boolean requestPending = false;
    private Long serverTimeMillis;

    private AppComponent appComponent;
    private SecureStorage settings;

    private final Object serverTimeLock = new Object(); // protects reading serverTimeMillis and the stored server time
    private final Object requestLock = new Object(); // protects requestPending when a request is started

    /**
     * Constructs a new time sync utility with the specified services.
     *
     * @param appComponent the service component providing the preference store
     *        and the request builder
     */
    public TimeSync(AppComponent appComponent) {
        this.appComponent = appComponent;
        this.settings = appComponent.getSecureStorage();
    }

    @Override
    public final void start() {
        // determine whether we should refresh the server time
        final ServerConfig config = appComponent.getRightsObjectStore().getServerConfig();
        final double probability;

        if ((config == null) || (config.getPollingConfig() == null) || (config.getPollingConfig().getProbability() == null)) {
            probability = 0.01;
        } else {
            probability = config.getPollingConfig().getProbability();
        }

        if ((Math.random() < probability)) { // update the server time with the configured probability
            requestServerTime();
        }
    }

    /**
     * Sends a time request to the server in order to get and sync the server
     * local time. The request is sent only if there isn't a request already in
     * progress.
     */
    private void requestServerTime() {
        synchronized (requestLock) { // don't do anything if a request is already in progress
            if (requestPending) {
                return;
            } else {
                requestPending = true;
            }
        }

        final MultipartRequestService requestBuilder = appComponent.getMultipartRequestService();
        final RequestParams params = new RequestParams();

        params.setUrl(requestBuilder.encode("cl/rs/time/now"));
        requestBuilder.sendRequest(params, this, true);
    }

    /**
     * Reads the cached server time from the settings.
     *
     * @return the time (in milliseconds) read, or null if no server time is
     * available
     */
    private Long readCachedServerTime() {
        Long result = null;

        try {
            String serverTimeString = null;

            synchronized (serverTimeLock) {
                if (settings.contains("time.server_time")) {
                    serverTimeString = settings.getString("time.server_time");
                } else {
                    return null;
                }
            }

            if (serverTimeString != null) {
                result = Long.parseLong(serverTimeString);
            }
        } catch (NumberFormatException ex) {
            result = null;

            requestServerTime();
        } catch (Exception ex) {
            result = null;

            requestServerTime();
        }

        return result;
    }

    @Override
    public final long getDuration() {
        if (serverTimeMillis == null) {
            serverTimeMillis = readCachedServerTime(); // don't lock this operation
        }

        long result = Calendar.getInstance().getTimeInMillis();

        synchronized (serverTimeLock) {
            if (serverTimeMillis != null) {
                result = Math.max(result, serverTimeMillis);
            }
        }
        
        return result;
    }

    @Override
    public final void onError(Exception ex) {
        requestPending = false;
    }

    @Override
    public final boolean onResponse(ServerResponse response) {
        try {
            final ResponseParser<Object> parser = new ResponseParser<Object>(new TimeResponseParser());
            final Long serverTime = (Long) ((GenericResponse) XmlUtils.parseString(response.getBody(), parser)).getData();
            if (serverTime != null) {
                synchronized (serverTimeLock) {
                    serverTimeMillis = serverTime;
                    settings.putString("time.server_time", serverTime.toString());
                }
            }
        } catch (XmlParseException ex) {
            // the time response could not be deserialized
        }

        requestPending = false;

        return true;
    }
}
