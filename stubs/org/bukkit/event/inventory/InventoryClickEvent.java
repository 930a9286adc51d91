// Stands in for Bukkit's InventoryClickEvent: a player's click on one slot of the menu it has open.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent {
  private final Player whoClicked;
  private final Inventory inventory;
  private final int slot;
  private boolean cancelled;

  public InventoryClickEvent(final Player _whoClicked, final Inventory _inventory, final int _slot) {
    this.whoClicked = _whoClicked;
    this.inventory = _inventory;
    this.slot = _slot;
  }

  public Player getWhoClicked() {
    return whoClicked;
  }

  public Inventory getInventory() {
    return inventory;
  }

  public int getSlot() {
    return slot;
  }

  /**
   * Bukkit may read the slot from the player's own inventory; this stub reads only the menu's.
   */
  public ItemStack getCurrentItem() {
    return inventory.getItem(slot);
  }

  public boolean isCancelled() {
    return cancelled;
  }

  public void setCancelled(boolean cancel) {
    cancelled = cancel;
  }
}
