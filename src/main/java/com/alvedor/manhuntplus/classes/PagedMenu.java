/*
 * Thin subclass that passes page size, title and layout settings unchanged to the library's paged
 * menu.
 */
package com.alvedor.manhuntplus.classes;

import org.jetbrains.annotations.NotNull;

public class PagedMenu extends dev.demeng.pluginbase.menu.layouts.PagedMenu {
    public PagedMenu(final int pageSize, @NotNull final String title, final Settings settings) {
        super(pageSize, title, settings);
    }
}
