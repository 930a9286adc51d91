// Stands in for PluginBase's ItemBuilder: sets an item's name, lore, glint and head owner.
package dev.demeng.pluginbase.item;

import java.util.UUID;
import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemBuilder {
  private final ItemStack stack;
  private final ItemMeta meta;

  public ItemBuilder(final Material _material) {
    this.stack = new ItemStack(_material);
    this.meta = stack.getItemMeta();
  }

  /**
   * These return nothing here, whereas PluginBase's ItemBuilder returns the builder so calls can
   * chain.
   */
  public void name(String name) {
    meta.setDisplayName(name);
  }

  public void addLore(String line) {
    meta.getLore().add(line);
  }

  public void glow(boolean glow) {
    meta.setEnchantmentGlintOverride(glow);
  }

  public void skullOwner(UUID uniqueId) {
    ((SkullMeta) meta).setOwner(Bukkit.getServer().getOfflinePlayer(uniqueId).getName());
  }

  public ItemStack get() {
    stack.setItemMeta(meta);
    return stack;
  }
}
