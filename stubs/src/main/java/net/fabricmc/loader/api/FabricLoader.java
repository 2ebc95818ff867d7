// Stand-in for Fabric Loader's FabricLoader: reads every fabric.mod.json on the class path and creates the
// entrypoints they name. The game directory is the working directory.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FabricLoader {
	private static final FabricLoader INSTANCE = new FabricLoader();

	private final List<JsonObject> mods = new ArrayList<>();
	private final Map<String, List<Object>> entrypoints = new HashMap<>();

	private FabricLoader() {
		try {
			Enumeration<URL> found = ClassLoader.getSystemClassLoader().getResources("fabric.mod.json");
			while (found.hasMoreElements()) {
				try (Reader reader = new InputStreamReader(found.nextElement().openStream(), StandardCharsets.UTF_8)) {
					mods.add(JsonParser.parseReader(reader).getAsJsonObject());
				}
			}
		} catch (IOException error) {
			throw new UncheckedIOException(error);
		}
	}

	public static FabricLoader getInstance() {
		return INSTANCE;
	}

	public Path getConfigDir() {
		return Path.of("config").toAbsolutePath();
	}

	/** The parsed fabric.mod.json of every mod, in class path order. */
	public List<JsonObject> getMods() {
		return Collections.unmodifiableList(mods);
	}

	/** Creates the classes that the mods name under key once, and hands out the same instances after. */
	@SuppressWarnings("unchecked")
	public synchronized <T> List<T> getEntrypoints(String key, Class<T> type) {
		return (List<T>) entrypoints.computeIfAbsent(key, name -> {
			List<Object> created = new ArrayList<>();
			for (JsonObject mod : mods) {
				JsonObject named = mod.getAsJsonObject("entrypoints");
				if (named == null || !named.has(name)) {
					continue;
				}
				for (JsonElement className : named.getAsJsonArray(name)) {
					try {
						created.add(type.cast(Class.forName(className.getAsString()).getConstructor().newInstance()));
					} catch (ReflectiveOperationException error) {
						throw new IllegalStateException("Cannot create entrypoint " + className, error);
					}
				}
			}
			return created;
		});
	}
}
