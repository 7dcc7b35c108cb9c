// Stand-in for Minecraft's StatusEffects (intermediary class_1294), not the game's code: the effects the mod names.
package net.minecraft;

public class class_1294 {
	public static final class_1291 field_5907 = new class_1291(), field_5924 = new class_1291(), field_5898 = new class_1291(),
			field_5904 = new class_1291(), field_5918 = new class_1291(), field_5910 = new class_1291(),
			field_5905 = new class_1291();
}
