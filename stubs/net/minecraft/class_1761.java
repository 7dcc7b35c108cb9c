// Stand-in for Minecraft's ItemGroup (intermediary class_1761), not the game's code: a type only.
package net.minecraft;

public class class_1761 {
}
