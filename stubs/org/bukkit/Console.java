// Stands in for the server's console: loads the plug-in that plugin.yml names, then plays each typed line.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Console {
  private final Server server = new Server();
  private final CommandSender sender = () -> "console";

  public Console() throws Exception {
    String description = new String(Console.class.getResourceAsStream("/plugin.yml").readAllBytes());
    String main = description.replaceAll("(?s).*\\bmain:\\s*(\\S+).*", "$1");
    ((JavaPlugin) Class.forName(main).getDeclaredConstructor().newInstance()).onEnable();
  }

  public void run(String line) {
    String[] words = line.trim().split(" +");
    if (words[0].isEmpty()) {
      return;
    } else if (words[0].startsWith("/")) {
      server.dispatchCommand(sender, line.trim().substring(1));
    } else if (words[0].equals("join")) {
      Arrays.stream(words, 1, words.length).forEach(server::join);
    } else if (words[0].equals("quit")) {
      server.quit(words[1]);
    } else {
      Player player = server.getPlayer(words[0]);
      if (player == null) {
        sender.sendMessage(words[0] + " is not online.");
      } else if (words[1].startsWith("/")) {
        server.dispatchCommand(player, line.substring(line.indexOf('/') + 1));
      } else if (words[1].equals("click")) {
        InventoryClickEvent click = new InventoryClickEvent(player, player.getOpenInventory(), Integer.parseInt(words[2]));
        server.getPluginManager().callEvent(click);
        // In Bukkit an uncancelled click lifts the item onto the cursor; here the item is only
        // named and stays put.
        if (!click.isCancelled() && click.getCurrentItem() != null && click.getCurrentItem().getType() != Material.AIR) {
          player.sendMessage("took " + click.getCurrentItem());
        }
      } else if (words[1].equals("move")) {
        // Bukkit keeps the player back when a move event is cancelled; this stub event cannot be
        // cancelled, so the player always moves.
        Location to = new Location(Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
        server.getPluginManager().callEvent(new PlayerMoveEvent(player, to));
        player.teleport(to);
      } else if (words[1].equals("compass")) {
        player.sendMessage("compass " + player.getCompassTarget());
      }
    }
  }

  public static void main(String[] args) throws Exception {
    Console console = new Console();
    BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
    for (String line = input.readLine(); line != null; line = input.readLine()) {
      try {
        console.run(line);
      } catch (RuntimeException e) {
        console.sender.sendMessage(e.toString());
      }
    }
  }
}
