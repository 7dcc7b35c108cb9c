// Stand-in for Minecraft's StatusEffect (intermediary class_1291), not the game's code: a type only.
package net.minecraft;

public class class_1291 {
}
