/*
 * Drives the creation, use and breaking of signs through StandIn.Run, using the lines "sign Name x
 * y z line1|line2" and "click Name right|left x y z" next to the joins and permissions. The output
 * mixes the messages sent to players with the lines the plug-in prints about sign events, and the
 * breakNaturally lines show a sign being removed. The plug-in's event lines report Y one above the
 * clicked block: a sign at 64 is logged at Y: 65, while the broken block line keeps 64.
 */
package me.Taltevio.ChangeGameMode;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.junit.Assert.assertThat;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * [GameMode] signs through Listeners/BlockListener and Listeners/PlayerListener.
 */
public class SignsTest {
	/**
	 * Each test starts from an empty folder with no stored modes or signs.
	 */
	@Rule
	public TemporaryFolder temporary = new TemporaryFolder();

	@Test
	public void createStoresTheColouredHeader() throws Exception {
		// The header and the mode are typed in lower case and are still accepted. Steve holds only
		// the create and creative-use permissions.
		String output = StandIn.Run(temporary.getRoot(), "join Steve", "perm Steve gm.sign.create", "perm Steve gm.sign.use.creative",
				"sign Steve 1 64 2 [gamemode]|creative", "click Steve right 1 64 2");
		assertThat(output, containsString("[to Steve] §eYou have successfully created a §8[§aGameMode§8]§e sign.\n"
				+ "Steve made a [GameMode] sign at X: 1 Y: 65 Z: 2\n"));
		// The use handler matches the coloured header only, so this shows that it was stored.
		assertThat(output, containsString("[to Steve] §eSteve, you are now in creative.\n"));
	}

	@Test
	public void refusedWithoutPermissionOrAMode() throws Exception {
		// Alex lacks gm.sign.create, so Alex's sign is broken; Steve is op, but Flying is no
		// gamemode, so Steve's sign is broken too.
		String output = StandIn.Run(temporary.getRoot(), "join Steve", "join Alex", "op Steve",
				"sign Alex 5 64 5 [GameMode]|Creative", "click Steve right 5 64 5", "sign Steve 6 64 6 [GameMode]|Flying", "click Steve right 6 64 6");
		assertThat(output, containsString("[to Alex] §cSorry, you do not have permission to place §8[§aGameMode§8]§c signs.\n"
				+ "The block at X: 5 Y: 64 Z: 5 in world broke.\n"
				+ "Alex tried to create a [GameMode] Creative sign at X: 5 Y: 65 Z: 5 but did not have permission.\n"));
		assertThat(output, containsString("[to Steve] §6Sorry, you must enter an actual gamemode on the second line.\n"
				+ "The block at X: 6 Y: 64 Z: 6 in world broke.\n"
				+ "Steve tried to place a [GameMode] Flying sign at X: 6 Y: 65 Z: 6 but did not clarify a gamemode.\n"));
		// Both blocks are air now, so right clicks on them do nothing.
		assertThat(output, not(containsString("you are now in")));
	}

	@Test
	public void useSwitchesByTheSecondLine() throws Exception {
		// Steve holds gm.sign.use, which covers every sign, while Alex holds only the survival
		// node. The sign at 0 64 3 has no second line and acts as a toggle, as its log line shows.
		String output = StandIn.Run(temporary.getRoot(), "join Admin", "op Admin", "join Steve", "perm Steve gm.sign.use", "join Alex", "perm Alex gm.sign.use.survival",
				"sign Admin 0 64 0 [GameMode]|Creative", "sign Admin 0 64 1 [GameMode]|Survival", "sign Admin 0 64 2 [GameMode]|Toggle", "sign Admin 0 64 3 [GameMode]",
				"click Steve right 0 64 0", "click Steve right 0 64 0", "click Steve right 0 64 1", "click Steve right 0 64 1",
				"click Steve right 0 64 2", "click Steve right 0 64 3", "click Alex right 0 64 0", "click Alex right 0 64 1",
				"Admin: gm a", "click Admin right 0 64 0", "Admin: gm a", "click Admin right 0 64 1");
		// A second click on the same sign changes nothing and gives the gold "already" notice.
		assertThat(output, containsString("[to Steve] §eSteve, you are now in creative.\n"
				+ "Steve used A [Gamemode] Creative sign at X: 0 Y: 65 Z: 0 and was changed to creative mode.\n"
				+ "[to Steve] §6Hey buddy, you are already in creative.\n"));
		assertThat(output, containsString("[to Steve] §eSteve, you are now in survival.\n"
				+ "Steve used [Gamemode] Survival sign at X: 0 Y: 65 Z: 1 and was changed to survival mode.\n"
				+ "[to Steve] §6Hey buddy, you are already in survival.\n"));
		assertThat(output, containsString("[to Steve] §eSteve, you are now in creative.\n"
				+ "Steve used [Gamemode] Toggle sign at X: 0 Y: 65 Z: 2 and was changed to creative mode.\n"
				+ "[to Steve] §eSteve, you are now in survival.\n"
				+ "Steve used [Gamemode] Toggle sign at X: 0 Y: 65 Z: 3 and was changed to survival mode.\n"));
		// Alex may use survival signs only: the creative sign does nothing.
		assertThat(output, containsString("survival mode.\n[to Alex] §6Hey buddy, you are already in survival.\n"));
		// Alex's click on the survival sign gives the notice because Alex is already in survival,
		// and no use of a sign by Alex is ever logged.
		assertThat(output, not(containsString("Alex used")));
		// From adventure mode, too, each sign switches to its mode.
		assertThat(output, containsString("[to Admin] §eAdmin, you are now in adventure.\n[to Admin] §eAdmin, you are now in creative.\n"));
		assertThat(output, containsString("[to Admin] §eAdmin, you are now in adventure.\n[to Admin] §eAdmin, you are now in survival.\n"));
	}

	@Test
	public void breakingNeedsThePermission() throws Exception {
		// Alex may use signs but not break them, so Alex's left click is refused and the sign
		// survives to toggle Alex into creative. Steve, as op, breaks it, so Alex's last right
		// click does nothing.
		String output = StandIn.Run(temporary.getRoot(), "join Steve", "op Steve", "join Alex", "perm Alex gm.sign.use",
				"sign Steve 3 70 3 [GameMode]|Toggle", "click Alex left 3 70 3", "click Alex right 3 70 3", "click Steve left 3 70 3", "click Alex right 3 70 3");
		assertThat(output, containsString("[to Alex] §cSorry, you do not have permission to break §8[§aGameMode§8]§c signs.\n"
				+ "[to Alex] §eAlex, you are now in creative.\n"));
		assertThat(output, containsString("The block at X: 3 Y: 70 Z: 3 in world broke.\n"));
		assertThat(output, not(containsString("Alex, you are now in survival")));
	}
}
