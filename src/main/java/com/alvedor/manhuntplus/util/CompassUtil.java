package com.alvedor.manhuntplus.util;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

/**
 * Points the compass of every tracked hunter at the nearest speedrunner whenever a player moves.
 */
public class CompassUtil implements Listener {
    PlayerManager speedrunnerManager;
    PlayerManager compassPlayers = new PlayerManager();

    public CompassUtil(PlayerManager _speedrunnerManager) {
        this.speedrunnerManager = _speedrunnerManager;
    }

    public void addCompassPlayer(Player player) {
        compassPlayers.add(player);
    }

    public void removeCompassPlayer(Player player) {
        compassPlayers.remove(player);
    }

    @EventHandler
    public void onPlayerMove(PlayerMoveEvent event) {
        for (Player hunter : compassPlayers.getPlayers()) {
            Location from = locationOf(hunter, event);
            Location nearest = null;
            for (Player speedrunner : speedrunnerManager.getPlayers()) {
                Location at = locationOf(speedrunner, event);
                if (nearest == null || at.distanceSquared(from) < nearest.distanceSquared(from)) {
                    nearest = at;
                }
            }
            // With no speedrunner the compass keeps pointing where it did.
            if (nearest != null) {
                hunter.setCompassTarget(nearest);
            }
        }
    }

    // The event fires before the move, so the moving player is taken at its new location.
    private Location locationOf(Player player, PlayerMoveEvent event) {
        return player == event.getPlayer() ? event.getTo() : player.getLocation();
    }
}
