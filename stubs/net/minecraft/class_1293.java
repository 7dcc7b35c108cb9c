// Stand-in for Minecraft's StatusEffectInstance (intermediary class_1293), not the game's code.
package net.minecraft;

public record class_1293(class_1291 effect, int duration, int amplifier, boolean ambient, boolean visible) {
}
