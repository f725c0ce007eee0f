/*
 * Mod entry point whose initialization only logs a greeting; its shared LOGGER also carries the
 * mixins' ALLAYMAIL messages.
 */
package isa.alml;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Allaymail implements ModInitializer {
	public static final String MOD_ID = "allaymail";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
	@Override
	public void onInitialize() {
		LOGGER.info("Let's go, allay mail!");
	}
}
