/*
 * Runs each /gm command by starting the plug-in through StandIn.Run in an empty folder, then
 * matches substrings of everything the server printed and reads the files the plug-in wrote under
 * plugins/ChangeGameMode. Lines written as "Name: command" get their replies sent to that player,
 * while bare gm lines get theirs sent to CONSOLE or to the log. Because the whole printed output
 * is one string, a single containsString over several joined lines also proves the order in which
 * the messages came.
 */
package me.Taltevio.ChangeGameMode;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThat;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.yaml.snakeyaml.Yaml;

/**
 * The /gm commands, each through the stand-in server as the README starts it.
 */
public class CommandsTest {
	/**
	 * JUnit makes a fresh folder before each test and deletes it after, so config.yml and the MW
	 * and NMW files from one test never reach another.
	 */
	@Rule
	public TemporaryFolder temporary = new TemporaryFolder();

	/**
	 * SnakeYAML's load returns Object, so the cast to nested section maps is unchecked.
	 */
	@SuppressWarnings("unchecked")
	@Test
	public void enableCreatesTheFilesAndLogs() throws Exception {
		File folder = temporary.getRoot();
		String output = StandIn.Run(folder);
		// With no input lines the run only enables the plug-in; no permissions plugin is enabled,
		// so Main.onEnable reaches its last branch.
		assertThat(output, containsString("[INFO] ChangeGameMode v1.2 {By PluginAuthor} is now enabled!\n"));
		assertThat(output, containsString("[INFO] ChangeGameMode has found no permissions plugin, and will use op-only permissions.\n"));
		// Enabling creates an empty default.yml in both the MW and NMW folders.
		assertEquals("", StandIn.Read(folder, "MW/default.yml"));
		assertEquals("", StandIn.Read(folder, "NMW/default.yml"));
		// The YAML is parsed so that the test can count the keys in each section instead of
		// comparing the exact text.
		Map<String, Map<String, Object>> config = (Map<String, Map<String, Object>>) new Yaml().load(StandIn.Read(folder, "config.yml"));
		// Update checking is off by default; WorldsAndUpdateTest writes true to turn it on.
		assertEquals(false, config.get("Settings").get("Check For Updates"));
		// These counts of 3, 35 and 12 pin the number of defaults written on first enable, so
		// adding or removing a default key breaks this test.
		assertEquals(3, config.get("Settings").size());
		assertEquals(35, config.get("Variables").size());
		assertEquals(12, config.get("Messages").size());
	}

	@Test
	public void configKeepsTheUsersTexts() throws Exception {
		File folder = temporary.getRoot();
		// Only versionMessage is set here, so the plug-in has to add the other defaults without
		// overwriting this text.
		StandIn.Write(folder, "config.yml", "Messages:\n  versionMessage: 'Mine: %version%'\n");
		String output = StandIn.Run(folder, "gm version");
		// The %version% placeholder becomes 1.2, and the user's text keeps no colour prefix,
		// unlike the default message.
		assertThat(output, containsString("[to CONSOLE] Mine: 1.2\n"));
		// noPermissionError appearing in the file proves that missing defaults were written back.
		assertThat(StandIn.Read(folder, "config.yml"), containsString("noPermissionError"));
	}

	@Test
	public void toggleCyclesAndIsWrittenForTheWorld() throws Exception {
		File folder = temporary.getRoot();
		// Steve must be op to use /gm; the four toggles run survival, creative, adventure,
		// survival and creative.
		String output = StandIn.Run(folder, "join Steve", "op Steve", "Steve: gm", "Steve: gm", "Steve: gm", "Steve: gm");
		assertThat(output, containsString("[to Steve] §eSteve, you are now in creative.\n[to Steve] §eSteve, you are now in adventure.\n"
				+ "[to Steve] §eSteve, you are now in survival.\n[to Steve] §eSteve, you are now in creative.\n"));
		// Only the last mode is stored, under the world name "world", and in MW because
		// multi-world gamemodes are on by default.
		assertEquals("Worlds:\n  world: CREATIVE\n", StandIn.Read(folder, "MW/Steve.yml"));
	}

	@Test
	public void toggleSkipsAdventureWhenItIsOff() throws Exception {
		// With adventuremode false, the cycle goes survival, creative, survival.
		String output = StandIn.Run(temporary.getRoot(), "join Steve", "op Steve", "gm settings adventuremode false", "Steve: gm", "Steve: gm");
		assertThat(output, containsString("[to Steve] §eSteve, you are now in creative.\n[to Steve] §eSteve, you are now in survival.\n"));
	}

	@Test
	public void toggleOthersByNameStartAndAll() throws Exception {
		// "gm Al" reaches Alex by the start of the name. Alex is in nether, so Steve's gm all
		// touches only Steve and Notch, while the console's gm all touches everyone. Alex is not
		// op, so "Alex: gm Steve" is refused.
		String output = StandIn.Run(temporary.getRoot(), "join Steve", "join Alex nether", "join Notch", "op Steve",
				"gm Al", "Steve: gm all", "gm all", "Alex: gm Steve");
		assertThat(output, containsString("[to Alex] §eCONSOLE changed your gamemode to creative.\n[to CONSOLE] §eAlex's gamemode was changed to creative.\n"));
		// A player's /gm all reaches only the players in that player's world.
		assertThat(output, containsString("[to Steve] §eSteve changed your gamemode to creative.\n[to Steve] §eSteve's gamemode was changed to creative.\n"
				+ "[to Notch] §eSteve changed your gamemode to creative.\n[to Steve] §eNotch's gamemode was changed to creative.\n"
				+ "[to Steve] §eCONSOLE changed your gamemode to adventure.\n"));
		// Alex was made creative by "gm Al", so the console's gm all toggles Alex on to adventure.
		assertThat(output, containsString("[to Alex] §eCONSOLE changed your gamemode to adventure.\n"));
		assertThat(output, containsString("[to Alex] §cSorry, you do not have access to this command!\n"));
	}

	@Test
	public void setModesAndTheirErrors() throws Exception {
		// Covers setting one's own mode, a mode already held, another player by exact and by
		// lower-case name, an unknown name, a non-op sender, the console without a target, and the
		// console with all.
		String output = StandIn.Run(temporary.getRoot(), "join Steve", "join Alex", "op Steve",
				"Steve: gm c", "Steve: gm c", "Steve: gm a Alex", "Steve: gm a alex", "gm s Steve", "gm s Bob", "Alex: gm s Steve", "gm c", "gm s all");
		// A repeated gm c changes nothing and answers in gold (§6).
		assertThat(output, containsString("[to Steve] §eSteve, you are now in creative.\n[to Steve] §6You are already in creative mode.\n"));
		// Because the name is matched without regard to case, "alex" finds Alex, who is already in
		// adventure.
		assertThat(output, containsString("[to Alex] §eSteve changed your gamemode to adventure.\n[to Steve] §eAlex's gamemode was changed to adventure.\n"
				+ "[to Steve] §6Alex is already in adventure mode.\n"));
		assertThat(output, containsString("[to Steve] §eCONSOLE changed your gamemode to survival.\n[to CONSOLE] §eSteve's gamemode was changed to survival.\n"));
		assertThat(output, containsString("[to CONSOLE] §cThe player Bob could not be found.\n"));
		assertThat(output, containsString("[to Alex] §cSorry, you do not have access to this command!\n"));
		// The console's gm c without a target is refused through a logged warning rather than a
		// message.
		assertThat(output, containsString("[WARNING] Only in game players may use that command.\n"));
		// In gm s all each player is handled separately: Steve, already in survival, gets the gold
		// notice while Alex is changed.
		assertThat(output, containsString("[to CONSOLE] §6Steve is already in survival mode.\n[to Alex] §eCONSOLE changed your gamemode to survival.\n"));
	}

	@Test
	public void checkSelfOthersAndAll() throws Exception {
		// Steve holds only gm.check, so checking Alex is refused. The console first makes Alex
		// creative, so the all-check shows two different modes.
		String output = StandIn.Run(temporary.getRoot(), "join Steve", "join Alex", "perm Steve gm.check", "gm c Alex",
				"Steve: gm check", "Steve: gm check Alex", "gm check all");
		assertThat(output, containsString("[to Steve] §eYour gamemode is: §6Survival§e.\n[to Steve] §cSorry, you do not have access to this command!\n"));
		// Mode names are printed capitalised, so SURVIVAL shows as Survival.
		assertThat(output, containsString("[to CONSOLE] §eSteve's gamemode is: §6Survival§e.\n[to CONSOLE] §eAlex's gamemode is: §6Creative§e.\n"));
	}

	@Test
	public void helpPagesColouredByPermission() throws Exception {
		// Steve holds only gm.toggle. "help 4" prints the last page's header followed by Page Not
		// Found, and "help two" prints only Page Not Found.
		String output = StandIn.Run(temporary.getRoot(), "join Steve", "perm Steve gm.toggle", "Steve: gm help", "Steve: gm help 3", "Steve: gm help 4", "Steve: gm help two", "gm help");
		assertThat(output, containsString("[to Steve] §c---ChangeGameMode(Page 1/3)---\n"));
		// Commands the sender may use are shown in green (§a) and the rest in red (§c): /gm is
		// green because of gm.toggle, and /gm <target> is red.
		assertThat(output, containsString("[to Steve] §a/gm §7-§f Toggles your gamemode.\n[to Steve] §c/gm <target> §7-§f Toggles <target>'s gamemode\n"));
		assertThat(output, containsString("[to Steve] §c---ChangeGameMode(Page 3/3)---\n[to Steve] §c/gm check all §7-§f Checks/Displays everyones gamemode.\n"
				+ "[to Steve] §c/gm settings <flag> <value> §7-§f Changes a setting in the config\n"
				+ "[to Steve] §c/gm default <world> <mode> §7-§f Sets the default gamemode for a world.\n[to Steve] §c---ChangeGameMode(Page 3/3)---\n"
				+ "[to Steve] Page Not Found\n[to Steve] Page Not Found\n"));
		// The console's list leaves out the lines about one's own gamemode.
		assertThat(output, containsString("[INFO] §c---ChangeGameMode---\n[INFO] §a/gm help §7-§f Shows the ChangeGameMode plugin's help page.\n"));
		// The console's help goes to the log with no page number, and apart from the help line it
		// is uncoloured.
		assertThat(output, containsString("[INFO] /gm <target> §7-§f Toggles <target>'s gamemode\n"));
		assertThat(output, not(containsString("[INFO] /gm s §7")));
	}

	@Test
	public void versionMessage() throws Exception {
		// The default version message starts with yellow (§e).
		assertThat(StandIn.Run(temporary.getRoot(), "gm version"), containsString("[to CONSOLE] §eChangeGameMode version 1.2.\n"));
	}

	@Test
	public void settingsAndTheirErrors() throws Exception {
		File folder = temporary.getRoot();
		// Steve holds gm.settings.multiworld and gm.creative only. A bare "settings" lists the
		// flags, a flag without a value lists true and false, "maybe" is rejected, adventuremode
		// is refused as another permission, and "colours" is not a flag.
		String output = StandIn.Run(folder, "join Steve", "join Alex", "perm Steve gm.settings.multiworld", "perm Steve gm.creative",
				"Steve: gm settings", "Steve: gm settings multiworld", "Steve: gm settings multiworld maybe", "Steve: gm settings adventuremode true",
				"Steve: gm settings colours", "Steve: gm settings multiworld false", "Steve: gm c");
		assertThat(output, containsString("[to Steve] adventuremode, multiworld\n[to Steve] true, false\n[to Steve] This setting only takes true or false\n"
				+ "[to Steve] §cSorry, you do not have access to this command!\n[to Steve] This isn't a valid setting.\n"
				+ "[to Steve] Multi world gamemodes is set to false\n"));
		// After multiworld is set to false, Steve's gm c is stored under NMW and no MW file
		// appears for Steve.
		assertEquals("Worlds:\n  world: CREATIVE\n", StandIn.Read(folder, "NMW/Steve.yml"));
		assertTrue(!new File(folder, "plugins/ChangeGameMode/MW/Steve.yml").exists());
		// The setting is kept in config.yml for the next start.
		assertThat(StandIn.Read(folder, "config.yml"), containsString("Multi World GameModes: false\n"));
	}

	@Test
	public void defaultsInEitherOrder() throws Exception {
		File folder = temporary.getRoot();
		// The mode and the world may come in either order. Steve's "default survival" uses Steve's
		// own world, and "default D" uses Steve's current mode, which is creative after gm c. Both
		// x and y are invalid, and the final bare "default" lists the pairs.
		String output = StandIn.Run(folder, "join Steve", "op Steve", "gm default", "gm default B adventure", "gm default creative C",
				"Steve: gm default survival", "Steve: gm c", "Steve: gm default D", "gm default x y", "gm default");
		assertThat(output, containsString("[to CONSOLE] No defaults set.\n[to CONSOLE] Adventure has been set as the default for world B.\n"
				+ "[to CONSOLE] Creative has been set as the default for world C.\n[to Steve] Survival has been set as the default for world world.\n"));
		assertThat(output, containsString("[to Steve] Creative has been set as the default for world D.\n[to CONSOLE] Invalid GameMode\n"
				+ "[to CONSOLE] B,ADVENTURE C,CREATIVE world,SURVIVAL D,CREATIVE \n"));
		// The file keeps the same insertion order as the listing.
		assertEquals("Worlds:\n  B: ADVENTURE\n  C: CREATIVE\n  world: SURVIVAL\n  D: CREATIVE\n", StandIn.Read(folder, "MW/default.yml"));
	}
}
