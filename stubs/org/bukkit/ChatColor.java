// Stands in for Bukkit's ChatColor: each colour prints as its section-sign code.
package org.bukkit;

public enum ChatColor {
  AQUA('b'), RED('c'), GREEN('a'), BLUE('9'), UNDERLINE('n'), STRIKETHROUGH('m');

  private final char code;

  ChatColor(final char _code) {
    this.code = _code;
  }

  @Override
  public String toString() {
    return "\u00a7" + code;
  }
}
