// Stand-in for Mojang's profile services (name to uuid lookup, session server profiles, skin texture host): serves the names registered here on 127.0.0.1.
package standin;

import com.sun.net.httpserver.*;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import javax.imageio.ImageIO;

public final class ProfileService {
	private record Profile(String name, String id, byte[] png, boolean slim) {}

	private static final Map<String, Profile> BY_NAME = new ConcurrentHashMap<>();
	public static final Map<String, Integer> LOOKUPS = new ConcurrentHashMap<>();
	private static HttpServer server;

	private ProfileService() {}

	/** Starts the service once on a free port and returns its base address. */
	public static synchronized String start() throws IOException {
		if (server == null) {
			server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
			server.createContext("/", ProfileService::handle);
			server.start();
		}
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public static void register(String name, BufferedImage skin, boolean slim) throws IOException {
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(skin, "png", png);
		// The id is the name's offline-mode UUID without dashes, not a real account id as Mojang's
		// API returns.
		String id = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
		BY_NAME.put(name.toLowerCase(Locale.ROOT), new Profile(name, id, png.toByteArray(), slim));
	}

	private static void handle(HttpExchange ex) throws IOException {
		String[] path = ex.getRequestURI().getPath().split("/");
		String last = path[path.length - 1];
		Profile p = null;
		byte[] body = null;
		if (ex.getRequestURI().getPath().startsWith("/users/profiles/minecraft/")) {
			LOOKUPS.merge(last.toLowerCase(Locale.ROOT), 1, Integer::sum);
			if ((p = BY_NAME.get(last.toLowerCase(Locale.ROOT))) != null) body = ("{\"id\":\"" + p.id + "\",\"name\":\"" + p.name + "\"}").getBytes(StandardCharsets.UTF_8);
		} else if (ex.getRequestURI().getPath().startsWith("/session/minecraft/profile/")) {
			if ((p = byId(last)) != null) {
				String skin = "{\"url\":\"" + start() + "/texture/" + p.id + "\"" + (p.slim ? ",\"metadata\":{\"model\":\"slim\"}" : "") + "}";
				// This textures payload has no timestamp field, unlike the session server's.
				String textures = "{\"profileId\":\"" + p.id + "\",\"profileName\":\"" + p.name + "\",\"textures\":{\"SKIN\":" + skin + "}}";
				String value = Base64.getEncoder().encodeToString(textures.getBytes(StandardCharsets.UTF_8));
				body = ("{\"id\":\"" + p.id + "\",\"name\":\"" + p.name + "\",\"properties\":[{\"name\":\"textures\",\"value\":\"" + value + "\"}]}").getBytes(StandardCharsets.UTF_8);
			}
		} else if (ex.getRequestURI().getPath().startsWith("/texture/") && (p = byId(last)) != null) body = p.png;
		ex.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
		if (body != null) ex.getResponseBody().write(body);
		ex.close();
	}

	private static Profile byId(String id) {
		for (Profile p : BY_NAME.values()) if (p.id.equals(id)) return p;
		return null;
	}
}
