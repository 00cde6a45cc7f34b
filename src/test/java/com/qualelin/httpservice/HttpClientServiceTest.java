/*
 * Tests HttpClientService under Robolectric: reading JSON from a stream, checking a response's
 * status code, posting to a full URL while StubServer runs, and sending no credentials to a host
 * that answers with a 401 challenge. Each server is stopped in a finally, so a failed assert does
 * not leave it running for later tests.
 */
package com.qualelin.httpservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.http.HttpVersion;
import org.apache.http.message.BasicHttpResponse;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HttpClientServiceTest {

	/**
	 * JUnit 4 makes a new test instance for each test method, so each test gets a new service.
	 */
	private HttpClientService service = new HttpClientService(RuntimeEnvironment.getApplication());

	@Test
	public void getJsonObjectFromStreamParsesObjectAndWrapsBadJson() throws Exception {
		String json = "{\"message\":\"Success\"}";
		assertEquals("Success", service.getJsonObjectFromStream(
				new ByteArrayInputStream(json.getBytes(StandardCharsets.UTF_8))).getString("message"));

		// A truncated object must surface as InternalException and not as the JSON parser's own
		// exception.
		assertThrows(InternalException.class, () -> service.getJsonObjectFromStream(
				new ByteArrayInputStream("{\"message\":".getBytes(StandardCharsets.UTF_8))));
	}

	@Test
	public void checkResponseStatusLineThrowsWithActualCode() {
		// Each code gets its own call, so the exception must report the code received (401, 500 or
		// 404), not the expected 200.
		for (int code : new int[] { 401, 500, 404 }) {
			HttpStatusException e = assertThrows(HttpStatusException.class, () -> service
					.checkResponseStatusLine(new BasicHttpResponse(HttpVersion.HTTP_1_1, code, null), 200));
			assertEquals(code, e.getActualCode());
		}
		// A matching code must return without throwing. There is no assert, so any exception fails
		// the test.
		service.checkResponseStatusLine(new BasicHttpResponse(HttpVersion.HTTP_1_1, 200, null), 200);
	}

	@Test
	public void executeMapsServiceWithUrlPostsToFullUrl() throws Exception {
		StubServer.start();
		try {
			assertEquals("Success", service.executeMapsServiceWithURL("http://service.example/"
					+ "?route=api/service/saveClientAndroidDeviceId&device_id=d1&reg_id=r1").getString("message"));
			// A reply that is not JSON gives null.
			assertNull(service.executeMapsServiceWithURL("http://www.milb.com/nothing"));
		} finally {
			StubServer.stop();
		}
	}

	@Test
	public void credentialsAreNotOfferedToAnotherHost() throws Exception {
		List<String> sent = new ArrayList<String>();
		// Port 0 lets the system choose a free port, which getAddress reads back to build the URL.
		HttpServer other = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		other.createContext("/", exchange -> {
			sent.add(exchange.getRequestHeaders().getFirst("Authorization"));
			exchange.getResponseHeaders().set("WWW-Authenticate", "Basic realm=\"maps\"");
			// A length of -1 sends no body. The challenge names a realm, so a client holding
			// credentials for it would retry with an Authorization header.
			exchange.sendResponseHeaders(401, -1);
			exchange.close();
		});
		other.start();
		try {
			service.executeMapsServiceWithURL("http://127.0.0.1:" + other.getAddress().getPort() + "/geocode");
			// Exactly one request with a null header means the first request carried no
			// credentials and no retry followed the 401.
			assertEquals(Arrays.asList((String) null), sent);
		} finally {
			// A delay of 0 stops the server at once, without waiting for open exchanges.
			other.stop(0);
		}
	}
}
