package com.yourname.gravescroll;

import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/** The mod, loaded once per test JVM: the item registry is static, as in the game. */
final class Mod {
	private static boolean loaded;

	static synchronized void load() {
		if (!loaded) {
			new GraveScrollMod().onInitialize();
			loaded = true;
		}
	}

	static class_1792 item(String id) {
		load();
		return class_7923.field_41178.entries.get(new class_2960("gravescroll", id));
	}
}
