// Stand-in for Minecraft's ItemGroups (intermediary class_7706), not the game's code: the key of the Tools tab.
package net.minecraft;

public class class_7706 {
	public static final class_5321<class_1761> field_41060 = class_5321.of("item_group", new class_2960("minecraft", "tools"));
}
