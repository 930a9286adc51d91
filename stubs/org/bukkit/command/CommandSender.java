// Stands in for Bukkit's CommandSender: what it is sent is printed under its name.
package org.bukkit.command;

public interface CommandSender {
  String getName();

  default void sendMessage(String message) {
    System.out.println("[" + getName() + "] " + message);
  }
}
