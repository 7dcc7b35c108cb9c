/*
 * Checks that every translation key the mod uses has a non-empty English text. It gathers keys by
 * scanning the main Java sources for quoted item or message keys under gravescroll, and it adds
 * one item key per registered item after loading the mod. It then looks each key up in the map
 * GraveScrollExample reads from en_us.json.
 */
package com.yourname.gravescroll;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

import example.GraveScrollExample;
import net.minecraft.class_7923;

class LanguageTest {
	@Test
	void everyKeyTheModUsesHasAnEnglishText() throws IOException {
		Set<String> used = new TreeSet<>();
		try (Stream<Path> sources = Files.walk(Path.of("src/main/java"))) {
			for (Path source : sources.filter(Files::isRegularFile).toList()) {
				// Matches quoted keys such as "message.gravescroll.teleported": after the
				// namespace, only lowercase letters, underscores and dots.
				Matcher key = Pattern.compile("\"((?:item|message)\\.gravescroll\\.[a-z_.]+)\"").matcher(Files.readString(source));
				while (key.find()) {
					used.add(key.group(1));
				}
			}
		}
		Mod.load();
		// The registry id gravescroll:grave_scroll becomes the key item.gravescroll.grave_scroll.
		class_7923.field_41178.entries.keySet().forEach(id -> used.add("item." + id.namespace() + "." + id.path()));

		// With the empty default, an absent key and an empty text both count as missing.
		List<String> missing = used.stream().filter(key -> GraveScrollExample.ENGLISH.getOrDefault(key, "").isEmpty()).toList();
		assertEquals(List.of(), missing);
		// If the scan matched nothing, the empty missing list above would pass anyway; this floor
		// catches that.
		assertTrue(used.size() >= 20, "the scan found the mod's keys");
	}
}
