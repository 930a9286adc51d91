// Stands in for the Bukkit server: its players, its commands and its plug-in manager.
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.BiConsumer;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public class Server {
  private final Map<UUID, Player> players = new HashMap<>();
  private final List<Player> online = new ArrayList<>();
  private final Map<String, BiConsumer<CommandSender, String[]>> commandMap = new HashMap<>();
  private final PluginManager pluginManager = new PluginManager();

  public Server() {
    Bukkit.server = this;
  }

  void join(String name) {
    UUID id = UUID.nameUUIDFromBytes(name.getBytes());
    online.add(players.computeIfAbsent(id, key -> new Player(name, key)));
  }

  void quit(String name) {
    online.remove(getPlayer(name));
  }

  public List<Player> getOnlinePlayers() {
    return online;
  }

  public Player getPlayer(String name) {
    return online.stream().filter(player -> player.getName().equals(name)).findFirst().orElse(null);
  }

  /**
   * An id that never joined gives null here, whereas Bukkit's getOfflinePlayer returns a player
   * object even for an unknown id.
   */
  public Player getOfflinePlayer(UUID id) {
    return players.get(id);
  }

  public PluginManager getPluginManager() {
    return pluginManager;
  }

  public Map<String, BiConsumer<CommandSender, String[]>> getCommandMap() {
    return commandMap;
  }

  public void dispatchCommand(CommandSender sender, String commandLine) {
    String[] words = commandLine.split(" +");
    commandMap.getOrDefault(words[0], (who, args) -> who.sendMessage("Unknown command."))
        .accept(sender, Arrays.copyOfRange(words, 1, words.length));
  }
}
