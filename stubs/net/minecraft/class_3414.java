// Stand-in for Minecraft's SoundEvent (intermediary class_3414), not the game's code: a type only.
package net.minecraft;

public class class_3414 {
}
