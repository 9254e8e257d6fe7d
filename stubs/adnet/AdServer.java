package adnet;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for the two ad networks, which are not rebuilt: a small HTTP server on 127.0.0.1. The
 * first network's path answers with URL and Image tags, the second's with the same in tns: tags;
 * both point at this server, which serves a blank placeholder ad image with a Content-Length.
 *
 * main(port, MicroEmulator arguments...) starts it, then the game in MicroEmulator's window; the
 * server ends with that program.
 */
public final class AdServer {

	public static HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/vserv_ads/HitAd", exchange -> answerAd(exchange, "", "/vserv_ads/click"));
		server.createContext("/simpleM2M/clientRequestAd", exchange -> answerAd(exchange, "tns:", "/simpleM2M/click"));
		server.createContext("/ad.png", AdServer::answerImage);
		server.start();
		return server;
	}

	private static void answerAd(HttpExchange exchange, String prefix, String link) throws IOException {
		String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
		String body = "<" + prefix + "URL>" + base + link + "</" + prefix + "URL>"
				+ "<" + prefix + "Image>" + base + "/ad.png</" + prefix + "Image>";
		send(exchange, body.getBytes("UTF-8"));
	}

	private static void answerImage(HttpExchange exchange) throws IOException {
		send(exchange, Files.readAllBytes(Paths.get("stubs", "ad.png")));
	}

	private static void send(HttpExchange exchange, byte[] body) throws IOException {
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	public static void main(String[] args) throws Exception {
		start(Integer.parseInt(args[0]));
		org.microemu.app.Main.main(Arrays.copyOfRange(args, 1, args.length));
	}
}
