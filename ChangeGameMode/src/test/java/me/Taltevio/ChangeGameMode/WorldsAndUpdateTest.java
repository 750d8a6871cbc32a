/*
 * Checks per-world gamemodes with storage in both MW and NMW, and the update check against
 * FilesApi, which is started once in this JVM on a free port. The api folder holds the project's
 * file list as 36136.json, and each update test rewrites that file. pointedAtTheStandIn carries
 * -Dupdater.host into every server run so that the plug-in queries that local address.
 */
package me.Taltevio.ChangeGameMode;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThat;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import standin.FilesApi;

/**
 * Per-world gamemodes on a change of world, and the update check against the files API stand-in.
 */
public class WorldsAndUpdateTest {
	/**
	 * This folder is shared by all tests, because FilesApi serves from it for the whole class.
	 */
	@ClassRule
	public static TemporaryFolder api = new TemporaryFolder();
	@Rule
	public TemporaryFolder temporary = new TemporaryFolder();
	private static List<String> pointedAtTheStandIn;

	@BeforeClass
	public static void startFilesApi() throws Exception {
		int port;
		// Binding port 0 finds a free port, and the socket is closed so that FilesApi can bind the
		// same port.
		try (ServerSocket free = new ServerSocket(0)) {
			port = free.getLocalPort();
		}
		FilesApi.main(new String[] {String.valueOf(port), api.getRoot().getPath()});
		// This list is handed to StandIn.Run as JVM options.
		pointedAtTheStandIn = Arrays.asList("-Dupdater.host=http://127.0.0.1:" + port);
	}

	@Test
	public void worldChangeTakesTheStoredModeOrTheDefault() throws Exception {
		// The same scenario runs with multi-world on (MW) and off (NMW), each in a new folder.
		for (String folderName : new String[] {"MW", "NMW"}) {
			File folder = temporary.newFolder();
			StandIn.Write(folder, "config.yml", "Settings:\n  Multi World GameModes: " + folderName.equals("MW") + "\n");
			// Steve starts in A, sets adventure as the default for B and goes creative in A. B
			// then gives its default, A gives back the stored creative, and C, with no entry,
			// gives survival.
			String output = StandIn.Run(folder, "join Steve A", "op Steve", "Steve: gm default B adventure", "Steve: gm c",
					"world Steve B", "Steve: gm check", "world Steve A", "Steve: gm check", "world Steve C", "Steve: gm check");
			assertThat(output, containsString("[to Steve] §eYour gamemode is: §6Adventure§e.\n[to Steve] §eYour gamemode is: §6Creative§e.\n"
					+ "[to Steve] §eYour gamemode is: §6Survival§e.\n"));
			// Only A is stored for Steve, since the default for B lives in default.yml.
			assertEquals("Worlds:\n  A: CREATIVE\n", StandIn.Read(folder, folderName + "/Steve.yml"));
			assertEquals("Worlds:\n  B: ADVENTURE\n", StandIn.Read(folder, folderName + "/default.yml"));
		}
	}

	@Test
	public void anotherLatestFileTellsUpdateHolders() throws Exception {
		// The latest name differs from the installed v1.2, so the notice is logged and sent to
		// Steve, who holds gm.update, but not to Alex.
		String output = RunUpdateCheck("ChangeGameMode v1.3");
		assertThat(output, containsString("[INFO] [ChangeGameMode] There is a new version of ChangeGameMode available!\n"));
		assertThat(output, containsString("[to Steve] §aThere is a new version of ChangeGameMode available! This is v1.2.\n"));
		assertThat(output, not(containsString("[to Alex]")));
	}

	@Test
	public void theSameLatestFileOrNoneTellsNobody() throws Exception {
		// When the latest name equals the installed version, there is no notice.
		String output = RunUpdateCheck("ChangeGameMode v1.2");
		assertThat(output, not(containsString("new version")));
		// A project without files, like a failed query, names no version and so no new one.
		Files.delete(new File(api.getRoot(), "36136.json").toPath());
		// perm comes before join, so Steve holds gm.update when joining.
		output = StandIn.Run(temporary.getRoot(), pointedAtTheStandIn, "perm Steve gm.update", "join Steve");
		assertThat(output, containsString("There are no files for this project\n"));
		assertThat(output, not(containsString("new version")));
	}

	private String RunUpdateCheck(String latestName) throws Exception {
		// Two entries are listed; only the second has releaseType release, and it is the one that
		// each test varies.
		String files = "[{\"name\": \"ChangeGameMode v1.0\"},\n {\"name\": \"" + latestName + "\", \"releaseType\": \"release\"}]\n";
		Files.write(new File(api.getRoot(), "36136.json").toPath(), files.getBytes(StandardCharsets.UTF_8));
		File folder = temporary.getRoot();
		// Check For Updates true is what enables the query.
		StandIn.Write(folder, "config.yml", "Settings:\n  Check For Updates: true\n");
		return StandIn.Run(folder, pointedAtTheStandIn, "perm Steve gm.update", "join Steve", "join Alex");
	}
}
