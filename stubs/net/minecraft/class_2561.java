// Stand-in for Minecraft's Text (intermediary class_2561), not the game's code: keeps its translation key or its
// literal string, its formatting and the parts appended to it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_2561 {
	public final String key;
	public final String literal;
	public class_124 formatting;
	public final List<class_2561> parts = new ArrayList<>();

	class_2561(String key, String literal) {
		this.key = key;
		this.literal = literal;
	}

	// translatable
	public static class_5250 method_43471(String key) {
		return new class_5250(key, null);
	}

	// literal
	public static class_5250 method_43470(String string) {
		return new class_5250(null, string);
	}
}
