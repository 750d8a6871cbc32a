// Stand-in for the game server that hosts the plug-in: loads plug-in jars, takes console lines.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * java -jar stand-in-server.jar PLUGIN.jar... reads each jar's plugin.yml, creates and enables its
 * main class, then reads console lines from standard input until "stop" or the end of input:
 * join PLAYER [WORLD], op PLAYER, perm PLAYER NODE, world PLAYER WORLD, PLAYER: COMMAND LINE,
 * sign PLAYER X Y Z LINE|LINE|..., click PLAYER left|right X Y Z, or a console command. Messages
 * print as "[to NAME] text", log lines as "[LEVEL] text".
 */
public class StandInServer {
	private static final Server server = new Server();
	private static final ConsoleCommandSender console = new ConsoleCommandSender();
	private static final Map<String, JavaPlugin> commandPlugins = new HashMap<String, JavaPlugin>();
	private static final Map<String, Command> commands = new HashMap<String, Command>();
	private static final Map<String, Player> players = new HashMap<String, Player>();

	public static void main(String[] args) throws Exception {
		final PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
		System.setOut(out);
		Logger root = Logger.getLogger("");
		for (Handler handler : root.getHandlers()) {
			root.removeHandler(handler);
		}
		root.addHandler(new Handler() {
			public void publish(LogRecord record) {
				out.println("[" + record.getLevel() + "] " + record.getMessage());
			}

			public void flush() {
			}

			public void close() {
			}
		});
		Bukkit.setServer(server);
		// A real server keeps its plug-ins' folders in plugins/.
		new File("plugins").mkdir();
		Map<String, JavaPlugin> plugins = new LinkedHashMap<String, JavaPlugin>();
		for (String path : args) {
			load(new File(path), plugins);
		}
		for (Map.Entry<String, JavaPlugin> plugin : plugins.entrySet()) {
			server.getPluginManager().enablePlugin(plugin.getKey(), plugin.getValue());
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			try {
				if (!line.trim().isEmpty()) {
					handle(line.trim());
				}
			} catch (IllegalArgumentException e) {
				out.println(e.getMessage());
			} catch (Exception e) {
				e.printStackTrace(out);
			}
		}
		server.getPluginManager().disablePlugins();
	}

	@SuppressWarnings("unchecked")
	private static void load(File jar, Map<String, JavaPlugin> plugins) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, StandInServer.class.getClassLoader());
		Map<String, Object> description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = (Map<String, Object>) new Yaml().load(in);
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		Map<String, Map<String, Object>> named = (Map<String, Map<String, Object>>) description.get("commands");
		if (named != null) {
			for (Map.Entry<String, Map<String, Object>> command : named.entrySet()) {
				Object usage = command.getValue() == null ? null : command.getValue().get("usage");
				commands.put(command.getKey().toLowerCase(), new Command(usage == null ? "/" + command.getKey() : usage.toString()));
				commandPlugins.put(command.getKey().toLowerCase(), plugin);
			}
		}
		plugins.put(String.valueOf(description.get("name")), plugin);
	}

	private static void handle(String line) throws Exception {
		String[] words = line.split(" +");
		if (words[0].equals("join") && words.length > 1) {
			Player player = known(words[1]);
			player.setWorld(server.getWorld(words.length > 2 ? words[2] : "world"));
			server.addPlayer(player);
			server.getPluginManager().callEvent(new PlayerJoinEvent(player));
		} else if (words[0].equals("op") && words.length > 1) {
			known(words[1]).setOp(true);
		} else if (words[0].equals("perm") && words.length > 2) {
			known(words[1]).addPermission(words[2]);
		} else if (words[0].equals("world") && words.length > 2) {
			Player player = player(words[1]);
			player.setWorld(server.getWorld(words[2]));
			server.getPluginManager().callEvent(new PlayerChangedWorldEvent(player));
		} else if (words[0].equals("sign") && words.length > 4) {
			sign(line.split(" +", 6));
		} else if (words[0].equals("click") && words.length > 5) {
			click(words);
		} else if (words[0].endsWith(":")) {
			command(player(words[0].substring(0, words[0].length() - 1)), line.substring(words[0].length()).trim());
		} else {
			command(console, line);
		}
	}

	/**
	 * sign PLAYER X Y Z LINE|LINE|...: the player places a sign post and writes its lines; unless
	 * the event was cancelled, the lines as the listeners left them are stored.
	 */
	private static void sign(String[] words) throws Exception {
		Player player = player(words[1]);
		Block block = player.getWorld().getBlockAt(Integer.parseInt(words[2]), Integer.parseInt(words[3]), Integer.parseInt(words[4]));
		block.setType(Material.SIGN_POST);
		String[] lines = {"", "", "", ""};
		String[] written = words.length > 5 ? words[5].split("\\|", -1) : new String[0];
		System.arraycopy(written, 0, lines, 0, Math.min(written.length, lines.length));
		SignChangeEvent event = new SignChangeEvent(block, player, lines);
		server.getPluginManager().callEvent(event);
		if (!event.isCancelled() && block.getType() == Material.SIGN_POST) {
			for (int i = 0; i < lines.length; i++) {
				((Sign) block.getState()).setLine(i, lines[i]);
			}
		}
	}

	/**
	 * click PLAYER left|right X Y Z: a left click that nothing cancelled breaks the block.
	 */
	private static void click(String[] words) throws Exception {
		Player player = player(words[1]);
		Block block = player.getWorld().getBlockAt(Integer.parseInt(words[3]), Integer.parseInt(words[4]), Integer.parseInt(words[5]));
		Action action = Action.valueOf(words[2].toUpperCase() + "_CLICK_BLOCK");
		PlayerInteractEvent event = new PlayerInteractEvent(player, action, block);
		server.getPluginManager().callEvent(event);
		if (action == Action.LEFT_CLICK_BLOCK && !event.isCancelled() && block.getType() != Material.AIR) {
			block.breakNaturally();
		}
	}

	/**
	 * A player is kept by name, online or not, so an operator or a node given before the player
	 * joins stays, as a real server keeps them.
	 */
	private static Player known(String name) {
		if (!players.containsKey(name.toLowerCase())) {
			players.put(name.toLowerCase(), new Player(name, server.getWorld("world")));
		}
		return players.get(name.toLowerCase());
	}

	private static Player player(String name) {
		Player player = server.getPlayer(name);
		if (player == null) {
			throw new IllegalArgumentException("No player " + name + " is online.");
		}
		return player;
	}

	/**
	 * Hands a command to the plug-in that names it; when that returns false the usage line is shown.
	 */
	private static void command(CommandSender sender, String line) {
		String[] words = (line.startsWith("/") ? line.substring(1) : line).split(" +");
		String label = words[0];
		JavaPlugin plugin = commandPlugins.get(label.toLowerCase());
		if (plugin == null) {
			sender.sendMessage("Unknown command: " + label);
			return;
		}
		Command command = commands.get(label.toLowerCase());
		if (!plugin.onCommand(sender, command, label, Arrays.copyOfRange(words, 1, words.length))) {
			sender.sendMessage(command.getUsage().replace("<command>", label));
		}
	}
}
