// Stands in for Bukkit's ItemStack: a material with its meta, printed as type, name and lore.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemStack {
  private final Material type;
  private ItemMeta meta;

  public ItemStack(final Material _type) {
    this.type = _type;
  }

  public Material getType() {
    return type;
  }

  public boolean hasItemMeta() {
    return meta != null;
  }

  public ItemMeta getItemMeta() {
    // Once meta is set, this returns the stored object itself, not a copy as Bukkit does.
    return meta != null ? meta : type == Material.PLAYER_HEAD ? new SkullMeta() : new ItemMeta();
  }

  public void setItemMeta(ItemMeta _meta) {
    meta = _meta;
  }

  @Override
  public String toString() {
    return meta == null ? type.name() : type + " " + meta.getDisplayName() + " " + meta.getLore().toString().replace("\n", "\\n");
  }
}
