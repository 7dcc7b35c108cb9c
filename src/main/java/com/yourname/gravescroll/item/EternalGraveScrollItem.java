/*
 * Timed-use scroll like the Advanced tier, but it can reach a position stored in any dimension.
 * method_7836 only checks that a position exists. method_7852 draws a larger six-point spiral on
 * the client over the 60-tick use. method_7861 looks up the target level on the server and moves
 * the player with method_14251 across dimensions or with method_5859 within the current one. It
 * then applies six effects and plays particles and sounds at the target. Afterwards the stored
 * position is cleared, one scroll is used up and a message names the dimension path.
 */
package com.yourname.gravescroll.item;

import java.util.List;
import java.util.Optional;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_4208;

public class EternalGraveScrollItem extends class_1792 {
	/**
	 * Length of the use in ticks. method_7881 returns it, and both the progress value in
	 * method_7852 and the early-stop check in method_7840 depend on it.
	 */
	private static final int USE_DURATION = 60;

	public EternalGraveScrollItem(class_1792.class_1793 settings) {
		// Forces the 64 stack limit whatever settings are passed in.
		super(settings.method_7889(64));
	}

	@Override
	public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 flag) {
		tooltip.add(class_2561.method_43471("item.gravescroll.eternal_grave_scroll.desc").method_27692(class_124.field_1065));
	}

	@Override
	public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 hand) {
		class_1799 itemStack = player.method_5998(hand);

		// Unlike the Advanced tier, there is no dimension check. A position in another dimension
		// is accepted and handled in method_7861.
		if (!level.method_8608()) {
			Optional<class_4208> deathPos = player.method_43122();
			if (deathPos.isEmpty()) {
				player.method_7353(class_2561.method_43471("message.gravescroll.no_death_location"), true);
				return class_1271.method_22431(itemStack);
			}
		}

		// The client always reaches this line, since the check above runs only on the server.
		player.method_6019(hand);
		return class_1271.method_22428(itemStack);
	}

	@Override
	public void method_7852(class_1937 level, class_1309 entity, class_1799 stack, int remainingUseDuration) {
		if (level.method_8608()) {
			// Progress rises from 0 to 1 as remainingUseDuration counts down from 60. With 30
			// ticks remaining it is 0.5.
			double progress = 1.0 - ((double) remainingUseDuration / USE_DURATION);
			int particleCount = 6;

			// Rising spiral around the user while the scroll is being read
			for (int i = 0; i < particleCount; i++) {
				// Six points 60 degrees apart make three full turns (progress·6π). The radius
				// grows from 0.7 to 1.4 and the height from 0 to 3. At progress 0.5 the first
				// point sits at angle 3π, radius 1.05 and height 1.5.
				double angle = progress * Math.PI * 6 + (i * Math.PI * 2 / particleCount);
				double radius = 0.7 + progress * 0.7;
				double height = progress * 3.0;

				double xOffset = Math.cos(angle) * radius;
				double zOffset = Math.sin(angle) * radius;

				level.method_8406(
						class_2398.field_29642,
						entity.method_23317() + xOffset,
						entity.method_23318() + height,
						entity.method_23321() + zOffset,
						0, 0.15, 0
				);

				// Three independent random extras per point, at chances of 50%, 40% and 20%.
				if (level.field_9229.method_43057() < 0.5f) {
					level.method_8406(
							class_2398.field_22246,
							entity.method_23317() + xOffset,
							entity.method_23318() + height,
							entity.method_23321() + zOffset,
							0, 0.1, 0
					);
				}

				if (level.field_9229.method_43057() < 0.4f) {
					level.method_8406(
							class_2398.field_28479,
							entity.method_23317() + xOffset,
							entity.method_23318() + height,
							entity.method_23321() + zOffset,
							0, 0.12, 0
					);
				}

				if (level.field_9229.method_43057() < 0.2f) {
					level.method_8406(
							class_2398.field_38002,
							entity.method_23317() + xOffset,
							entity.method_23318() + height,
							entity.method_23321() + zOffset,
							0, 0.08, 0
					);
				}
			}

			// Plays every 10 ticks, with the pitch rising from 1.8 toward 2.2. At progress 0.5 the
			// pitch is 2.0.
			if (remainingUseDuration % 10 == 0) {
				level.method_8486(
						entity.method_23317(), entity.method_23318(), entity.method_23321(),
						class_3417.field_14981,
						class_3419.field_15248,
						0.6f,
						1.8f + (float) progress * 0.4f,
						false
				);
			}
		}
	}

	@Override
	public class_1799 method_7861(class_1799 stack, class_1937 level, class_1309 entity) {
		// Runs only for a player on the server. Otherwise the stack is returned untouched.
		if (entity instanceof class_1657 player && !level.method_8608()) {
			Optional<class_4208> deathPos = player.method_43122();

			if (deathPos.isPresent()) {
				class_4208 globalPos = deathPos.get();

				// The departure particles need a class_3218 level, but the departure sound plays
				// whatever the result of that check.
				if (player instanceof class_3222 serverPlayer) {
					if (level instanceof class_3218 serverLevel) {
						createEternalTeleportParticles(serverLevel, player.method_23317(), player.method_23318(), player.method_23321());
					}
					level.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
							class_3417.field_14792, class_3419.field_15248, 0.8f, 2.0f);

					// Turns the stored dimension key into a server level. If the result is null,
					// nothing below runs: no teleport, no effects, and the scroll is kept,
					// although the departure particles and sound have already played.
					class_3218 targetLevel = serverPlayer.method_5682().method_3847(globalPos.method_19442());
					if (targetLevel != null) {
						// The block is centred by adding 0.5 to X and Z. A stored block (-7, 70,
						// 12) gives (-6.5, 70.0, 12.5).
						double destX = globalPos.method_19446().method_10263() + 0.5;
						double destY = globalPos.method_19446().method_10264();
						double destZ = globalPos.method_19446().method_10260() + 0.5;

						// For a different dimension, method_14251 moves the player into
						// targetLevel and keeps the current yaw and pitch. For the same dimension,
						// method_5859 only changes the position.
						if (!globalPos.method_19442().equals(level.method_27983())) {
							serverPlayer.method_14251(targetLevel, destX, destY, destZ,
									serverPlayer.method_36454(), serverPlayer.method_36455());
						} else {
							serverPlayer.method_5859(destX, destY, destZ);
						}

						// Effects are applied after the move, so they act on the player at the
						// destination.
						applyEternalEffects(serverPlayer);

						// Arrival particles and sounds go through targetLevel, the level resolved
						// from the stored key in both branches.
						createEternalTeleportParticles(targetLevel, destX, destY, destZ);

						targetLevel.method_43128(null, destX, destY, destZ,
								class_3417.field_14981, class_3419.field_15248, 1.0f, 1.0f);
						targetLevel.method_43128(null, destX, destY, destZ,
								class_3417.field_14931, class_3419.field_15248, 0.6f, 1.5f);

						// Clearing the stored position means another scroll fails in method_7836
						// until a new position is stored.
						serverPlayer.method_43120(Optional.empty());
						stack.method_7934(1);

						// Only the path part of the dimension id is shown. For an id
						// namespace:path, the message ends with [path].
						String dimensionKey = globalPos.method_19442().method_29177().method_12832();
						player.method_7353(class_2561.method_43471("message.gravescroll.teleported_eternal")
								.method_27693(" ")
								.method_10852(class_2561.method_43470("[" + dimensionKey + "]")
										.method_27692(class_124.field_1065)), true);
					}
				}
			}
		}

		return stack;
	}

	private void applyEternalEffects(class_3222 player) {
		// The first five effects each run longer, at one amplifier step above the matching
		// Advanced effect; for example, 200 ticks at 3 becomes 300 at 4. The sixth,
		// class_1294.field_5910, adds 600 ticks at 1.
		player.method_6092(new class_1293(class_1294.field_5907, 300, 4, false, true));
		player.method_6092(new class_1293(class_1294.field_5924, 240, 2, false, true));
		player.method_6092(new class_1293(class_1294.field_5898, 600, 2, false, true));
		player.method_6092(new class_1293(class_1294.field_5904, 1200, 2, false, true));
		player.method_6092(new class_1293(class_1294.field_5918, 1200, 1, false, true));
		player.method_6092(new class_1293(class_1294.field_5910, 600, 1, false, true));

		// Passes false where the teleport message passes true, so the two are shown differently.
		player.method_7353(class_2561.method_43471("message.gravescroll.effects_eternal")
				.method_27692(class_124.field_1065), false);
	}

	private void createEternalTeleportParticles(class_3218 level, double x, double y, double z) {
		// Five bursts totalling 225 particles (80+50+40+25+30), spread wider than in the Advanced
		// tier and starting between y+1 and y+1.5. Each goes through the given server level.
		for (int i = 0; i < 80; i++) {
			double offsetX = (level.field_9229.method_43058() - 0.5) * 0.7;
			double offsetY = level.field_9229.method_43058() * 0.7;
			double offsetZ = (level.field_9229.method_43058() - 0.5) * 0.7;
			level.method_14199(class_2398.field_29642,
					x, y + 1, z, 1, offsetX, offsetY, offsetZ, 0.2);
		}

		for (int i = 0; i < 50; i++) {
			double offsetX = (level.field_9229.method_43058() - 0.5) * 0.5;
			double offsetY = level.field_9229.method_43058() * 0.6;
			double offsetZ = (level.field_9229.method_43058() - 0.5) * 0.5;
			level.method_14199(class_2398.field_22246,
					x, y + 1, z, 1, offsetX, offsetY, offsetZ, 0.15);
		}

		for (int i = 0; i < 40; i++) {
			double offsetX = (level.field_9229.method_43058() - 0.5) * 0.4;
			double offsetY = level.field_9229.method_43058() * 0.5;
			double offsetZ = (level.field_9229.method_43058() - 0.5) * 0.4;
			level.method_14199(class_2398.field_28479,
					x, y + 1.2, z, 1, offsetX, offsetY, offsetZ, 0.1);
		}

		for (int i = 0; i < 25; i++) {
			double offsetX = (level.field_9229.method_43058() - 0.5) * 0.3;
			double offsetY = level.field_9229.method_43058() * 0.8;
			double offsetZ = (level.field_9229.method_43058() - 0.5) * 0.3;
			level.method_14199(class_2398.field_38002,
					x, y + 1, z, 1, offsetX, offsetY, offsetZ, 0.1);
		}

		for (int i = 0; i < 30; i++) {
			double offsetX = (level.field_9229.method_43058() - 0.5) * 0.4;
			double offsetY = level.field_9229.method_43058() * 0.9;
			double offsetZ = (level.field_9229.method_43058() - 0.5) * 0.4;
			level.method_14199(class_2398.field_11220,
					x, y + 1.5, z, 1, offsetX, offsetY, offsetZ, 0.15);
		}
	}

	@Override
	public int method_7881(class_1799 stack) {
		return USE_DURATION;
	}

	@Override
	public class_1839 method_7853(class_1799 stack) {
		return class_1839.field_8953;
	}

	@Override
	public boolean method_7886(class_1799 stack) {
		return true;
	}

	@Override
	public void method_7840(class_1799 stack, class_1937 level, class_1309 entity, int timeLeft) {
		if (entity instanceof class_1657 player && !level.method_8608()) {
			// Stopping with 15 ticks left gives 45 used, which is under 60, so the cancel message
			// and sound play.
			int usedTicks = USE_DURATION - timeLeft;

			if (usedTicks < USE_DURATION) {
				player.method_7353(class_2561.method_43471("message.gravescroll.cancelled"), true);
				level.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
						class_3417.field_15102, class_3419.field_15248, 0.5f, 1.5f);
			}
		}
	}
}
