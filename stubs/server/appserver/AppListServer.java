// Stand-in for the app-list server that the app's frontUrl, topUrl and exitUrl name, which can't be
// had here. Written from the app's own requests: each of the three paths takes the form POST with
// the field "packagename" and answers with the catalog file beside this folder (an object whose
// "data" array holds AppName, PkgName and AppIcon), read again for every request; /icons/ serves the
// PNG files that the catalog's AppIcon URLs name. stubs/hosts points the app's host names here.
// Run by itself: java stubs/server/appserver/AppListServer.java [catalog.json]  (listens on port 80)
package appserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class AppListServer {

	static final String[] LIST_PATHS = {
			"/HaveYouTriedThis/AppFront/havetriedthisappsfront.php",
			"/HaveYouTriedThis/AppTop/havetriedthisappsstatic.php",
			"/HaveYouTriedThis/AppExit/havetriedthisappsexit.php" };

	private final HttpServer server;

	public AppListServer(int port, Path catalog) throws IOException {
		server = HttpServer.create(new InetSocketAddress(port), 0);
		for (String path : LIST_PATHS) {
			server.createContext(path, exchange -> answerList(exchange, catalog));
		}
		Path icons = catalog.toAbsolutePath().getParent().resolve("icons");
		server.createContext("/icons/", exchange -> answerIcon(exchange, icons));
	}

	public void start() {
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	private static void answerList(HttpExchange exchange, Path catalog) throws IOException {
		String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		boolean hasPackage = false;
		for (String field : form.split("&")) {
			String[] pair = field.split("=", 2);
			hasPackage |= pair.length == 2 && URLDecoder.decode(pair[0], StandardCharsets.UTF_8).equals("packagename")
					&& !pair[1].isEmpty();
		}
		if (!exchange.getRequestMethod().equals("POST") || !hasPackage) {
			answer(exchange, 400, "text/plain", "expected a form POST with packagename".getBytes(StandardCharsets.UTF_8));
			return;
		}
		answer(exchange, 200, "application/json", Files.readAllBytes(catalog));
	}

	private static void answerIcon(HttpExchange exchange, Path icons) throws IOException {
		Path icon = icons.resolve(exchange.getRequestURI().getPath().substring("/icons/".length()));
		if (!Files.isRegularFile(icon)) {
			answer(exchange, 404, "text/plain", "no such icon".getBytes(StandardCharsets.UTF_8));
			return;
		}
		answer(exchange, 200, "image/png", Files.readAllBytes(icon));
	}

	private static void answer(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	public static void main(String[] args) throws IOException {
		Path catalog = Paths.get(args.length > 0 ? args[0] : "stubs/server/catalog.json");
		new AppListServer(80, catalog).start();
		System.out.println("App-list stand-in on port 80, serving " + catalog);
	}
}
