/*
 * Stand-in for the two remote hosts the app talks to, which can't be reached here: the app's own
 * server (service.example, the saveClientAndroidDeviceId route that push registration calls) and the
 * team's feed host (www.milb.com, the news RSS feed). One HTTP server on 127.0.0.1 port 80 answers
 * for both, chosen by the request's Host; stubs/hosts points both names at this machine.
 * Standalone: java stubs/server/stubs/StubServer.java   (from the project's root)
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class StubServer {

	static final String FEED_PATH = "/partnerxml/gen/news/rss/t556.xml";
	// The credentials HttpClientService is built with.
	static final String CREDENTIALS = "Basic "
			+ Base64.getEncoder().encodeToString("USERNAME:PASSWORD".getBytes(StandardCharsets.UTF_8));

	/** The query of every registration received, in order. */
	public static final List<Map<String, String>> registrations = new CopyOnWriteArrayList<>();

	private static HttpServer server;

	public static void main(String[] args) throws IOException {
		start();
		System.out.println("stand-in server for service.example and www.milb.com on 127.0.0.1:80");
	}

	public static synchronized void start() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		server.createContext("/", StubServer::handle);
		server.start();
	}

	public static synchronized void stop() {
		server.stop(0);
	}

	static void handle(HttpExchange exchange) throws IOException {
		String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
		if (host.equals("www.milb.com"))
			feed(exchange);
		else if (host.equals("service.example"))
			service(exchange);
		else
			send(exchange, 404, "text/plain", "unknown host " + host);
	}

	// The feed file is read on each request, so a run can change it; -Dstubs.feed names another file.
	static void feed(HttpExchange exchange) throws IOException {
		Path file = Path.of(System.getProperty("stubs.feed", "stubs/feed.xml"));
		if (!exchange.getRequestURI().getPath().equals(FEED_PATH) || !Files.isRegularFile(file)) {
			send(exchange, 404, "text/plain", "no such feed");
			return;
		}
		send(exchange, 200, "application/rss+xml", Files.readString(file));
	}

	static void service(HttpExchange exchange) throws IOException {
		if (!CREDENTIALS.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
			exchange.getResponseHeaders().set("WWW-Authenticate", "Basic realm=\"service\"");
			send(exchange, 401, "text/plain", "unauthorized");
			return;
		}
		Map<String, String> query = new HashMap<>();
		String raw = exchange.getRequestURI().getRawQuery();
		for (String pair : raw == null ? new String[0] : raw.split("&")) {
			String[] kv = pair.split("=", 2);
			query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
					kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
		}
		if (!exchange.getRequestMethod().equals("POST")
				|| !"api/service/saveClientAndroidDeviceId".equals(query.get("route"))) {
			send(exchange, 404, "application/json", "{\"message\":\"Unknown route\"}");
			return;
		}
		String message = "device_id and reg_id are required";
		if (query.get("device_id") != null && query.get("reg_id") != null) {
			registrations.add(query);
			System.out.println("registered device " + query.get("device_id") + " with reg_id " + query.get("reg_id"));
			message = "Success";
		}
		send(exchange, 200, "application/json", "{\"message\":\"" + message + "\"}");
	}

	static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
