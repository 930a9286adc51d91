/*
 * Thin subclass that passes size and title unchanged to the library's fixed-layout menu.
 */
package com.alvedor.manhuntplus.classes;

import org.jetbrains.annotations.NotNull;

public class Menu extends dev.demeng.pluginbase.menu.layouts.Menu {
    public Menu(final int size, @NotNull final String title) {
        super(size, title);
    }
}
