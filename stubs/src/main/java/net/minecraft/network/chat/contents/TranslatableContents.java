// Stand-in for Minecraft's net.minecraft.network.chat.contents.TranslatableContents: a translation key with arguments, read through the en_us lang files on the classpath.
package net.minecraft.network.chat.contents;

import com.google.gson.JsonParser;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.regex.*;
import net.minecraft.network.chat.*;

/**
 * Always renders from the English files on the classpath, whereas Minecraft uses the current
 * language.
 */
public class TranslatableContents implements ComponentContents {
	private static final Pattern FORMAT = Pattern.compile("%(?:(\\d+)\\$)?([A-Za-z%])");
	private static Map<String, String> lang;
	private final String key;
	private final Object[] args;

	public TranslatableContents(String key, Object[] args) {
		this.key = key;
		this.args = args;
	}

	public String m_237508_() { return key; }

	public Object[] m_237523_() { return args; }

	public String getString() {
		String pattern = language().getOrDefault(key, key);
		StringBuilder b = new StringBuilder();
		Matcher m = FORMAT.matcher(pattern);
		int last = 0, next = 0;
		while (m.find()) {
			b.append(pattern, last, m.start());
			last = m.end();
			if (m.group(2).equals("%")) b.append('%');
			else {
				int i = m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : next++;
				if (!m.group(2).equals("s") || i < 0 || i >= args.length) return pattern;
				b.append(args[i] instanceof Component c ? c.getString() : String.valueOf(args[i]));
			}
		}
		return b.append(pattern.substring(last)).toString();
	}

	/**
	 * Loaded once and never reloaded, whereas Minecraft reloads its language with resource packs;
	 * a key found in several namespaces keeps the value from the last file read.
	 */
	private static synchronized Map<String, String> language() {
		if (lang != null) return lang;
		Map<String, String> map = new HashMap<>();
		try {
			ClassLoader loader = TranslatableContents.class.getClassLoader();
			Set<String> namespaces = new TreeSet<>();
			for (URL root : Collections.list(loader.getResources("assets"))) {
				if (root.getProtocol().equals("file")) namespaces.addAll(Arrays.asList(new File(root.toURI()).list()));
				else if (root.openConnection() instanceof JarURLConnection jar)
					jar.getJarFile().stream().map(e -> e.getName().split("/")).filter(p -> p.length > 1 && p[0].equals("assets")).forEach(p -> namespaces.add(p[1]));
			}
			for (String ns : namespaces)
				for (URL file : Collections.list(loader.getResources("assets/" + ns + "/lang/en_us.json")))
					try (Reader r = new InputStreamReader(file.openStream(), StandardCharsets.UTF_8)) {
						JsonParser.parseReader(r).getAsJsonObject().entrySet().forEach(e -> map.put(e.getKey(), e.getValue().getAsString()));
					}
		} catch (Exception e) {
			throw new IllegalStateException("Cannot read the en_us lang files", e);
		}
		return lang = map;
	}

	public boolean equals(Object o) { return o instanceof TranslatableContents t && t.key.equals(key) && Arrays.equals(t.args, args); }

	public int hashCode() { return 31 * key.hashCode() + Arrays.hashCode(args); }
}
