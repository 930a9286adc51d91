// Stands in for PluginBase's ChatUtils: sends a message to a sender.
package dev.demeng.pluginbase.chat;

import org.bukkit.command.CommandSender;

public final class ChatUtils {
  public static void tell(CommandSender sender, String message) {
    sender.sendMessage(message);
  }
}
