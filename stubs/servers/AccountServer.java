package servers;

import com.avast.shared.push.api.PushClient;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * Replacement for the account server (internet/account/AvastAccountConnector talks to it). POST
 * form fields to /connect, /status or /disconnect; the answer is a properties text. Email accounts
 * are created on the first connect with a password of 6 or more characters, and need that password
 * afterwards; Facebook accounts are known by their access token. /status answers a ConnectionStatus
 * name and, on NONE, sends a push to the device through the push stand-in. State lives in memory.
 * Point the app at it with the system property url.account = start().
 */
public class AccountServer {

	static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[a-zA-Z]{2,}");

	static class Account {
		String email;
		String password;
		String name;
		final String auid = UUID.randomUUID().toString();
		/** registration id -> device id */
		final Map<String, String> devices = new HashMap<String, String>();
	}

	private final Map<String, Account> byKey = new HashMap<String, Account>();

	public static String start() throws IOException {
		final AccountServer state = new AccountServer();
		final HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				Properties answer = null;
				if ("POST".equals(exchange.getRequestMethod())) {
					final Map<String, String> form = parse(new String(readAll(exchange.getRequestBody()), "UTF-8"));
					synchronized (state) {
						answer = state.answer(exchange.getRequestURI().getPath(), form);
					}
				}
				if (answer == null) {
					exchange.sendResponseHeaders("POST".equals(exchange.getRequestMethod()) ? 404 : 405, -1);
				} else {
					final ByteArrayOutputStream out = new ByteArrayOutputStream();
					answer.store(out, null);
					exchange.sendResponseHeaders(200, out.size());
					exchange.getResponseBody().write(out.toByteArray());
				}
				exchange.close();
			}
		});
		server.start();
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	Properties answer(String path, Map<String, String> form) {
		final Properties answer = new Properties();
		if (path.endsWith("/connect")) {
			connect(form, answer);
		} else if (path.endsWith("/status")) {
			answer.setProperty("status", status(form.get("auid"), form.get("token")));
		} else if (path.endsWith("/disconnect")) {
			final Account account = byKey.get("auid:" + form.get("auid"));
			if (account == null || account.devices.remove(form.get("token")) == null) {
				answer.setProperty("error", "DEVICE_NOT_FOUND");
			}
		} else {
			return null;
		}
		return answer;
	}

	private void connect(Map<String, String> form, Properties answer) {
		final String password = form.get("password");
		final String token = form.get("token");
		Account account;
		if ("FACEBOOK".equals(form.get("type"))) {
			// the password field carries the Facebook access token
			if (password == null) {
				answer.setProperty("error", "INVALID_CREDENTIALS");
				return;
			}
			account = byKey.get("facebook:" + password);
			if (account == null) {
				final String email = form.get("name");
				if (email != null && byKey.containsKey("email:" + email.toLowerCase())) {
					answer.setProperty("error", "ACCOUNT_EXISTS");
					return;
				}
				account = add(email, null, null);
				byKey.put("facebook:" + password, account);
			}
		} else {
			final String email = form.get("email") == null ? "" : form.get("email").trim().toLowerCase();
			if (!EMAIL.matcher(email).matches()) {
				answer.setProperty("error", "INVALID_EMAIL");
				return;
			}
			account = byKey.get("email:" + email);
			if (account == null) {
				if (password == null || password.length() < 6) {
					answer.setProperty("error", "PASSWORD_INVALID");
					return;
				}
				account = add(email, password, form.get("name"));
				byKey.put("email:" + email, account);
			} else if (password == null) {
				answer.setProperty("error", "ACCOUNT_EXISTS");
				return;
			} else if (!password.equals(account.password)) {
				answer.setProperty("error", "INVALID_CREDENTIALS");
				return;
			}
		}
		if (token == null) {
			answer.setProperty("error", "GENERIC");
			return;
		}
		account.devices.put(token, form.get("deviceId"));
		if (account.email != null) {
			answer.setProperty("email", account.email);
		}
		answer.setProperty("encodedMail", account.auid);
		final String name = account.name == null ? "" : account.name.trim();
		final int space = name.indexOf(' ');
		answer.setProperty("firstName", space < 0 ? name : name.substring(0, space));
		answer.setProperty("lastName", space < 0 ? "" : name.substring(space + 1));
		answer.setProperty("avatarUrl", "");
		answer.setProperty("locale", form.get("locale") == null ? "en" : form.get("locale"));
	}

	private Account add(String email, String password, String name) {
		final Account account = new Account();
		account.email = email;
		account.password = password;
		account.name = name;
		byKey.put("auid:" + account.auid, account);
		return account;
	}

	private String status(String auid, String token) {
		if (auid == null) {
			return "NO_AUID";
		} else if (token == null) {
			return "NOT_REGISTERED_FOR_C2DM";
		}
		final Account account = byKey.get("auid:" + auid);
		if (account == null) {
			return "DEVICE_NOT_FOUND";
		} else if (!account.devices.containsKey(token)) {
			return "NO_C2DM_ID_ON_SERVER";
		}
		return PushClient.push(token, "check") ? "NONE" : "GENERIC_C2DM_ERROR";
	}

	static Map<String, String> parse(String body) throws UnsupportedEncodingException {
		final Map<String, String> form = new HashMap<String, String>();
		for (String pair : body.split("&")) {
			final int eq = pair.indexOf('=');
			if (eq > 0) {
				form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		return form;
	}

	static byte[] readAll(InputStream in) throws IOException {
		final ByteArrayOutputStream out = new ByteArrayOutputStream();
		final byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) != -1;) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}
}
