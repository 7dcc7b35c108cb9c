// Stand-in for Minecraft's Item (intermediary class_1792), not the game's code: what the mod's items extend.
package net.minecraft;

import java.util.List;

public class class_1792 {
	public final int maxCount;
	public final class_1814 rarity;

	public class_1792(class_1793 settings) {
		maxCount = settings.maxCount;
		rarity = settings.rarity;
	}

	// use: by default nothing happens
	public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
		return class_1271.method_22431(user.method_5998(hand));
	}

	// usageTick
	public void method_7852(class_1937 world, class_1309 user, class_1799 stack, int remainingUseTicks) {
	}

	// finishUsing
	public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
		return stack;
	}

	// onStoppedUsing
	public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
	}

	// getMaxUseTime
	public int method_7881(class_1799 stack) {
		return 0;
	}

	// getUseAction
	public class_1839 method_7853(class_1799 stack) {
		return class_1839.field_8952;
	}

	// hasGlint
	public boolean method_7886(class_1799 stack) {
		return false;
	}

	// appendTooltip
	public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {
	}

	// Item.Settings
	public static class class_1793 {
		int maxCount = 64;
		class_1814 rarity = class_1814.field_8906;

		// maxCount
		public class_1793 method_7889(int maxCount) {
			this.maxCount = maxCount;
			return this;
		}

		// rarity
		public class_1793 method_7894(class_1814 rarity) {
			this.rarity = rarity;
			return this;
		}
	}
}
