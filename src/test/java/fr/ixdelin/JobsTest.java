/*
 * Enables the plug-in in a StandInServer over a temporary plugins folder, optionally seeded with a
 * saved config, then plays text actions and compares the printed reports. Each report gives the
 * cancellation, any messages, the hand, the level, exp and food, and any effects. The tests cover
 * the recipe list, the level cost of storage bottles, using bottles to get levels back, the
 * absorber sword's wear and eating the custom apple.
 */
package fr.ixdelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.plugin.java.StandInServer;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class JobsTest {
	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();

	/**
	 * A saved config is written before load so that it is read over the jar's values; the assert
	 * requires a config.yml to exist afterwards even when none was seeded.
	 */
	private StandInServer enable(String savedConfig) throws Exception {
		File config = new File(plugins.getRoot(), "ExperienceTools/config.yml");
		if (savedConfig != null) {
			config.getParentFile().mkdirs();
			Files.write(config.toPath(), savedConfig.getBytes("UTF-8"));
		}
		StandInServer server = new StandInServer();
		server.load(getClass().getClassLoader(), plugins.getRoot());
		assertTrue(config.exists());
		return server;
	}

	@Test
	public void enableRegistersRecipes() throws Exception {
		// Recipe 1 is the apple and 10 and 11 are fixed, so the eight storage bottles for levels 1
		// to 8 must be recipes 2 to 9.
		String recipes = enable(null).act("recipes");
		assertTrue(recipes.startsWith("1: [***, l!l, ***] {*=EXP_BOTTLE, l=EMERALD, !=APPLE} -> GOLDEN_APPLE x1 name=§6Enchanted Apple lore=[§7Four effects]\n"));
		for (int level = 1; level <= 8; level++) {
			assertTrue(recipes.contains("{!=IRON_INGOT, g=GLASS} -> EXP_BOTTLE x1 name=§aExperience Storage lore=[§7Level " + level + "]\n"));
		}
		assertTrue(recipes.contains("\n10: [b*b, *l*, b*b] {*=EXP_BOTTLE, l=DIAMOND_SWORD} -> DIAMOND_SWORD x1 name=§bAbsorber lore=[§7Uses: 50]\n"));
		assertTrue(recipes.endsWith("\n11: [!b!, *l*, !*!] {l=EMERALD, *=GLASS, b=WOOD_BUTTON} -> EXP_BOTTLE x1 name=§dGlowing Bottle lore=null enchantments={DURABILITY=10}\n"));
		// With enable_apple false, the apple recipe is not registered at all.
		assertFalse(enable("enable_apple: false").act("recipes").contains("GOLDEN_APPLE"));
	}

	@Test
	public void craftingStorageBottlePaysLevels() throws Exception {
		StandInServer server = enable(null);
		// Level 5 minus the level 3 bottle of recipe 4 leaves level 2, so the levels are taken at
		// craft time.
		server.act("level 5");
		assertEquals("cancelled: false\nhand: EXP_BOTTLE x1 name=§aExperience Storage lore=[§7Level 3]\nlevel: 2 exp: 0 food: 20\n", server.act("craft 4"));
		// With only level 2 left, the craft is cancelled with a message and the first bottle stays
		// in hand.
		assertTrue(server.act("craft 4").startsWith("cancelled: true\nmessage: §cNot enough levels.\nhand: EXP_BOTTLE x1 "));
		// Recipe 2 costs level 1, which the player has, so the refusal comes from the shift-click
		// alone.
		assertTrue(server.act("craft 2 shift").startsWith("cancelled: true\nmessage: §cNo shift-click.\nhand: EXP_BOTTLE x1 "));
	}

	@Test
	public void usingStorageBottleGivesLevelsBack() throws Exception {
		StandInServer server = enable(null);
		// Two level 3 bottles take all 6 levels and stack in the hand as two.
		server.act("level 6");
		server.act("craft 4");
		server.act("craft 4");
		// Each use returns 3 levels and removes one bottle, so the second use empties the hand and
		// restores level 6.
		assertEquals("cancelled: true\nhand: EXP_BOTTLE x1 name=§aExperience Storage lore=[§7Level 3]\nlevel: 3 exp: 0 food: 20\n", server.act("use"));
		assertEquals("cancelled: true\nhand: empty\nlevel: 6 exp: 0 food: 20\n", server.act("use"));
		// With an empty hand the event carries a null item and is not cancelled.
		assertEquals("cancelled: false\nhand: empty\nlevel: 6 exp: 0 food: 20\n", server.act("use"));
		server.act("give exp_bottle");
		// A plain exp bottle has no display name, so it does not match and nothing is cancelled.
		assertEquals("cancelled: false\nhand: EXP_BOTTLE x1 name=null lore=null\nlevel: 6 exp: 0 food: 20\n", server.act("use"));
	}

	@Test
	public void absorberToolWearsOut() throws Exception {
		StandInServer server = enable(null);
		server.act("give diamond_sword");
		// A plain diamond sword gives no exp.
		assertEquals("cancelled: false\nhand: DIAMOND_SWORD x1 name=null lore=null\nlevel: 0 exp: 0 food: 20\n", server.act("hit"));
		server.act("craft 10");
		// One absorber hit gave 1 exp and took the uses from 50 to 49.
		assertEquals("cancelled: false\nhand: DIAMOND_SWORD x1 name=§bAbsorber lore=[§7Uses: 49]\nlevel: 0 exp: 1 food: 20\n", server.act("hit"));
		// With durability_item set to 1, the single hit still gives 1 exp and removes the sword.
		server = enable("durability_item: 1");
		server.act("craft 10");
		assertEquals("cancelled: false\nhand: empty\nlevel: 0 exp: 1 food: 20\n", server.act("hit"));
	}

	@Test
	public void eatingCustomAppleGivesEffects() throws Exception {
		StandInServer server = enable(null);
		server.act("give golden_apple");
		// An unnamed golden apple is left alone.
		assertEquals("cancelled: false\nhand: GOLDEN_APPLE x1 name=null lore=null\nlevel: 0 exp: 0 food: 20\n", server.act("eat"));
		server.act("craft 1");
		server.act("craft 1");
		// Food is lowered to 5 so that the food of 20 in the report shows the handler refilling
		// it.
		server.player.setFoodLevel(5);
		// Eating from a stack of two is cancelled, applies four effects and leaves one apple.
		assertEquals("cancelled: true\nhand: GOLDEN_APPLE x1 name=§6Enchanted Apple lore=[§7Four effects]\nlevel: 0 exp: 0 food: 20\n"
				+ "effect: DAMAGE_RESISTANCE 2400 0\neffect: FIRE_RESISTANCE 6000 0\neffect: REGENERATION 300 1\neffect: ABSORPTION 12000 4\n", server.act("eat"));
		// Eating the last apple empties the hand.
		assertTrue(server.act("eat").contains("hand: empty\n"));
	}
}
