// Stand-in for Minecraft's Text (intermediary class_2561): literal or translated text. Translations come from
// assets/<namespace>/lang/en_us.json of minecraft and of every mod on the class path.
package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;

public final class class_2561 {
	private static Map<String, String> translations;

	private final String text;
	private final Object[] args;
	private final boolean translated;

	private class_2561(String text, Object[] args, boolean translated) {
		this.text = text;
		this.args = args;
		this.translated = translated;
	}

	public static class_2561 method_43471(String key) {
		return new class_2561(key, new Object[0], true);
	}

	public static class_2561 method_43469(String key, Object... args) {
		return new class_2561(key, args, true);
	}

	public static class_2561 method_43470(String text) {
		return new class_2561(text, new Object[0], false);
	}

	/** A key with no translation shows as itself. */
	public String getString() {
		if (!translated) {
			return text;
		}
		String pattern = translations().getOrDefault(text, text);
		Object[] shown = Arrays.stream(args).map(arg -> arg instanceof class_2561 inner ? inner.getString() : arg).toArray();
		try {
			// Java's String.format reads every specifier, such as %d or %.2f, while Minecraft's
			// translatable text accepts only %s, %n$s and %%.
			return String.format(pattern, shown);
		} catch (IllegalFormatException error) {
			return pattern;
		}
	}

	public class_5481 method_30937() {
		return new class_5481(getString());
	}

	private static synchronized Map<String, String> translations() {
		if (translations == null) {
			translations = new HashMap<>();
			load("minecraft");
			FabricLoader.getInstance().getMods().forEach(mod -> load(mod.get("id").getAsString()));
		}
		return translations;
	}

	private static void load(String namespace) {
		InputStream in = ClassLoader.getSystemResourceAsStream("assets/" + namespace + "/lang/en_us.json");
		if (in == null) {
			return;
		}
		try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
			new Gson().fromJson(reader, JsonObject.class).entrySet()
					.forEach(entry -> translations.put(entry.getKey(), entry.getValue().getAsString()));
		} catch (IOException error) {
			throw new UncheckedIOException(error);
		}
	}
}
