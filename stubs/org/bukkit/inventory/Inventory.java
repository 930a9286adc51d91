// Stands in for Bukkit's Inventory: the titled slots of a chest menu and the object that holds them.
package org.bukkit.inventory;

public class Inventory {
  private final Object holder;
  private final String title;
  private final ItemStack[] items;

  public Inventory(final Object _holder, final int _size, final String _title) {
    this.holder = _holder;
    this.title = _title;
    this.items = new ItemStack[_size];
  }

  public Object getHolder() {
    return holder;
  }

  public String getTitle() {
    return title;
  }

  public int getSize() {
    return items.length;
  }

  public ItemStack getItem(int slot) {
    return items[slot];
  }

  public void setItem(int slot, ItemStack item) {
    items[slot] = item;
  }
}
