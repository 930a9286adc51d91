// Stands in for PluginBase's MenuButton: an item in a slot and what a click on it does.
package dev.demeng.pluginbase.menu.models;

import java.util.function.Consumer;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public record MenuButton(int slot, ItemStack stack, Consumer<InventoryClickEvent> actions) {
}
