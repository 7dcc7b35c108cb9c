// Stand-in for Minecraft's Identifier (intermediary class_2960), not the game's code: namespace:path.
package net.minecraft;

/**
 * There is no character check here, unlike the game's Identifier, which throws on an invalid path.
 */
public record class_2960(String namespace, String path) {
	// getPath
	public String method_12832() {
		return path;
	}

	@Override
	public String toString() {
		return namespace + ":" + path;
	}
}
