// Stand-in for Minecraft's World (intermediary class_1937), not the game's code: no renderer and no speakers, it
// lists the particles and sounds it is given.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1937 {
	private final class_5321<class_1937> key;
	private final boolean isClient;
	public final class_5819 field_9229 = new class_5819();
	public final List<class_2400> particles = new ArrayList<>();
	public final List<class_3414> sounds = new ArrayList<>();

	public class_1937(class_5321<class_1937> key, boolean isClient) {
		this.key = key;
		this.isClient = isClient;
	}

	// isClient
	public boolean method_8608() {
		return isClient;
	}

	// getRegistryKey
	public class_5321<class_1937> method_27983() {
		return key;
	}

	// addParticle
	public void method_8406(class_2400 type, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
		particles.add(type);
	}

	// playSound, on the client
	public void method_8486(double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch, boolean useDistance) {
		sounds.add(sound);
	}

	// playSound, for the players near (but the one given)
	public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
		sounds.add(sound);
	}
}
