// Stand-in for Minecraft's TypedActionResult (intermediary class_1271), not the game's code: a result and its value.
package net.minecraft;

public record class_1271<T>(String result, T value) {
	// fail
	public static <T> class_1271<T> method_22431(T value) {
		return new class_1271<>("fail", value);
	}

	// consume
	public static <T> class_1271<T> method_22428(T value) {
		return new class_1271<>("consume", value);
	}
}
