// Stand-in for Minecraft's Random (intermediary class_5819), not the game's code.
package net.minecraft;

import java.util.Random;

public class class_5819 extends Random {
	// nextFloat
	public float method_43057() {
		return nextFloat();
	}

	// nextDouble
	public double method_43058() {
		return nextDouble();
	}
}
