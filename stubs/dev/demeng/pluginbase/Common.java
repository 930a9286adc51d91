// Stands in for PluginBase's Common: reports an error in the log and to the players concerned.
package dev.demeng.pluginbase;

import dev.demeng.pluginbase.chat.ChatUtils;
import java.util.logging.Level;
import java.util.logging.Logger;
import org.bukkit.entity.Player;

public final class Common {
  public static void error(Throwable throwable, String description, boolean disable, Player... players) {
    Logger.getLogger("Server").log(Level.SEVERE, description, throwable);
    for (Player player : players) {
      ChatUtils.tell(player, description);
    }
  }
}
