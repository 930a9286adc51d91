// Stands in for a Bukkit player: where it stands, where its compass points and the menu it has open.
package org.bukkit.entity;

import java.util.UUID;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Player implements CommandSender {
  private final String name;
  private final UUID uniqueId;
  private Location location = new Location(0, 0, 0);
  private Location compassTarget = location;
  private Inventory openInventory;

  public Player(final String _name, final UUID _uniqueId) {
    this.name = _name;
    this.uniqueId = _uniqueId;
  }

  @Override
  public String getName() {
    return name;
  }

  public UUID getUniqueId() {
    return uniqueId;
  }

  public Location getLocation() {
    return location;
  }

  public void teleport(Location to) {
    location = to;
  }

  public Location getCompassTarget() {
    return compassTarget;
  }

  public void setCompassTarget(Location target) {
    compassTarget = target;
  }

  public Inventory getOpenInventory() {
    return openInventory;
  }

  /**
   * Opening a menu here also prints its title and each filled slot to the player, which Bukkit
   * does not do.
   */
  public void openInventory(Inventory inventory) {
    openInventory = inventory;
    sendMessage("menu \"" + inventory.getTitle() + "\"");
    for (int slot = 0; slot < inventory.getSize(); slot++) {
      ItemStack item = inventory.getItem(slot);
      if (item != null && item.getType() != Material.AIR) {
        sendMessage(slot + " " + item);
      }
    }
  }
}
