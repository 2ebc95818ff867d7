// Stand-in for Minecraft's Identifier (intermediary class_2960): a namespace:path id.
package net.minecraft;

public final class class_2960 {
	private final String namespace;
	private final String path;

	private class_2960(String namespace, String path) {
		this.namespace = namespace;
		this.path = path;
	}

	public static class_2960 method_60655(String namespace, String path) {
		class_2960 id = method_12829(namespace + ":" + path);
		if (id == null || namespace.isEmpty()) {
			// Throws IllegalArgumentException here, whereas Minecraft's Identifier throws its own
			// InvalidIdentifierException for an invalid namespace or path.
			throw new IllegalArgumentException("Invalid identifier: " + namespace + ":" + path);
		}
		return id;
	}

	/** Null when the text is not a valid id; text without a namespace is in minecraft's. */
	public static class_2960 method_12829(String id) {
		int colon = id.indexOf(':');
		String namespace = colon > 0 ? id.substring(0, colon) : "minecraft";
		String path = id.substring(colon + 1);
		return isValid(namespace, "_-.") && isValid(path, "_-./") ? new class_2960(namespace, path) : null;
	}

	private static boolean isValid(String text, String allowedSymbols) {
		return text.chars().allMatch(c -> c >= 'a' && c <= 'z' || c >= '0' && c <= '9' || allowedSymbols.indexOf(c) >= 0);
	}

	public String method_12836() {
		return namespace;
	}

	public String method_12832() {
		return path;
	}

	@Override
	public String toString() {
		return namespace + ":" + path;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof class_2960 id && id.namespace.equals(namespace) && id.path.equals(path);
	}

	@Override
	public int hashCode() {
		// Hashes the joined "namespace:path" text, so the value differs from Identifier's hash.
		return toString().hashCode();
	}
}
