/*
 * Starts StandInServer in a separate Java process, with the run folder as its working directory
 * and the plug-in's class location as its argument. It writes each given line to the process's
 * standard input, closes that input, and then collects the merged stdout and stderr until the
 * process exits. Read and Write reach files under plugins/ChangeGameMode in that folder.
 */
package me.Taltevio.ChangeGameMode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.json.simple.JSONValue;
import org.yaml.snakeyaml.Yaml;

import standin.StandInServer;

/**
 * Starts the stand-in server with the plug-in in a folder of its own, as the README does, feeds it
 * console lines and gives back all it printed.
 */
public class StandIn {
	/**
	 * Runs with no extra JVM options.
	 */
	public static String Run(File folder, String... lines) throws Exception {
		return Run(folder, new ArrayList<String>(), lines);
	}

	public static String Run(File folder, List<String> jvmOptions, String... lines) throws Exception {
		List<String> command = new ArrayList<String>();
		command.add(new File(System.getProperty("java.home"), "bin/java").getPath());
		command.addAll(jvmOptions);
		command.add("-cp");
		// The class path holds only the server classes, SnakeYAML and json-simple; the plug-in's
		// own location goes in as the program argument.
		command.add(Location(StandInServer.class) + File.pathSeparator + Location(Yaml.class) + File.pathSeparator + Location(JSONValue.class));
		command.add(StandInServer.class.getName());
		command.add(Location(Main.class));
		// The working directory is the test folder, so relative plugins/ paths land there, and
		// stderr is merged so that warnings show up in the returned text.
		Process process = new ProcessBuilder(command).directory(folder).redirectErrorStream(true).start();
		// All lines are written, and the stream closed, before any output is read.
		try (Writer in = new OutputStreamWriter(process.getOutputStream(), StandardCharsets.UTF_8)) {
			for (String line : lines) {
				in.write(line + "\n");
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try (InputStream printed = process.getInputStream()) {
			byte[] buffer = new byte[8192];
			for (int n = printed.read(buffer); n >= 0; n = printed.read(buffer)) {
				out.write(buffer, 0, n);
			}
		}
		// Output is read to its end first, so by waitFor the text is complete.
		process.waitFor();
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}

	/**
	 * A file under the plug-in's folder, such as "MW/Steve.yml".
	 */
	public static String Read(File folder, String path) throws Exception {
		return new String(Files.readAllBytes(new File(folder, "plugins/ChangeGameMode/" + path).toPath()), StandardCharsets.UTF_8);
	}

	public static void Write(File folder, String path, String text) throws Exception {
		File file = new File(folder, "plugins/ChangeGameMode/" + path);
		// Creating the parent folders lets a test write config.yml before the plug-in has ever
		// made its folder.
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	private static String Location(Class<?> type) throws Exception {
		// Gives the jar or class folder from which the type was loaded.
		return new File(type.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
	}
}
