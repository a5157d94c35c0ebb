/*
 * Stand-in for the SDK's login server, which can't be had here; it is not that server. It keeps
 * accounts in memory and answers ApiClient's form-encoded POSTs (/login, /quickLogin, /register,
 * /modifyPassword) with a JSON object {"code":..,"name":..,"password":..}.
 * Start it: java stubs/server/LoginServer.java 8080
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public class LoginServer {
	/** Failure codes: a name that is empty or taken, and a wrong name or password. */
	public static final int NAME_TAKEN = 1, WRONG_LOGIN = 2;

	/** Accounts by name; only the server's one dispatcher thread touches them. */
	private final Map<String, String> accounts = new HashMap<>();
	private final SecureRandom random = new SecureRandom();
	private final HttpServer server;
	private int guests;

	public LoginServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		Map<String, String> form = new HashMap<>();
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		for (String pair : body.split("&")) {
			String[] kv = pair.split("=", 2);
			if (kv.length == 2)
				form.put(kv[0], URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
		}
		String name = form.getOrDefault("loginName", ""), password = form.get("password");
		boolean known = password != null && password.equals(accounts.get(name));
		String issued = null;
		int code = 0;
		switch (exchange.getRequestURI().getPath()) {
		case "/login":
			code = known ? 0 : WRONG_LOGIN;
			break;
		case "/quickLogin":
			do {
				name = "guest" + ++guests;
			} while (accounts.containsKey(name));
			issued = Long.toString(random.nextLong() & Long.MAX_VALUE, 36);
			accounts.put(name, issued);
			break;
		case "/register":
			if (name.isEmpty() || accounts.containsKey(name))
				code = NAME_TAKEN;
			else
				accounts.put(name, password);
			break;
		case "/modifyPassword":
			if (known)
				accounts.put(name, form.get("newPassword"));
			else
				code = WRONG_LOGIN;
			break;
		default:
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		String json = "{\"code\":" + code + ",\"name\":" + quote(name)
				+ (issued == null ? "" : ",\"password\":" + quote(issued)) + "}";
		byte[] answer = json.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(200, answer.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(answer);
		}
	}

	private static String quote(String text) {
		StringBuilder out = new StringBuilder("\"");
		for (char c : text.toCharArray())
			out.append(c == '"' || c == '\\' ? "\\" + c : c < 0x20 ? String.format("\\u%04x", (int) c) : c);
		return out.append('"').toString();
	}

	public static void main(String[] args) throws IOException {
		LoginServer server = new LoginServer(Integer.parseInt(args[0]));
		System.out.println("Login server stand-in on http://127.0.0.1:" + server.getPort());
	}
}
