// Stand-in for Minecraft's LivingEntity (intermediary class_1309), not the game's code: an entity that knows its
// world and position, and keeps its effects, the stacks in its hands and the hand it is using.
package net.minecraft;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class class_1309 {
	public class_1937 world;
	double x, y, z;
	float yaw, pitch;
	public final List<class_1293> effects = new ArrayList<>();
	public final Map<class_1268, class_1799> hands = new EnumMap<>(class_1268.class);
	public class_1268 activeHand;

	public class_1309(class_1937 world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	// getX, getY, getZ
	public double method_23317() {
		return x;
	}

	public double method_23318() {
		return y;
	}

	public double method_23321() {
		return z;
	}

	// getYaw, getPitch
	public float method_36454() {
		return yaw;
	}

	public float method_36455() {
		return pitch;
	}

	// requestTeleport: moves within its world
	public void method_5859(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	// setCurrentHand
	public void method_6019(class_1268 hand) {
		activeHand = hand;
	}

	// addStatusEffect
	public boolean method_6092(class_1293 effect) {
		return effects.add(effect);
	}

	// getStackInHand
	public class_1799 method_5998(class_1268 hand) {
		return hands.get(hand);
	}
}
