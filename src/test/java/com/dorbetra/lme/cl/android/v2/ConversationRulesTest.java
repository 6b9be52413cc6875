/*
 * Runs LicenseManager authentication against an HttpServer on a free loopback port and checks
 * which licensing event ends the conversation. The server answers any path ending in
 * flowDispatcher.do with the last string authenticate stored, and every other path with a 404.
 * setUp resets the shared client before starting the server. authenticate stores the answer before
 * it registers, initialises against the server's port and requests authentication. The server
 * thread reads that answer later, when the request arrives. tearDown drains pending client work
 * before stopping the server.
 */
package com.dorbetra.lme.cl.android.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorbetra.lme.cl.android.v2.events.AuthenticationFailedEvent;
import com.dorbetra.lme.cl.android.v2.events.EEventType;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.LicensingTestSupport;

/**
 * How a conversation ends, from the answers of a server that gives one fixed conversation answer.
 */
@RunWith(RobolectricTestRunner.class)
public class ConversationRulesTest {

	private final LicensingTestSupport listener = new LicensingTestSupport();
	private HttpServer server;
	/**
	 * Volatile because the server's handler thread reads it after the test thread writes it in
	 * authenticate.
	 */
	private volatile String answer;

	@Before
	public void setUp() throws Exception {
		LicensingTestSupport.resetClient();
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			// The request body is read and discarded; only the path decides the answer.
			exchange.getRequestBody().readAllBytes();
			byte[] body = exchange.getRequestURI().getPath().endsWith("flowDispatcher.do") ? answer.getBytes(StandardCharsets.UTF_8) : new byte[0];
			exchange.getResponseHeaders().set("Content-Type", "application/xml");
			// sendResponseHeaders takes -1 to mean no body, so an empty answer becomes a 404 with
			// no content and a non-empty one a 200 with its exact length.
			exchange.sendResponseHeaders(body.length > 0 ? 200 : 404, body.length > 0 ? body.length : -1);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
	}

	@After
	public void tearDown() throws InterruptedException {
		// Drained before the server stops, in this order, so pending client work still finds the
		// server up.
		LicensingTestSupport.drain();
		server.stop(0);
	}

	private LicenseManager authenticate(String answer) {
		this.answer = answer;
		LicenseManager manager = LicenseManager.register(RuntimeEnvironment.getApplication(), listener);
		manager.initWithParams("distribution", "secret", "http://127.0.0.1:" + server.getAddress().getPort());
		manager.requestAuthentication("code");
		return manager;
	}

	@Test
	public void anAnswerWithoutLmlIsAServerError() throws Exception {
		// An envelope with returnCode 1 and a reason but no data element must end as
		// AuthenticationFailed with code ServerError, not as a plain refusal.
		authenticate("<response><returnCode>1</returnCode><reason>refused</reason></response>");

		AuthenticationFailedEvent failed = (AuthenticationFailedEvent) listener.await(EEventType.AuthenticationFailed);
		assertEquals(LicensingException.Code.ServerError, failed.getException().getCode());
	}

	@Test
	public void aConversationCompletesOnlyWhenTheServerOpensASession() throws Exception {
		// The actions give the client context a server.session.token and then end the
		// conversation. Completion and isAuthenticated follow only from that, with no failure
		// event alongside.
		LicenseManager manager = authenticate("<response><returnCode>0</returnCode><data type=\"actions\">"
				+ "<enrichClientContext><p n=\"server.session.token\">token</p></enrichClientContext><endConversation/></data></response>");

		listener.await(EEventType.AuthenticationCompleted);
		assertTrue(manager.isAuthenticated());
		assertFalse(listener.types().contains("AuthenticationFailed"));
	}
}
