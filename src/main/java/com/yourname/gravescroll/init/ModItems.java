/*
 * Builds five scroll items as static constants, each with a stack limit of 64 and a class_1814
 * value. register() puts each into the class_7923.field_41178 registry under the gravescroll
 * namespace, then adds all five, in the same order, to the entries of the class_7706.field_41060
 * item group. GraveScrollMod.onInitialize calls register once.
 */
package com.yourname.gravescroll.init;

import com.yourname.gravescroll.GraveScrollMod;
import com.yourname.gravescroll.item.AdvancedGraveScrollItem;
import com.yourname.gravescroll.item.EternalGraveScrollItem;
import com.yourname.gravescroll.item.GraveScrollItem;
import com.yourname.gravescroll.item.MasterGraveScrollItem;
import com.yourname.gravescroll.item.ShadowScrollItem;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_1814;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

public class ModItems {
	/**
	 * The constants are created when the class loads, before register() runs. The
	 * AdvancedGraveScrollItem and EternalGraveScrollItem constructors set the limit of 64 again,
	 * so both values agree.
	 */
	public static final class_1792 GRAVE_SCROLL = new GraveScrollItem(new class_1792.class_1793().method_7889(64).method_7894(class_1814.field_8907));
	public static final class_1792 ADVANCED_GRAVE_SCROLL = new AdvancedGraveScrollItem(new class_1792.class_1793().method_7889(64).method_7894(class_1814.field_8903));
	public static final class_1792 MASTER_GRAVE_SCROLL = new MasterGraveScrollItem(new class_1792.class_1793().method_7889(64).method_7894(class_1814.field_8904));
	/**
	 * The Eternal tier is given the same class_1814 value as the Master tier.
	 */
	public static final class_1792 ETERNAL_GRAVE_SCROLL = new EternalGraveScrollItem(new class_1792.class_1793().method_7889(64).method_7894(class_1814.field_8904));
	public static final class_1792 SHADOW_SCROLL = new ShadowScrollItem(new class_1792.class_1793().method_7889(64).method_7894(class_1814.field_8907));

	public static void register() {
		// The path strings here become the item ids, and the items' own translation keys, such as
		// item.gravescroll.advanced_grave_scroll.desc, repeat these paths.
		class_2378.method_10230(class_7923.field_41178, new class_2960(GraveScrollMod.MODID, "grave_scroll"), GRAVE_SCROLL);
		class_2378.method_10230(class_7923.field_41178, new class_2960(GraveScrollMod.MODID, "advanced_grave_scroll"), ADVANCED_GRAVE_SCROLL);
		class_2378.method_10230(class_7923.field_41178, new class_2960(GraveScrollMod.MODID, "master_grave_scroll"), MASTER_GRAVE_SCROLL);
		class_2378.method_10230(class_7923.field_41178, new class_2960(GraveScrollMod.MODID, "eternal_grave_scroll"), ETERNAL_GRAVE_SCROLL);
		class_2378.method_10230(class_7923.field_41178, new class_2960(GraveScrollMod.MODID, "shadow_scroll"), SHADOW_SCROLL);

		// The lambda is only stored here. It runs later, whenever that group's entries are built,
		// and adds the five scrolls in this order.
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(content -> {
			content.method_45421(GRAVE_SCROLL);
			content.method_45421(ADVANCED_GRAVE_SCROLL);
			content.method_45421(MASTER_GRAVE_SCROLL);
			content.method_45421(ETERNAL_GRAVE_SCROLL);
			content.method_45421(SHADOW_SCROLL);
		});
	}
}
