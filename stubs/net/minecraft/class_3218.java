// Stand-in for Minecraft's ServerWorld (intermediary class_3218), not the game's code: a world of a server.
package net.minecraft;

import java.util.Collections;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
	public class_3218(MinecraftServer server, class_5321<class_1937> key) {
		super(key, false);
		server.worlds.put(key, this);
	}

	// spawnParticles
	public int method_14199(class_2400 type, double x, double y, double z, int count, double deltaX, double deltaY, double deltaZ, double speed) {
		particles.addAll(Collections.nCopies(count, type));
		return count;
	}
}
