// Stand-in for Minecraft's RegistryKey (intermediary class_5321), not the game's code: as in the game, there is one
// instance per registry and identifier, so keys compare alike with == and equals.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_5321<T> {
	private static final Map<String, class_5321<?>> INSTANCES = new HashMap<>();
	private final class_2960 value;

	private class_5321(class_2960 value) {
		this.value = value;
	}

	@SuppressWarnings("unchecked")
	public static <T> class_5321<T> of(String registry, class_2960 value) {
		return (class_5321<T>) INSTANCES.computeIfAbsent(registry + "/" + value, k -> new class_5321<>(value));
	}

	// getValue
	public class_2960 method_29177() {
		return value;
	}

	@Override
	public String toString() {
		// Gives namespace:path, unlike the game's ResourceKey[registry / value].
		return value.toString();
	}
}
