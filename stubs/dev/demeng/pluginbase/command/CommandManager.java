// Stands in for PluginBase's CommandManager: registers a command's name with the server and runs its @Default method.
package dev.demeng.pluginbase.command;

import dev.demeng.pluginbase.chat.ChatUtils;
import dev.demeng.pluginbase.command.annotations.Command;
import dev.demeng.pluginbase.command.annotations.Default;
import dev.demeng.pluginbase.command.annotations.Usage;
import dev.demeng.pluginbase.plugin.BasePlugin;
import java.lang.reflect.Method;

public class CommandManager {
  private final BasePlugin plugin;

  public CommandManager(final BasePlugin _plugin) {
    this.plugin = _plugin;
  }

  public void register(CommandBase command) {
    for (Method method : command.getClass().getMethods()) {
      if (method.isAnnotationPresent(Default.class)) {
        plugin.getServer().getCommandMap().put(command.getClass().getAnnotation(Command.class).value(), (sender, args) -> {
          // Any argument only gets the usage text here, while PluginBase's manager can pass
          // arguments to the command method's parameters.
          if (args.length > 0) {
            ChatUtils.tell(sender, plugin.getBaseSettings().incorrectUsage() + " " + method.getAnnotation(Usage.class).value());
            return;
          }
          try {
            method.invoke(command, sender);
          } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e.getCause());
          }
        });
      }
    }
  }
}
