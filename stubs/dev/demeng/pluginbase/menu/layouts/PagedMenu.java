// Stands in for PluginBase's PagedMenu: lays buttons out over as many pages as they need, with buttons to turn them.
package dev.demeng.pluginbase.menu.layouts;

import dev.demeng.pluginbase.menu.models.MenuButton;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PagedMenu {
  private final int size;
  private final String title;
  private final Settings settings;
  private final List<Menu> pages = new ArrayList<>();

  public PagedMenu(final int _size, @NotNull final String _title, final Settings _settings) {
    this.size = _size;
    this.title = _title;
    this.settings = _settings;
  }

  public void fill(List<MenuButton> buttons) {
    int perPage = settings.getEndingSlot() - settings.getStartingSlot() + 1;
    int count = Math.max(1, (buttons.size() + perPage - 1) / perPage);
    for (int index = 0; index < count; index++) {
      Menu page = new Menu(size, title);
      for (int slot = settings.getSeparatorRow() * 9; slot < settings.getSeparatorRow() * 9 + 9; slot++) {
        page.addButton(slot, settings.getSeparator(), null);
      }
      for (int slot = 0; slot < perPage && index * perPage + slot < buttons.size(); slot++) {
        MenuButton button = buttons.get(index * perPage + slot);
        page.addButton(settings.getStartingSlot() + slot, button.stack(), button.actions());
      }
      turner(page, index > 0 ? settings.getPreviousButton() : settings.getDummyPreviousButton(), index > 0 ? index - 1 : -1);
      turner(page, index < count - 1 ? settings.getNextButton() : settings.getDummyNextButton(), index < count - 1 ? index + 1 : -1);
      page.setBackground(settings.getBackground());
      pages.add(page);
    }
  }

  private void turner(Menu page, MenuButton button, int target) {
    if (button != null) {
      page.addButton(button.slot(), button.stack(), target < 0 ? button.actions() : event -> {
        event.setCancelled(true);
        pages.get(target).open(event.getWhoClicked());
        button.actions().accept(event);
      });
    }
  }

  public void addButton(int slot, ItemStack item, Consumer<InventoryClickEvent> action) {
    pages.forEach(page -> page.addButton(slot, item, action));
  }

  public void open(Player player) {
    pages.get(0).open(player);
  }

  public interface Settings {
    @Nullable ItemStack getBackground();

    @Nullable ItemStack getSeparator();

    int getSeparatorRow();

    @NotNull MenuButton getPreviousButton();

    @NotNull MenuButton getDummyPreviousButton();

    @NotNull MenuButton getNextButton();

    @NotNull MenuButton getDummyNextButton();

    int getStartingSlot();

    int getEndingSlot();
  }
}
