// Stands in for PluginBase's @Description.
package dev.demeng.pluginbase.command.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Description {
  String value();
}
