// Stands in for PluginBase's BaseSettings: the texts a plug-in may change, with their defaults.
package dev.demeng.pluginbase;

import org.jetbrains.annotations.NotNull;

public interface BaseSettings {
  default @NotNull String prefix() {
    return "[Server] ";
  }

  default @NotNull ColorScheme colorScheme() {
    return new ColorScheme();
  }

  default @NotNull String notPlayer() {
    return "Only players may use this command.";
  }

  default @NotNull String notConsole() {
    return "Only the console may use this command.";
  }

  default @NotNull String insufficientPermission() {
    return "You do not have permission to do this.";
  }

  default @NotNull String incorrectUsage() {
    return "Incorrect usage. Usage:";
  }

  default @NotNull String notApplicable() {
    return "N/A";
  }

  class ColorScheme {
  }
}
