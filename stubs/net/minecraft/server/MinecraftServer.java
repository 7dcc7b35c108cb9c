// Stand-in for Minecraft's MinecraftServer, not the game's code: the worlds a server has, in the order made.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_5321;

public class MinecraftServer {
	public final Map<class_5321<class_1937>, class_3218> worlds = new LinkedHashMap<>();

	// getWorld: null where the server has no such world
	public class_3218 method_3847(class_5321<class_1937> key) {
		return worlds.get(key);
	}
}
