// Stands in for Bukkit's Material: the item types the plug-in uses.
package org.bukkit;

public enum Material {
  AIR, BARRIER, COMPASS, DIAMOND_SWORD, ENDER_EYE, GRAY_DYE, GRAY_STAINED_GLASS_PANE, LIME_DYE, PLAYER_HEAD
}
