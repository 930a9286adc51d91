/*
 * Plugin entry point. On enable it builds two separate PlayerManager instances, one for hunters
 * and one for speedrunners, and gives the speedrunner one to a CompassUtil. It then hands all
 * three to the /huntmanager command, so every menu click reads and changes the same shared role
 * state. The CompassUtil is also registered as an event listener for this plugin. Every settings
 * method returns the library's default.
 */
package com.alvedor.manhuntplus;

import com.alvedor.manhuntplus.commands.CommandHuntManager;
import com.alvedor.manhuntplus.util.CompassUtil;
import com.alvedor.manhuntplus.util.PlayerManager;

import dev.demeng.pluginbase.BaseSettings;
import dev.demeng.pluginbase.plugin.BasePlugin;

import org.jetbrains.annotations.NotNull;

public final class ManhuntPlus extends BasePlugin {
    @Override
    public void enable() {
        // These must be two distinct instances, because the command treats membership in one as
        // excluding the other.
        PlayerManager hunterManager = new PlayerManager();
        PlayerManager speedrunnerManager = new PlayerManager();
        // CompassUtil gets only the speedrunner manager here. Hunters reach it one at a time
        // through addCompassPlayer in the command.
        CompassUtil compassUtil = new CompassUtil(speedrunnerManager);
        getCommandManager().register(new CommandHuntManager(getServer(), hunterManager, speedrunnerManager, compassUtil));
        getServer().getPluginManager().registerEvents(compassUtil, this);
    }

    @Override
    public BaseSettings getBaseSettings() {
        // Each override returns the interface default. Changing one method here changes only that
        // message or colour scheme.
        return new BaseSettings() {
            @Override
            public @NotNull String prefix() {
                return BaseSettings.super.prefix();
            }

            @Override
            public @NotNull ColorScheme colorScheme() {
                return BaseSettings.super.colorScheme();
            }

            @Override
            public @NotNull String notPlayer() {
                return BaseSettings.super.notPlayer();
            }

            @Override
            public @NotNull String notConsole() {
                return BaseSettings.super.notConsole();
            }

            @Override
            public @NotNull String insufficientPermission() {
                return BaseSettings.super.insufficientPermission();
            }

            @Override
            public @NotNull String incorrectUsage() {
                return BaseSettings.super.incorrectUsage();
            }

            @Override
            public @NotNull String notApplicable() {
                return BaseSettings.super.notApplicable();
            }
        };
    }
}
