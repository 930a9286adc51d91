package com.alvedor.manhuntplus.util;

import java.util.Collection;
import java.util.HashMap;

import org.bukkit.entity.Player;

/**
 * The players who hold one role, looked up by name as the menus do.
 */
public class PlayerManager {
    HashMap<String, Player> players = new HashMap<String, Player>();

    public void add(Player player) {
        players.put(player.getName(), player);
    }

    public void remove(Player player) {
        players.remove(player.getName());
    }

    public boolean has(String name) {
        return players.containsKey(name);
    }

    public Collection<Player> getPlayers() {
        return players.values();
    }
}
