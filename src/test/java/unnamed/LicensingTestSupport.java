package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dorbetra.lme.cl.android.v2.ILicensingListener;
import com.dorbetra.lme.cl.android.v2.LicenseManager;
import com.dorbetra.lme.cl.android.v2.events.EEventType;
import com.dorbetra.lme.cl.android.v2.events.Event;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Helpers of the licensing tests: a listener that records events, waiting for an event while the
 * main looper runs the requests' results, and a fresh start of the client's process-wide state.
 */
public final class LicensingTestSupport implements ILicensingListener {

	public final List<Event> events = new CopyOnWriteArrayList<Event>();

	@Override
	public void onLicensingEvent(Event event) {
		events.add(event);
	}

	public Event await(EEventType type) throws InterruptedException {
		for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; Thread.sleep(10)) {
			shadowOf(Looper.getMainLooper()).idle();
			for (Event event : events) {
				if (event.getType() == type) {
					return event;
				}
			}
		}
		throw new AssertionError("no " + type + " event, got " + types());
	}

	public String types() {
		StringBuilder types = new StringBuilder();
		for (Event event : events) {
			types.append(event.getType()).append(' ');
		}
		return types.toString().trim();
	}

	/** The client's requests (AsyncTasks) still running; drain() lets a test end only once they are done. */
	private static final AtomicInteger running = new AtomicInteger();
	private static final Executor counting = task -> {
		running.incrementAndGet();
		android.os.AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
			try {
				task.run();
			} finally {
				running.decrementAndGet();
			}
		});
	};

	/** Runs the main looper until every request of this test has told its result, so none reaches the next test. */
	public static void drain() throws InterruptedException {
		for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; Thread.sleep(10)) {
			boolean done = running.get() == 0;
			shadowOf(Looper.getMainLooper()).idle();
			// a result told by idle() may have started the next request
			if (done && running.get() == 0) {
				return;
			}
		}
	}

	/** The client keeps its state in statics for the life of the process; each test starts a new one. */
	public static void resetClient() throws Exception {
		ShadowPausedAsyncTask.overrideExecutor(counting);
		// the last client's polling thread would go on asking its server during later tests
		AppComponentImpl last = (AppComponentImpl) get(LicenseManager.class, "factory");
		if (last != null && get(last, "tracker") != null) {
			((ExecutorService) get(get(last, "tracker"), "executor")).shutdownNow();
		}
		set(LicenseManager.class, "factory", null);
		set(LicenseManager.class, "initialized", false);
		((Set<?>) get(LicenseManager.class, "listeners")).clear();
		set(DefaultEntryRegistry.class, "entryCache", null);
		set(DefaultEntryRegistry.class, "registryFileName", null);
		set(DefaultEntryRegistry.class, "keyFileName", null);
	}

	private static Object get(Class<?> owner, String name) throws Exception {
		Field field = owner.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(null);
	}

	private static Object get(Object owner, String name) throws Exception {
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}

	private static void set(Class<?> owner, String name, Object value) throws Exception {
		Field field = owner.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, value);
	}
}
