// Stand-in for Minecraft's TooltipContext (intermediary class_1836), not the game's code: a type only.
package net.minecraft;

public interface class_1836 {
}
