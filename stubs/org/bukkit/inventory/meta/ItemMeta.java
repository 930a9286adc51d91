// Stands in for Bukkit's ItemMeta: an item's display name, lore and enchantment glint.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

public class ItemMeta {
  private String displayName;
  private final List<String> lore = new ArrayList<>();
  private Boolean glint;

  public String getDisplayName() {
    return displayName;
  }

  public void setDisplayName(String name) {
    displayName = name;
  }

  public List<String> getLore() {
    return lore;
  }

  public void setEnchantmentGlintOverride(Boolean override) {
    glint = override;
  }
}
