// Stands in for PluginBase's @Default: the method that runs a command typed without arguments.
package dev.demeng.pluginbase.command.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Default {
}
