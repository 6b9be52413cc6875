/*
 * Checks the licensing client's internal rules directly, without LicenseManager's full flow,
 * against an AppComponentImpl built over the Robolectric application. setUp resets the shared
 * client and sets the three attributes to a distribution id, a secret and a loopback base URL.
 * Tests that need a server replace that URL with their own HttpServer's port. Answers are built as
 * ServerResponse objects typed as XML and handed straight to each handler's onResponse. Result
 * records what a ResultCallback received.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dorbetra.lme.cl.android.v2.LicenseManager;
import com.dorbetra.lme.cl.android.v2.events.EEventType;
import com.dorbetra.lme.cl.android.v2.events.NotificationEvent;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The rules the licensing jobs rest on: the answer envelope and what it sets, the request form,
 * the server time, polled actions and the poll schedule, and the parsers of multipart answers and
 * certificate lists.
 */
@RunWith(RobolectricTestRunner.class)
public class ClientRulesTest {

	private final LicensingTestSupport listener = new LicensingTestSupport();
	private AppComponentImpl component;

	@Before
	public void setUp() throws Exception {
		LicensingTestSupport.resetClient();
		component = new AppComponentImpl(RuntimeEnvironment.getApplication());
		component.getAttributes().setPrimaryValue("distribution");
		component.getAttributes().setSecondaryValue("secret");
		component.getAttributes().setTertiaryValue("http://127.0.0.1:9");
	}

	/**
	 * Wraps a body in a ServerResponse typed application/xml, the form in which a server answer
	 * reaches the handlers.
	 */
	private static ServerResponse xml(String body) {
		ServerResponse response = new ServerResponse();
		response.addHeader("Content-Type", "application/xml");
		response.setBody(body);
		return response;
	}

	/**
	 * Keeps the last success or failure; both start null, and a test reads whichever was set.
	 */
	private static final class Result implements ResultCallback<Object> {
		Object success;
		Exception failure;

		@Override
		public void onSuccess(Object result) {
			success = result;
		}

		@Override
		public void onFailure(Exception ex) {
			failure = ex;
		}
	}

	@Test
	public void anEmptyProductListMeansNoLicensing() {
		// The service is cast to LicenseEnforcer to set its grace period to 0, so the validity
		// checked below cannot come from a grace period.
		LicenseEnforcer enforcer = (LicenseEnforcer) component.getLicenseService();
		enforcer.setGracePeriod(0);
		MultiResultCallback<ProductList> listeners = new MultiResultCallback<ProductList>();
		Result result = new Result();
		// Raw cast: Result takes Object, while the list holds ProductList callbacks.
		listeners.addListener((ResultCallback) result);

		// returnCode 0 with an empty data element: the product list comes back empty and the
		// licence counts as valid.
		new ResponseHandler(enforcer, listeners).onResponse(xml("<response><returnCode>0</returnCode><data/></response>"));

		assertTrue(((ProductList) result.success).getProducts().isEmpty());
		assertTrue(enforcer.getLicense().isValid());
	}

	@Test
	public void anUnreadableItemListIsToldAndLetsTheNextRequestGo() {
		PurchaseHistoryControllerImpl history = (PurchaseHistoryControllerImpl) component.getPurchaseHistoryController();
		Result result = new Result();
		// listeners is read directly, and the test adds its own callback to it.
		history.listeners.addListener((ResultCallback) result);

		// an answer without its return code
		new HistoryFetchCallback(history).onResponse(xml("<response><data><item/></data></response>"));

		// The missing returnCode is reported to the callback as a failure.
		assertNotNull(result.failure);
		// addListener(null) returning true is what the test checks to show that the next request
		// may go.
		assertTrue(history.listeners.addListener(null));
	}

	@Test
	public void theServerTimeIsKept() {
		// An hour (3,600,000 ms) ahead of the local clock, so a kept server time can be told apart
		// from local time.
		long serverTime = System.currentTimeMillis() + 3600000;

		((TimeSync) component.getTimer()).onResponse(xml("<response><returnCode>0</returnCode><data>" + serverTime + "</data></response>"));

		// getDuration must be at least the server time, and the raw value is stored as text under
		// time.server_time.
		assertTrue(component.getTimer().getDuration() >= serverTime);
		assertEquals(Long.toString(serverTime), component.getSecureStorage().getString("time.server_time"));
	}

	@Test
	public void polledActionsRun() throws Exception {
		// Registered so that the Notification event from the polled actions reaches listener.
		LicenseManager.register(RuntimeEnvironment.getApplication(), listener);

		((PollingManager) component.getTracker()).onResponse(xml("<response><returnCode>0</returnCode>"
				+ "<data type=\"actions\"><notification><message>Hello</message></notification></data></response>"));

		assertEquals("Hello", ((NotificationEvent) listener.await(EEventType.Notification)).getMessage());
	}

	@Test
	public void theScheduledPollAsksTheServerAgain() throws Exception {
		AtomicInteger polls = new AtomicInteger();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// Counts requests to the unread-messages path and answers each with 200 and no body.
		server.createContext("/cl/rs/messages/unread", exchange -> {
			polls.incrementAndGet();
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		server.start();
		try {
			component.getAttributes().setTertiaryValue("http://127.0.0.1:" + server.getAddress().getPort());
			PollingManager manager = (PollingManager) component.getTracker();
			manager.scheduleNextPoll();
			LicensingTestSupport.drain();
			// After scheduleNextPoll and a drain, exactly one poll has arrived.
			assertEquals(1, polls.get());

			// the task that the executor runs when the next poll is due
			new PollTask(manager).run();
			// Running the task by hand makes the second poll without waiting for the schedule.
			LicensingTestSupport.drain();
			assertEquals(2, polls.get());
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void conversationRequestsSendTheClientContext() throws Exception {
		AtomicReference<String> form = new AtomicReference<String>();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			// Stores the raw form body, which is URL-encoded and decoded below.
			form.set(new String(exchange.getRequestBody().readAllBytes(), "UTF-8"));
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		server.start();
		Result result = new Result();
		try {
			component.getMultipartRequestService().request("http://127.0.0.1:" + server.getAddress().getPort() + "/cl/flowDispatcher.do",
					null, new ResponseCallback() {
						@Override
						public void onError(Exception e) {
							result.onFailure(e);
						}

						@Override
						public boolean onResponse(ServerResponse response) {
							result.onSuccess(response);
							return true;
						}
					}, true, true, null);
			// Up to 2000 rounds of 10 ms, about 20 s, idling the main looper each round in case
			// the callback is delivered there.
			for (int i = 0; i < 2000 && result.success == null && result.failure == null; i++) {
				org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
				Thread.sleep(10);
			}
		} finally {
			server.stop(0);
		}

		// an answer without a body is an empty body, not a failure
		assertEquals("", ((ServerResponse) result.success).getBody());
		String sent = URLDecoder.decode(form.get(), "UTF-8");
		// The clientContext form field carries XML that includes the distribution id set in setUp.
		assertTrue(sent, sent.startsWith("clientContext=<"));
		assertTrue(sent, sent.contains("<distributionId>distribution</distributionId>"));
	}

	@Test
	public void multipartPartsWithCrlfKeepTheirTypeAndBody() {
		// Boundary b with CRLF line ends; the closing --b-- ends the list, so two parts come back.
		List<MultipartPart> parts = new Multipart("multipart/mixed; boundary=b",
				"--b\r\nContent-Type: text/html\r\n\r\n<p>page</p>\r\n--b\r\nContent-Type: application/xml\r\n\r\n<response/>\r\n--b--\r\n").getParts();

		assertEquals(2, parts.size());
		MultipartPart page = parts.get(0);
		assertEquals("text/html", page.getContentType());
		// trim drops any CRLF left around the body.
		assertEquals("<p>page</p>", page.getBody().trim());
		assertEquals("<response/>", parts.get(1).getBody().trim());
	}

	@Test
	public void aCertificateListReadsItsEntries() throws Exception {
		// A certificate nested inside another element is not counted; only the top-level one, with
		// its name, url and sha1, is read.
		CertificateList list = (CertificateList) XmlUtils.parseStream(new java.io.ByteArrayInputStream(
				"<certificates><other><certificate/></other><certificate><name>ca</name><url>u</url><sha1>AB</sha1></certificate></certificates>".getBytes()),
				new CertificatesXmlParser());

		assertEquals(1, list.getCertificates().size());
		assertEquals("ca", list.getCertificates().get(0).getName());
		assertFalse(list.getCertificates().get(0).getSha1().isEmpty());
	}
}
