/*
 * Lets in-game players change their own game mode with the command labels gmc, gms and gm, and
 * list those they may use with gmhelp. onEnable logs the plugin's name and version and whether
 * PermissionsEx is enabled. onCommand turns away non-player senders, then passes the typed label
 * to readCommand. readCommand checks for PermissionsEx again on every call: when it is enabled,
 * the changegamemode.* permission nodes decide access and gmhelp is answered; otherwise only
 * operator status is checked. onCommand returns true in every case.
 */
package me.Taltevio.ChangeGameMode;

import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

import ru.tehkode.permissions.PermissionManager;
import ru.tehkode.permissions.bukkit.PermissionsEx;

public class ChangeGameMode
  extends JavaPlugin
{
    public static ChangeGameMode plugin;
    /**
     * Logs through the shared "Minecraft" logger, so these lines appear in the server console log.
     */
    public final Logger logger = Logger.getLogger("Minecraft");

    /**
     * The PermissionsEx check here only produces a log line; readCommand repeats the check for
     * each command it handles.
     */
    public void onEnable()
    {
      PluginDescriptionFile pdfFile = getDescription();
      this.logger.info(pdfFile.getName() + " version " + 
        pdfFile.getVersion() + " has been enabled!");

      PluginManager pm = getServer().getPluginManager();
      if (pm.isPluginEnabled("PermissionsEx"))
      {
        this.logger.info("PermissionsEx found, using PermissionsEx for " +
          "Permissions Plugin");
      }
      else
        this.logger.info("No Permissions plugins found, using op-only permissions");
    }

    public void onDisable()
    {
      // Name and version come from the plugin's description file, the same source onEnable reads.
      PluginDescriptionFile pdfFile = getDescription();
      this.logger.info(pdfFile.getName() + " version " + 
        pdfFile.getVersion() + " has been disabled!");
    }

    /**
     * Always returning true stops Bukkit from echoing the command's usage text. The alias the
     * player typed (commandLabel), not cmd's name, is what readCommand matches, so a label other
     * than gmc, gms, gm or gmhelp reaches it and does nothing.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args)
    {
        // Every command acts on the sender's own gamemode, so only players may use them.
        if (!(sender instanceof Player))
        {
          sender.sendMessage("Only in game players may use that command.");
          return true;
        }
        Player player = (Player)sender;
        readCommand(player, commandLabel);
        return true;
    }

  /**
   * The label checks are separate if statements, not an else chain, but a label equals at most one
   * of gmc, gms, gm and gmhelp. Because of that, at most one block acts on a given call.
   */
  public void readCommand(Player player, String command)
  {
    PluginManager pm = getServer().getPluginManager();
    if (pm.isPluginEnabled("PermissionsEx"))
    {
      // Permission nodes are looked up through the PermissionsEx manager rather than the player's
      // op flag.
      PermissionManager permissions = PermissionsEx.getPermissionManager();
      // /gmc needs changegamemode.creative. A player already in creative gets a notice, and the
      // mode is left as it is.
      if (command.equalsIgnoreCase("gmc") & permissions.has(player, "changegamemode.creative"))
      { String currentMode = player.getGameMode().toString();
        String creativeName = "CREATIVE";
        if (currentMode == creativeName)
        {
          player.sendMessage(ChatColor.GOLD + "Hey buddy, you are already in creative!");
        }
        else {
          player.setGameMode(GameMode.CREATIVE); }
      } else {
        // This else is also reached for gms, gm and gmhelp, so the denial goes out only when the
        // label really was gmc.
        if (command.equalsIgnoreCase("gmc"))
        {
          player.sendMessage(ChatColor.RED + "Sorry, you don't have access to this command!");
        }
      }

      // /gms follows the same pattern as /gmc, using changegamemode.survival and the survival
      // mode.
      if (command.equalsIgnoreCase("gms") & permissions.has(player, "changegamemode.survival"))
      { String currentMode = player.getGameMode().toString();
        String survivalName = "SURVIVAL";
        if (currentMode == survivalName)
        {
          player.sendMessage(ChatColor.GOLD + "Hey buddy, you are already in survival!");
        }
        else {
          player.setGameMode(GameMode.SURVIVAL); }
      } else {
        if (command.equalsIgnoreCase("gms"))
        {
          player.sendMessage(ChatColor.RED + "Sorry, you don't have access to this command!");
        }

      }

      // The mode is read again here because the currentMode variables in the gmc and gms blocks
      // are scoped to their own braces.
      String currentMode = player.getGameMode().toString();
      String survivalName = "SURVIVAL";
      // Both toggle branches need changegamemode.toggle. The first switches to creative and the
      // second to survival, and a gm player lacking the node falls through to the denial.
      if ((command.equalsIgnoreCase("gm")) & (currentMode == survivalName) & permissions.has(player, "changegamemode.toggle"))
      {
        player.setGameMode(GameMode.CREATIVE);
      }
      else if ((command.equalsIgnoreCase("gm")) & (currentMode != survivalName) & permissions.has(player, "changegamemode.toggle"))
      {
        player.setGameMode(GameMode.SURVIVAL);
      } else {
        if (command.equalsIgnoreCase("gm"))
        {
          player.sendMessage(ChatColor.RED + "Sorry, you don't have access to this command!");
        }
      }

      // /gmhelp needs no permission of its own. The header and footer always print, and only the
      // lines in between depend on the player's nodes.
      if (command.equalsIgnoreCase("gmhelp"))
      {
        player.sendMessage(ChatColor.RED + "------ChangeGameModeHelp------");
        // The chain tests all three nodes, then the pairs, then the single nodes, so the first
        // match lists the most commands. For example, a player with survival and toggle but not
        // creative fails the first three tests and matches the fourth, seeing /gmhelp, /gms and
        // /gm. Moving a single-node test above a pair would hide lines from that player.
        if (permissions.has(player, "changegamemode.toggle") & permissions.has(player, "changegamemode.creative") & permissions.has(player, "changegamemode.survival"))
        {
          player.sendMessage(ChatColor.RED + "/gmhelp " + ChatColor.GRAY + "-" + ChatColor.WHITE + " Displays the changegamemode help");
          player.sendMessage(ChatColor.RED + "/gms " + ChatColor.GRAY + "-" + ChatColor.WHITE + " Changes your gamemode to survival");
          player.sendMessage(ChatColor.RED + "/gmc " + ChatColor.GRAY + "-" + ChatColor.WHITE + " Changes your gamemode to creative");
          player.sendMessage(ChatColor.RED + "/gm " + ChatColor.GRAY + "-" + ChatColor.WHITE + " Toggles your gamemode");
        }
        else if (permissions.has(player, "changegamemode.survival") & permissions.has(player, "changegamemode.creative"))
        {
          player.sendMessage(ChatColor.RED + "/gmhelp " + ChatColor.GRAY + "-" + ChatColor.WHITE + " Displays the changegamemode help");
          player.sendMessage(ChatColor.RED + "/gms " + ChatColor.GRAY + "-" + ChatColor.WHITE + " Changes your gamemode to survival");
          player.sendMessage(ChatColor.RED + "/gmc " + ChatColor.GRAY + "-" + ChatColor.WHITE + " Changes your gamemode to creative");
        }
        else if (permissions.has(player, "changegamemode.toggle") & permissions.has(player, "changegamemode.creative"))
        {
          player.sendMessage(ChatColor.RED + "/gmhelp " + ChatColor.GRAY + "-" + ChatColor.WHITE + " Displays the changegamemode help");
          player.sendMessage(ChatColor.RED + "/gmc " + ChatColor.GRAY + "-" + ChatColor.WHITE + " Changes your gamemode to creative");
          player.sendMessage(ChatColor.RED + "/gm " + ChatColor.GRAY + "-" + ChatColor.WHITE + " Toggles your gamemode");
        }
        else if (permissions.has(player, "changegamemode.toggle") & permissions.has(player, "changegamemode.survival"))
        {
          player.sendMessage(ChatColor.RED + "/gmhelp " + ChatColor.GRAY + "-" + ChatColor.WHITE + " Displays the changegamemode help");
          player.sendMessage(ChatColor.RED + "/gms " + ChatColor.GRAY + "-" + ChatColor.WHITE + " Changes your gamemode to survival");
          player.sendMessage(ChatColor.RED + "/gm " + ChatColor.GRAY + "-" + ChatColor.WHITE + " Toggles your gamemode");
        }
        else if (permissions.has(player, "changegamemode.survival"))
        {
          player.sendMessage(ChatColor.RED + "/gmhelp " + ChatColor.GRAY + "-" + ChatColor.WHITE + " Displays the changegamemode help");
          player.sendMessage(ChatColor.RED + "/gms " + ChatColor.GRAY + "-" + ChatColor.WHITE + " Changes your gamemode to survival");
        }
        else if (permissions.has(player, "changegamemode.toggle"))
        {
          player.sendMessage(ChatColor.RED + "/gmhelp " + ChatColor.GRAY + "-" + ChatColor.WHITE + " Displays the changegamemode help");
          player.sendMessage(ChatColor.RED + "/gm " + ChatColor.GRAY + "-" + ChatColor.WHITE + " Toggles your gamemode");
        }
        else if (permissions.has(player, "changegamemode.creative"))
        {
          player.sendMessage(ChatColor.RED + "/gmhelp " + ChatColor.GRAY + "-" + ChatColor.WHITE + " Displays the changegamemode help");
          player.sendMessage(ChatColor.RED + "/gmc " + ChatColor.GRAY + "-" + ChatColor.WHITE + " Changes your gamemode to creative");
        }
        else
        {
          // A player with none of the three nodes sees only the /gmhelp line.
          player.sendMessage(ChatColor.RED + "/gmhelp " + ChatColor.GRAY + "-" + ChatColor.WHITE + " Displays the changegamemode help");
        }
        player.sendMessage(ChatColor.RED + "------ChangeGameModeHelp------");
      }
    }
    else
    {
      // Without PermissionsEx, operator status takes the place of each changegamemode node, and
      // gmc otherwise behaves as in the branch above.
      if ((command.equalsIgnoreCase("gmc")) & player.isOp())
      {
        String currentMode = player.getGameMode().toString();
        String creativeName = "CREATIVE";
        if (currentMode == creativeName)
        {
          player.sendMessage(ChatColor.GOLD + "Hey buddy, you are already in creative!");
        }
        else {
          player.setGameMode(GameMode.CREATIVE); }
      } else {
        if (command.equalsIgnoreCase("gmc"))
        {
          player.sendMessage(ChatColor.RED + "Sorry, you don't have access to this command!");
        }
      }
      // /gms for operators mirrors the gmc block above it.
      if ((command.equalsIgnoreCase("gms")) & player.isOp())
      {
        String currentMode = player.getGameMode().toString();
        String survivalName = "SURVIVAL";
        if (currentMode == survivalName)
        {
          player.sendMessage(ChatColor.GOLD + "Hey buddy, you are already in survival!");
        }
        else {
          player.setGameMode(GameMode.SURVIVAL); }
      } else {
        if (command.equalsIgnoreCase("gms"))
        {
          player.sendMessage(ChatColor.RED + "Sorry, you don't have access to this command!");
        }
      }
      // The mode is read again for the toggle for the same scoping reason as in the PermissionsEx
      // branch.
      String currentMode = player.getGameMode().toString();
      String survivalName = "SURVIVAL";
      // Only operators may toggle; any other player typing gm gets the denial in the last branch.
      if ((command.equalsIgnoreCase("gm")) & (currentMode == survivalName) & player.isOp())
      {
        player.setGameMode(GameMode.CREATIVE);
      }
      else if ((command.equalsIgnoreCase("gm")) & (currentMode != survivalName) & player.isOp())
      {
        player.setGameMode(GameMode.SURVIVAL);
      }
      else if (command.equalsIgnoreCase("gm"))
        player.sendMessage(ChatColor.RED + "Sorry, you don't have access to this command!");
    }
  }
}
