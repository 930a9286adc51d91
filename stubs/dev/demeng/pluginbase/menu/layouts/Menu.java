// Stands in for PluginBase's Menu: a chest menu whose buttons run their action when clicked.
package dev.demeng.pluginbase.menu.layouts;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.jetbrains.annotations.NotNull;

public class Menu {
  private final Inventory inventory;
  private final Map<Integer, Consumer<InventoryClickEvent>> actions = new HashMap<>();

  public Menu(final int _size, @NotNull final String _title) {
    this.inventory = new Inventory(this, _size, _title);
  }

  public void setBackground(ItemStack item) {
    for (int slot = 0; slot < inventory.getSize(); slot++) {
      if (inventory.getItem(slot) == null) {
        inventory.setItem(slot, item);
      }
    }
  }

  public void addButton(int slot, ItemStack item, Consumer<InventoryClickEvent> action) {
    inventory.setItem(slot, item);
    actions.put(slot, action);
  }

  public void open(Player player) {
    player.openInventory(inventory);
  }

  public void click(InventoryClickEvent event) {
    Consumer<InventoryClickEvent> action = actions.get(event.getSlot());
    if (action != null) {
      action.accept(event);
    }
  }
}
