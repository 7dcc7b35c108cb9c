// Stand-in for Minecraft's DefaultParticleType (intermediary class_2400), not the game's code: a type only.
package net.minecraft;

public class class_2400 {
}
