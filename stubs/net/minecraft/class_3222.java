// Stand-in for Minecraft's ServerPlayerEntity (intermediary class_3222), not the game's code: a player on a server
// that can be moved into another world.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
	private final MinecraftServer server;

	public class_3222(MinecraftServer server, class_3218 world, double x, double y, double z) {
		super(world, x, y, z);
		this.server = server;
	}

	// getServer
	public MinecraftServer method_5682() {
		return server;
	}

	// teleport into the given world
	public void method_14251(class_3218 world, double x, double y, double z, float yaw, float pitch) {
		this.world = world;
		method_5859(x, y, z);
		this.yaw = yaw;
		this.pitch = pitch;
	}
}
