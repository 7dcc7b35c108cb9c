// Stand-in for Minecraft's UseAction (intermediary class_1839), not the game's code: the default and the constant the mod names.
package net.minecraft;

public enum class_1839 {
	field_8952, field_8953
}
