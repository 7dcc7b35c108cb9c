/*
 * Runs once when the mod loads. It writes three info lines through the shared logger named by
 * MODID, then calls ModItems.register so the scroll items exist before play.
 */
package com.yourname.gravescroll;

import com.yourname.gravescroll.init.ModItems;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GraveScrollMod implements ModInitializer {
	public static final String MODID = "gravescroll";
	public static final Logger LOGGER = LoggerFactory.getLogger(MODID);

	@Override
	public void onInitialize() {
		LOGGER.info("Grave Scroll mod initialized!");
		LOGGER.info("Version 2.0.0 - The Master & Eternal Update");
		LOGGER.info("4 Tiers loaded: Basic, Advanced, Master, Eternal");
		ModItems.register();
	}
}
