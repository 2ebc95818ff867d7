// Stand-in for Minecraft's DefaultedRegistry (intermediary class_7922): entries by id in registration order;
// unknown ids and entries answer with the default.
package net.minecraft;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class class_7922<T> {
	private final class_2960 defaultId;
	private final Map<class_2960, T> entries = new LinkedHashMap<>();
	private final Map<T, class_2960> ids = new HashMap<>();

	public class_7922(class_2960 defaultId) {
		this.defaultId = defaultId;
	}

	public void register(class_2960 id, T entry) {
		entries.put(id, entry);
		ids.put(entry, id);
	}

	public class_2960 method_10221(T entry) {
		return ids.getOrDefault(entry, defaultId);
	}

	public Set<class_2960> method_10235() {
		return Collections.unmodifiableSet(entries.keySet());
	}

	public boolean method_10250(class_2960 id) {
		return entries.containsKey(id);
	}

	public T method_63535(class_2960 id) {
		return entries.getOrDefault(id, entries.get(defaultId));
	}
}
