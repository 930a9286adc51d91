// Stands in for Bukkit's SkullMeta: the name of the player a head belongs to.
package org.bukkit.inventory.meta;

public class SkullMeta extends ItemMeta {
  private String owner;

  public String getOwner() {
    return owner;
  }

  public void setOwner(String name) {
    owner = name;
  }
}
