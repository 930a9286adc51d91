// Stands in for PluginBase's CommandBase: a class whose annotated methods answer one command.
package dev.demeng.pluginbase.command;

public abstract class CommandBase {
}
