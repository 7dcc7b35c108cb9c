package com.yourname.gravescroll;

import example.GraveScrollExample;
import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/** The mod, loaded once per test JVM as the host loads it: the item registry is static, as in the game. */
final class Mod {
	private static boolean loaded;

	/**
	 * Synchronized so that test classes run in parallel still load the mod once. loaded is set
	 * only after loadMod returns, so a failed load is tried again by the next caller.
	 */
	static synchronized void load() {
		if (!loaded) {
			try {
				GraveScrollExample.loadMod();
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
			loaded = true;
		}
	}

	static class_1792 item(String id) {
		load();
		// Null when no item has that id.
		return class_7923.field_41178.entries.get(new class_2960("gravescroll", id));
	}
}
