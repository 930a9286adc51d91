// Stands in for Bukkit's PlayerMoveEvent: fired before the player stands at its new location.
package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class PlayerMoveEvent {
  private final Player player;
  private final Location to;

  public PlayerMoveEvent(final Player _player, final Location _to) {
    this.player = _player;
    this.to = _to;
  }

  public Player getPlayer() {
    return player;
  }

  public Location getTo() {
    return to;
  }
}
