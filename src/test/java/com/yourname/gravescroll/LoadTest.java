/*
 * Loads the mod once, then checks two things. The item registry must hold exactly the five
 * gravescroll ids, each mapped to its ModItems constant. Firing the tools tab's modify-entries
 * event must add those same items in a fixed order.
 */
package com.yourname.gravescroll;

import static com.yourname.gravescroll.init.ModItems.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_2960;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

class LoadTest {
	@Test
	void registersTheFiveScrollsAndListsThemInTheToolsTab() {
		Mod.load();
		// Map equality ignores order but rejects any extra entry, so nothing else in this JVM may
		// register items.
		assertEquals(Map.of(new class_2960("gravescroll", "grave_scroll"), GRAVE_SCROLL,
				new class_2960("gravescroll", "advanced_grave_scroll"), ADVANCED_GRAVE_SCROLL,
				new class_2960("gravescroll", "master_grave_scroll"), MASTER_GRAVE_SCROLL,
				new class_2960("gravescroll", "eternal_grave_scroll"), ETERNAL_GRAVE_SCROLL,
				new class_2960("gravescroll", "shadow_scroll"), SHADOW_SCROLL), class_7923.field_41178.entries);

		FabricItemGroupEntries tools = new FabricItemGroupEntries();
		// The event is fired by hand on a fresh entries object, as the game does when it builds
		// the tab, so only this firing's additions are counted.
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).invoker().modifyEntries(tools);
		// tools.items is a list, so here the order matters as well.
		assertEquals(List.of(GRAVE_SCROLL, ADVANCED_GRAVE_SCROLL, MASTER_GRAVE_SCROLL, ETERNAL_GRAVE_SCROLL, SHADOW_SCROLL), tools.items);
	}
}
