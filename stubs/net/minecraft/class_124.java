// Stand-in for Minecraft's Formatting (intermediary class_124), not the game's code: the constants the mod names.
package net.minecraft;

public enum class_124 {
	field_1080, field_1078, field_1064, field_1065, field_1063
}
