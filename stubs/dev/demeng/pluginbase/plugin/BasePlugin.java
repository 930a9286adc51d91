// Stands in for PluginBase's BasePlugin: enables the plug-in with its command manager and menu clicks at work.
package dev.demeng.pluginbase.plugin;

import dev.demeng.pluginbase.BaseSettings;
import dev.demeng.pluginbase.command.CommandManager;
import dev.demeng.pluginbase.menu.layouts.Menu;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BasePlugin extends JavaPlugin implements Listener {
  private final CommandManager commandManager = new CommandManager(this);

  public abstract void enable();

  public abstract BaseSettings getBaseSettings();

  public CommandManager getCommandManager() {
    return commandManager;
  }

  @Override
  public void onEnable() {
    getServer().getPluginManager().registerEvents(this, this);
    enable();
  }

  @EventHandler
  public void onMenuClick(InventoryClickEvent event) {
    if (event.getInventory().getHolder() instanceof Menu menu) {
      menu.click(event);
    }
  }
}
