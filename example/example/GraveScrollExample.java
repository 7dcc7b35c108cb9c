// The example: plays the hosts' part, which neither runs here. As Fabric Loader does, it loads the mod from its
// fabric.mod.json; as the game does, it lets a player on a stand-in server read a scroll, and prints what happened.
package example;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_4208;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

public class GraveScrollExample {
	static final String USAGE = "arguments: <scroll> <dimension> <x> <y> <z> [died <dimension> <x> <y> <z>] [hold <ticks>] [count <n>]";

	public static void main(String[] args) throws Exception {
		if (args.length < 5) {
			throw new IllegalArgumentException(USAGE);
		}
		loadMod();
		FabricItemGroupEntries tools = new FabricItemGroupEntries();
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).invoker().modifyEntries(tools);
		System.out.println("Tools tab: " + tools.items.stream().map(GraveScrollExample::id).collect(Collectors.joining(", ")));

		class_1792 scroll = class_7923.field_41178.entries.get(new class_2960("gravescroll", args[0]));
		MinecraftServer server = server();
		class_3218 world = server.method_3847(dimension(args[1]));
		if (scroll == null || world == null) {
			throw new IllegalArgumentException((scroll == null ? "no item gravescroll:" + args[0] : "no world " + args[1]) + "; " + USAGE);
		}
		int count = 1;
		int hold = -1;
		Optional<class_4208> died = Optional.empty();
		for (int i = 5; i < args.length; i++) {
			switch (args[i]) {
				case "died" -> died = Optional.of(new class_4208(dimension(args[++i]),
						new class_2338(Integer.parseInt(args[++i]), Integer.parseInt(args[++i]), Integer.parseInt(args[++i]))));
				case "hold" -> hold = Integer.parseInt(args[++i]);
				case "count" -> count = Integer.parseInt(args[++i]);
				default -> throw new IllegalArgumentException(USAGE);
			}
		}
		class_3222 player = player(server, world, Double.parseDouble(args[2]), Double.parseDouble(args[3]), Double.parseDouble(args[4]), scroll, count, died);
		class_1799 stack = player.method_5998(class_1268.field_5808);

		List<class_2561> tooltip = new ArrayList<>();
		scroll.method_7851(stack, world, tooltip, null);
		tooltip.forEach(line -> System.out.println("tooltip: " + render(line, ENGLISH)));

		class_1937 client = new class_1937(world.method_27983(), true);
		class_1271<class_1799> use = read(player, client, hold < 0 ? scroll.method_7881(stack) : hold);
		System.out.println("use: " + use.result());
		printEffects("reading, on the client", client);
		for (class_3218 serverWorld : server.worlds.values()) {
			printEffects(serverWorld.method_27983().method_29177().method_12832(), serverWorld);
		}
		player.messages.forEach(message -> System.out.println(render(message, ENGLISH)));
		System.out.printf("player: %s %.1f %.1f %.1f%n", player.world.method_27983().method_29177().method_12832(),
				player.method_23317(), player.method_23318(), player.method_23321());
		System.out.println("death location: " + player.method_43122().map(pos -> pos.method_19442().method_29177().method_12832() + " "
				+ pos.method_19446().method_10263() + " " + pos.method_19446().method_10264() + " " + pos.method_19446().method_10260()).orElse("none"));
		String effects = player.effects.stream().map(effect -> name(class_1294.class, effect.effect())
				+ " amplifier " + effect.amplifier() + " for " + effect.duration() + " ticks").collect(Collectors.joining(", "));
		System.out.println("effects: " + (effects.isEmpty() ? "none" : effects));
		System.out.println("scrolls left: " + stack.count);
	}

	/** Loads the mod as Fabric Loader does: creates the `main` entrypoint that fabric.mod.json names and initializes it. */
	public static void loadMod() throws IOException, ReflectiveOperationException {
		Matcher main = Pattern.compile("\"main\"\\s*:\\s*\\[\\s*\"([^\"]+)\"").matcher(resource("/fabric.mod.json"));
		if (!main.find()) {
			throw new IllegalStateException("fabric.mod.json names no main entrypoint");
		}
		((ModInitializer) Class.forName(main.group(1)).getDeclaredConstructor().newInstance()).onInitialize();
	}

	/** A server with the three worlds of the game. */
	public static MinecraftServer server() {
		MinecraftServer server = new MinecraftServer();
		for (String name : List.of("overworld", "the_nether", "the_end")) {
			new class_3218(server, dimension(name));
		}
		return server;
	}

	public static class_5321<class_1937> dimension(String name) {
		return class_5321.of("dimension", new class_2960("minecraft", name));
	}

	/** A player in `world` at x y z, holding `count` of `scroll` in the main hand, with `died` as last death location. */
	public static class_3222 player(MinecraftServer server, class_3218 world, double x, double y, double z, class_1792 scroll, int count, Optional<class_4208> died) {
		class_3222 player = new class_3222(server, world, x, y, z);
		player.hands.put(class_1268.field_5808, new class_1799(scroll, count));
		player.method_43120(died);
		return player;
	}

	/**
	 * Right-click on the scroll in the main hand, held for `hold` ticks, as the game plays it: use on the server; if the
	 * player starts reading, usageTick on the client once a tick while held, then finishUsing on the server when held
	 * the item's full use time, or onStoppedUsing when let go early.
	 */
	public static class_1271<class_1799> read(class_3222 player, class_1937 client, int hold) {
		class_1799 stack = player.method_5998(class_1268.field_5808);
		class_1271<class_1799> use = stack.item.method_7836(player.world, player, class_1268.field_5808);
		if (player.activeHand != null) {
			int useTime = stack.item.method_7881(stack);
			for (int remaining = useTime; remaining > Math.max(useTime - hold, 0); remaining--) {
				stack.item.method_7852(client, player, stack, remaining);
			}
			if (hold >= useTime) {
				stack.item.method_7861(stack, player.world, player);
			} else {
				stack.item.method_7840(stack, player.world, player, useTime - hold);
			}
			player.activeHand = null;
		}
		return use;
	}

	/** The mod's English texts, from its en_us.json. */
	public static final Map<String, String> ENGLISH = new LinkedHashMap<>();

	static {
		try {
			Matcher entry = Pattern.compile("\"([^\"]+)\"\\s*:\\s*\"([^\"]*)\"").matcher(resource("/assets/gravescroll/lang/en_us.json"));
			while (entry.find()) {
				ENGLISH.put(entry.group(1), entry.group(2));
			}
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	public static String render(class_1657.Message message, Map<String, String> language) {
		return (message.overlay() ? "action bar: " : "chat: ") + render(message.text(), language);
	}

	/** A text in the language (the raw key where a text is missing); {field_...} after a piece gives its formatting. */
	public static String render(class_2561 text, Map<String, String> language) {
		StringBuilder out = new StringBuilder(text.key != null ? language.getOrDefault(text.key, text.key) : text.literal);
		text.parts.forEach(part -> out.append(render(part, language)));
		return text.formatting == null ? out.toString() : out + "{" + text.formatting + "}";
	}

	static void printEffects(String where, class_1937 world) {
		if (!world.particles.isEmpty() || !world.sounds.isEmpty()) {
			System.out.println(where + ": particles " + counts(class_2398.class, world.particles) + "; sounds " + counts(class_3417.class, world.sounds));
		}
	}

	/** How many of each, by the names of the fields that hold them in `holder`, in the order first given. */
	static String counts(Class<?> holder, List<?> things) {
		Map<String, Integer> counts = new LinkedHashMap<>();
		things.forEach(thing -> counts.merge(name(holder, thing), 1, Integer::sum));
		return counts.isEmpty() ? "none" : counts.entrySet().stream().map(count -> count.getKey() + " x" + count.getValue()).collect(Collectors.joining(", "));
	}

	static String name(Class<?> holder, Object value) {
		for (Field field : holder.getFields()) {
			try {
				if (field.get(null) == value) {
					return field.getName();
				}
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
		return String.valueOf(value);
	}

	static String id(class_1792 item) {
		return class_7923.field_41178.entries.entrySet().stream().filter(entry -> entry.getValue() == item)
				.map(entry -> entry.getKey().toString()).findFirst().orElse("?");
	}

	static String resource(String path) throws IOException {
		try (InputStream in = GraveScrollExample.class.getResourceAsStream(path)) {
			return new String(in.readAllBytes(), UTF_8);
		}
	}
}
