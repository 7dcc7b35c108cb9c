// Stand-in for Minecraft's MutableText (intermediary class_5250), not the game's code.
package net.minecraft;

public class class_5250 extends class_2561 {
	class_5250(String key, String literal) {
		super(key, literal);
	}

	// formatted
	public class_5250 method_27692(class_124 formatting) {
		this.formatting = formatting;
		return this;
	}

	// append a string
	public class_5250 method_27693(String string) {
		return method_10852(method_43470(string));
	}

	// append a text
	public class_5250 method_10852(class_2561 text) {
		parts.add(text);
		return this;
	}
}
