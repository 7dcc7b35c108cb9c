/*
 * Reads each scroll through GraveScrollExample.read and then inspects the player's dimension,
 * position, death location, stack count, effects and messages. The helpers build a player holding
 * three of a scroll at 1 64 2, with an optional death at 10 70 -20. Messages are rendered with an
 * empty language, so assertions see raw keys. A read either arrives, meaning the player is at the
 * death block, the death location is cleared and one scroll is used, or it stays, meaning nothing
 * moved or was used.
 */
package com.yourname.gravescroll;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.junit.jupiter.api.Test;

import example.GraveScrollExample;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1814;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_4208;
import net.minecraft.server.MinecraftServer;

/** Each scroll read as the game reads it (GraveScrollExample.read) by a player who stands at 1 64 2 with 3 scrolls. */
class ScrollsTest {
	/**
	 * Index-aligned with the colour and rarity lists in the tooltip test.
	 */
	static final List<String> IDS = List.of("grave_scroll", "advanced_grave_scroll", "master_grave_scroll", "eternal_grave_scroll", "shadow_scroll");
	/**
	 * JUnit Jupiter makes a new instance for each test method by default, so every test gets its
	 * own three-world server.
	 */
	final MinecraftServer server = GraveScrollExample.server();

	/** A player in `dimension` who died at 10 70 -20 in `died` (null: never died). */
	class_3222 player(String scroll, String dimension, String died) {
		// A null died gives an empty death location; the name need not be a world the server has,
		// for example "aether".
		return GraveScrollExample.player(server, server.method_3847(GraveScrollExample.dimension(dimension)), 1, 64, 2, Mod.item(scroll), 3,
				Optional.ofNullable(died).map(name -> new class_4208(GraveScrollExample.dimension(name), new class_2338(10, 70, -20))));
	}

	/** Reads the held scroll for `hold` ticks and returns what use answered. */
	static String read(class_3222 player, int hold) {
		// A new client world per read keeps particles and sounds from piling up across reads; the
		// answer is the record's result string, such as consume or fail.
		return GraveScrollExample.read(player, new class_1937(player.world.method_27983(), true), hold).result();
	}

	static List<String> messages(class_3222 player) {
		// With no texts, render falls back to each key, and any formatting shows as a {field_...}
		// suffix.
		return player.messages.stream().map(message -> GraveScrollExample.render(message, Map.of())).toList();
	}

	static void assertArrived(class_3222 player, String dimension) {
		assertSame(GraveScrollExample.dimension(dimension), player.world.method_27983());
		// Death block 10 70 -20 is expected as 10.5, 70.0, -19.5: x and z move half a block, y
		// stays as it is.
		assertEquals(List.of(10.5, 70.0, -19.5), List.of(player.method_23317(), player.method_23318(), player.method_23321()));
		assertEquals(Optional.empty(), player.method_43122());
		// Three scrolls down to two means exactly one was used.
		assertEquals(2, player.method_5998(class_1268.field_5808).count);
	}

	static void assertStayed(class_3222 player, String dimension) {
		assertSame(GraveScrollExample.dimension(dimension), player.world.method_27983());
		assertEquals(List.of(1.0, 64.0, 2.0), List.of(player.method_23317(), player.method_23318(), player.method_23321()));
		// Still three, so a failed or cancelled read uses no scroll.
		assertEquals(3, player.method_5998(class_1268.field_5808).count);
	}

	@Test
	void graveScrollTakesThePlayerToTheDeathBlockInTheSameDimension() {
		class_3222 player = player("grave_scroll", "overworld", "overworld");
		// Sixty ticks equals the use time asserted in the particle test, so read ends with
		// finishUsing rather than onStoppedUsing.
		assertEquals("consume", read(player, 60));
		assertArrived(player, "overworld");
		assertEquals(List.of("action bar: message.gravescroll.teleported"), messages(player));

		class_3222 neverDied = player("grave_scroll", "overworld", null);
		assertEquals("fail", read(neverDied, 60));
		assertStayed(neverDied, "overworld");
		assertEquals(List.of("action bar: message.gravescroll.no_death_location"), messages(neverDied));

		class_3222 diedElsewhere = player("grave_scroll", "overworld", "the_nether");
		assertEquals("fail", read(diedElsewhere, 60));
		assertStayed(diedElsewhere, "overworld");
		// A failed read keeps the death location, so the player can still use it from the right
		// dimension.
		assertTrue(diedElsewhere.method_43122().isPresent());
		assertEquals(List.of("action bar: message.gravescroll.wrong_dimension"), messages(diedElsewhere));
	}

	@Test
	void advancedGraveScrollAddsFiveArrivalEffects() {
		class_3222 player = player("advanced_grave_scroll", "overworld", "overworld");
		read(player, 60);
		assertArrived(player, "overworld");
		// Record equality compares effect, duration, amplifier, ambient and visible, and the list
		// is compared in order.
		assertEquals(List.of(new class_1293(class_1294.field_5907, 200, 3, false, true), new class_1293(class_1294.field_5924, 160, 1, false, true),
				new class_1293(class_1294.field_5898, 300, 1, false, true), new class_1293(class_1294.field_5904, 600, 1, false, true),
				new class_1293(class_1294.field_5918, 600, 0, false, true)), player.effects);
		// The chat line must come before the action bar line.
		assertEquals(List.of("chat: message.gravescroll.effects_applied", "action bar: message.gravescroll.teleported_advanced"), messages(player));
	}

	@Test
	void masterGraveScrollCrossesDimensionsToAWorldTheServerHas() {
		class_3222 player = player("master_grave_scroll", "overworld", "the_nether");
		read(player, 60);
		assertArrived(player, "the_nether");
		// The dimension's name is expected as an appended piece after the message key.
		assertEquals(List.of("action bar: message.gravescroll.teleported_master (the_nether)"), messages(player));

		class_3222 diedInUnknownWorld = player("master_grave_scroll", "overworld", "aether");
		read(diedInUnknownWorld, 60);
		assertStayed(diedInUnknownWorld, "overworld");
		assertTrue(diedInUnknownWorld.method_43122().isPresent());
		// An unknown death dimension gives neither a teleport nor any message at all, not even a
		// failure text.
		assertEquals(List.of(), messages(diedInUnknownWorld));
	}

	@Test
	void eternalGraveScrollCrossesDimensionsWithSixEffects() {
		class_3222 player = player("eternal_grave_scroll", "the_end", "the_nether");
		read(player, 60);
		assertArrived(player, "the_nether");
		assertEquals(List.of(new class_1293(class_1294.field_5907, 300, 4, false, true), new class_1293(class_1294.field_5924, 240, 2, false, true),
				new class_1293(class_1294.field_5898, 600, 2, false, true), new class_1293(class_1294.field_5904, 1200, 2, false, true),
				new class_1293(class_1294.field_5918, 1200, 1, false, true), new class_1293(class_1294.field_5910, 600, 1, false, true)), player.effects);
		// The {field_1065} suffix is the formatting set on each whole message.
		assertEquals(List.of("chat: message.gravescroll.effects_eternal{field_1065}",
				"action bar: message.gravescroll.teleported_eternal [the_nether]{field_1065}"), messages(player));
	}

	@Test
	void shadowScrollAddsTwoEffectsInTheSameDimensionOnly() {
		class_3222 player = player("shadow_scroll", "the_end", "the_end");
		read(player, 60);
		assertArrived(player, "the_end");
		// Both effects are expected with visible set to false, unlike those of the other scrolls.
		assertEquals(List.of(new class_1293(class_1294.field_5905, 600, 0, false, false), new class_1293(class_1294.field_5904, 600, 1, false, false)),
				player.effects);
		assertEquals(List.of("action bar: message.gravescroll.shadow_activated"), messages(player));

		class_3222 diedElsewhere = player("shadow_scroll", "the_end", "overworld");
		assertEquals("fail", read(diedElsewhere, 60));
		assertStayed(diedElsewhere, "the_end");
		assertEquals(List.of("action bar: message.gravescroll.wrong_dimension"), messages(diedElsewhere));
	}

	@Test
	void readingDrawsParticlesEveryTickAndASoundEveryTenthAndLettingGoCancels() {
		for (String id : IDS) {
			class_1792 scroll = Mod.item(id);
			class_1799 stack = new class_1799(scroll, 1);
			class_3222 player = player(id, "overworld", "overworld");
			class_1937 client = new class_1937(player.world.method_27983(), true);
			// Counts down from the use time to 1, as read does; with 60 ticks, a sound is expected
			// at 60, 50 and so on down to 10, which makes six in all.
			for (int remaining = scroll.method_7881(stack); remaining > 0; remaining--) {
				int particles = client.particles.size(), sounds = client.sounds.size();
				scroll.method_7852(client, player, stack, remaining);
				assertTrue(client.particles.size() > particles, id + " draws particles with " + remaining + " ticks left");
				assertEquals(remaining % 10 == 0 ? sounds + 1 : sounds, client.sounds.size(), id + " sound with " + remaining + " ticks left");
			}
			// Checked after the loop, so the loop above has already run for the full use time.
			assertEquals(60, scroll.method_7881(stack), id);

			// Holding 59 of 60 ticks makes read call onStoppedUsing with 1 tick left, which is
			// expected to cancel the read and keep everything unchanged.
			read(player, 59);
			assertStayed(player, "overworld");
			assertTrue(player.method_43122().isPresent(), id);
			assertEquals(List.of("action bar: message.gravescroll.cancelled"), messages(player), id);
		}
	}

	@Test
	void eachScrollShowsItsOwnLineInItsColourAndGlints() {
		List<class_124> colours = List.of(class_124.field_1080, class_124.field_1078, class_124.field_1064, class_124.field_1065, class_124.field_1063);
		List<class_1814> rarities = List.of(class_1814.field_8907, class_1814.field_8903, class_1814.field_8904, class_1814.field_8904, class_1814.field_8907);
		for (int i = 0; i < IDS.size(); i++) {
			class_1792 scroll = Mod.item(IDS.get(i));
			List<class_2561> tooltip = new ArrayList<>();
			// The world is null here, so the tooltip must not need one.
			scroll.method_7851(new class_1799(scroll, 1), null, tooltip, null);
			// One line per scroll, its key item.gravescroll.<id>.desc followed by that scroll's
			// colour.
			assertEquals(List.of("item.gravescroll." + IDS.get(i) + ".desc{" + colours.get(i) + "}"),
					tooltip.stream().map(line -> GraveScrollExample.render(line, Map.of())).toList());
			assertTrue(scroll.method_7886(new class_1799(scroll, 1)), IDS.get(i));
			// Every scroll is expected to stack to 64 and to carry the rarity at its own index.
			assertEquals(List.of(64, rarities.get(i)), List.of(scroll.maxCount, scroll.rarity), IDS.get(i));
		}
	}
}
