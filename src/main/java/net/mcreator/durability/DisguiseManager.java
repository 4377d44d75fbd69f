/*
 * Turns a username into a registered skin texture without blocking the caller. A cache miss starts
 * a background job. The job looks up the profile id, reads the session profile's base64 textures
 * property, downloads the skin image, upgrades legacy layouts and reads the slim flag. It then
 * registers the texture on the client thread and caches the result. REQUESTING marks names being
 * fetched and is cleared on every exit path, so a failed name is tried again on a later call.
 */
package net.mcreator.durability;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.platform.NativeImage;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Locale;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.resources.ResourceLocation;

public class DisguiseManager {

    /**
     * A cached pool gives each pending fetch its own thread, reusing idle ones.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    /**
     * Keys are lower-cased usernames; failures are never stored, so only successes are cached.
     */
    private static final Map<String, DisguiseData> SKIN_CACHE = new ConcurrentHashMap<>();
    private static final Set<String> REQUESTING = ConcurrentHashMap.newKeySet();

    public static DisguiseData getSkinForUsername(String username) {
        String lower = username.toLowerCase(Locale.ROOT);

        if (SKIN_CACHE.containsKey(lower)) {
            return SKIN_CACHE.get(lower);
        }

        // Starts at most one fetch per name while one is in flight. Callers get null until the
        // texture is registered on the main thread and cached.
        if (!REQUESTING.contains(lower)) {
            REQUESTING.add(lower);
            EXECUTOR.submit(() -> fetchSkin(lower));
        }

        return null; // still loading
    }

    private static void fetchSkin(String username) {

        try {
            // ---------------------------------------------------------------------
            // GET UUID FROM MOJANG
            // ---------------------------------------------------------------------
            URL uuidUrl = new URL(System.getProperty("durability.profileApi", "https://api.mojang.com") + "/users/profiles/minecraft/"
                    + URLEncoder.encode(username, StandardCharsets.UTF_8));
            // A null result covers network errors, bad JSON and an empty body. For an empty body,
            // Gson parses "" as JSON null, getAsJsonObject throws, and readJson returns null.
            JsonObject uuidJson = readJson(uuidUrl);

            if (uuidJson == null || !uuidJson.has("id")) {
                REQUESTING.remove(username);
                return;
            }

            String uuid = uuidJson.get("id").getAsString();

            // ---------------------------------------------------------------------
            // FETCH SKIN PROPERTIES FROM SESSION SERVER
            // ---------------------------------------------------------------------
            URL profileUrl = new URL(System.getProperty("durability.sessionServer", "https://sessionserver.mojang.com") + "/session/minecraft/profile/" + uuid);
            JsonObject profileJson = readJson(profileUrl);

            if (profileJson == null || !profileJson.has("properties")) {
                REQUESTING.remove(username);
                return;
            }

            // Only the first property is used. An empty array throws, and the outer catch handles
            // it.
            JsonObject property = profileJson.getAsJsonArray("properties").get(0).getAsJsonObject();
            String encoded = property.get("value").getAsString();
            // Decoded with the platform default charset.
            String decoded = new String(Base64.getDecoder().decode(encoded));
            JsonObject decodedJson = JsonParser.parseString(decoded).getAsJsonObject();

            if (!decodedJson.has("textures")) {
                REQUESTING.remove(username);
                return;
            }

            JsonObject textures = decodedJson.getAsJsonObject("textures");
            if (!textures.has("SKIN")) {
                REQUESTING.remove(username);
                return;
            }

            String skinUrl = textures.getAsJsonObject("SKIN").get("url").getAsString();

            // ---------------------------------------------------------------------
            // DOWNLOAD IMAGE
            // ---------------------------------------------------------------------
            NativeImage image;
            try (InputStream stream = new URL(skinUrl).openStream()) {
                image = NativeImage.m_85058_(stream);
            }

            // Upgrade legacy skin layouts
            image = LegacySkinConverterCompat.upgrade(image);

            // ---------------------------------------------------------------------
            // Detect if skin is slim (Alex model)
            // ---------------------------------------------------------------------
            JsonObject skinTextures = textures.getAsJsonObject("SKIN");
            boolean slim = false;

            if (skinTextures.has("metadata")) {
                JsonObject metadata = skinTextures.getAsJsonObject("metadata");
                if (metadata.has("model") && "slim".equals(metadata.get("model").getAsString())) {
                    slim = true;
                }
            }

            // Capture final variables for lambda
            final NativeImage finalImage = image;
            // Each username gets its own texture location under skins/.
            ResourceLocation skinLoc = new ResourceLocation("durability", "skins/" + username);
            boolean finalSlim = slim;

            // ---------------------------------------------------------------------
            // REGISTER TEXTURE IN MAIN THREAD
            // ---------------------------------------------------------------------
            Minecraft.m_91087_().execute(() -> {
                DynamicTexture tex = new DynamicTexture(finalImage);
                Minecraft.m_91087_().m_91097_().m_118495_(skinLoc, tex);

                // Cache includes slim boolean
                SKIN_CACHE.put(username, new DisguiseData(skinLoc, finalSlim));
                // Removing the name after caching it leaves no moment when the name is in neither
                // set, which would let a second fetch start.
                REQUESTING.remove(username);
            });

        } catch (Exception e) {
            e.printStackTrace();
            REQUESTING.remove(username);
        }
    }

    private static JsonObject readJson(URL url) {
        try {
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestProperty("User-Agent", "Minecraft");
            // Connect and read each time out after five seconds.
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);

            try (InputStream input = conn.getInputStream();
                 Scanner sc = new Scanner(input).useDelimiter("\\A")) {

                String json = sc.hasNext() ? sc.next() : "";
                return JsonParser.parseString(json).getAsJsonObject();
            }

        } catch (Exception e) {
            return null;
        }
    }
}
