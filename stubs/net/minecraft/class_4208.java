// Stand-in for Minecraft's GlobalPos (intermediary class_4208), not the game's code: a dimension and a block.
package net.minecraft;

public record class_4208(class_5321<class_1937> dimension, class_2338 pos) {
	public class_5321<class_1937> method_19442() {
		return dimension;
	}

	public class_2338 method_19446() {
		return pos;
	}
}
