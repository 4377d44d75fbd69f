// Stand-in for Minecraft's net.minecraft.network.chat.Component: styled text (contents + style + siblings), with its JSON form.
package net.minecraft.network.chat;

import com.google.gson.*;
import java.util.*;
import javax.annotation.Nullable;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.contents.*;

public interface Component extends FormattedText {
	ComponentContents m_214077_();

	Style getStyle();

	List<Component> getSiblings();

	default String getString() {
		StringBuilder b = new StringBuilder(m_214077_().getString());
		for (Component c : getSiblings()) b.append(c.getString());
		return b.toString();
	}

	default MutableComponent m_6881_() {
		MutableComponent copy = MutableComponent.create(m_214077_()).setStyle(getStyle());
		getSiblings().forEach(copy::append);
		return copy;
	}

	static MutableComponent m_237113_(String text) { return MutableComponent.create(new LiteralContents(text)); }

	static MutableComponent m_237115_(String key) { return m_237110_(key); }

	static MutableComponent m_237110_(String key, Object... args) { return MutableComponent.create(new TranslatableContents(key, args)); }

	class Serializer {
		public static String m_130703_(Component c) { return toTree(c).toString(); }

		@Nullable
		public static MutableComponent fromJson(String json) {
			JsonElement e = JsonParser.parseString(json);
			return e.isJsonNull() ? null : fromTree(e);
		}

		private static JsonObject toTree(Component c) {
			JsonObject o = new JsonObject();
			Style s = c.getStyle();
			if (s.bold != null) o.addProperty("bold", s.bold);
			if (s.italic != null) o.addProperty("italic", s.italic);
			if (s.obfuscated != null) o.addProperty("obfuscated", s.obfuscated);
			if (s.color != null) {
				String name = String.format("#%06X", s.color);
				for (ChatFormatting f : ChatFormatting.values()) if (s.color.equals(f.getColor())) name = f.name().toLowerCase(Locale.ROOT);
				o.addProperty("color", name);
			}
			if (!c.getSiblings().isEmpty()) {
				JsonArray extra = new JsonArray();
				c.getSiblings().forEach(x -> extra.add(toTree(x)));
				o.add("extra", extra);
			}
			if (c.m_214077_() instanceof TranslatableContents t) {
				o.addProperty("translate", t.m_237508_());
				JsonArray with = new JsonArray();
				for (Object a : t.m_237523_()) with.add(a instanceof Component ac ? toTree(ac) : new JsonPrimitive(String.valueOf(a)));
				if (with.size() > 0) o.add("with", with);
			} else {
				o.addProperty("text", c.m_214077_().getString());
			}
			return o;
		}

		private static MutableComponent fromTree(JsonElement e) {
			if (e.isJsonPrimitive()) return m_237113_(e.getAsString());
			if (e.isJsonArray()) {
				JsonArray a = e.getAsJsonArray();
				// An empty array fails here with an index error, whereas Minecraft throws
				// JsonParseException.
				MutableComponent first = fromTree(a.get(0));
				for (int i = 1; i < a.size(); i++) first.append(fromTree(a.get(i)));
				return first;
			}
			JsonObject o = e.getAsJsonObject();
			MutableComponent c;
			if (o.has("text")) c = m_237113_(o.get("text").getAsString());
			else if (o.has("translate")) {
				List<Object> args = new ArrayList<>();
				if (o.has("with")) for (JsonElement x : o.getAsJsonArray("with")) {
					MutableComponent arg = fromTree(x);
					boolean plain = arg.m_214077_() instanceof LiteralContents && arg.getStyle().equals(Style.EMPTY) && arg.getSiblings().isEmpty();
					args.add(plain ? arg.getString() : arg);
				}
				c = m_237110_(o.get("translate").getAsString(), args.toArray());
			} else throw new IllegalArgumentException("Don't know how to turn " + e + " into a Component");
			Style s = Style.EMPTY;
			if (o.has("bold")) s = s.m_131136_(o.get("bold").getAsBoolean());
			if (o.has("italic")) s = s.m_131155_(o.get("italic").getAsBoolean());
			if (o.has("obfuscated")) s = s.m_178524_(o.get("obfuscated").getAsBoolean());
			if (o.has("color")) {
				String color = o.get("color").getAsString();
				s = color.startsWith("#") ? s.m_178520_(Integer.parseInt(color.substring(1), 16)) : s.applyFormat(ChatFormatting.valueOf(color.toUpperCase(Locale.ROOT)));
			}
			if (o.has("extra")) for (JsonElement x : o.getAsJsonArray("extra")) c.append(fromTree(x));
			return c.setStyle(s);
		}
	}
}
