// Stand-in for Minecraft's ParticleTypes (intermediary class_2398), not the game's code: the types the mod names.
package net.minecraft;

public class class_2398 {
	public static final class_2400 field_11214 = new class_2400(), field_11207 = new class_2400(), field_11215 = new class_2400(),
			field_22246 = new class_2400(), field_29644 = new class_2400(), field_11220 = new class_2400(),
			field_11216 = new class_2400(), field_23190 = new class_2400(), field_11249 = new class_2400(),
			field_29642 = new class_2400(), field_28479 = new class_2400(), field_38002 = new class_2400(),
			field_11237 = new class_2400(), field_11233 = new class_2400(), field_11251 = new class_2400();
}
