// Stands in for Bukkit's JavaPlugin: a plug-in made while the server runs gets that server.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.Server;

public abstract class JavaPlugin {
  private final Server server = Bukkit.getServer();

  public Server getServer() {
    return server;
  }

  public void onEnable() {
  }
}
