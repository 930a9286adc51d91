/*
 * Implements /huntmanager as an inventory GUI. The default handler opens a nine-slot home menu
 * whose buttons lead to two paged menus, each listing every online player's head. Clicking a head
 * toggles that player into or out of the hunter or speedrunner role, held in the two shared
 * PlayerManager objects. A player is taken out of the other role first, so a click never leaves
 * anyone in both. Hunters are added to or removed from CompassUtil as their role changes. After
 * each change the menu is rebuilt and reopened, and a shared home button returns to the top menu.
 */
package com.alvedor.manhuntplus.commands;

import com.alvedor.manhuntplus.classes.Menu;
import com.alvedor.manhuntplus.classes.PagedMenu;
import com.alvedor.manhuntplus.util.CompassUtil;
import com.alvedor.manhuntplus.util.PlayerManager;

import dev.demeng.pluginbase.Common;
import dev.demeng.pluginbase.chat.ChatUtils;
import dev.demeng.pluginbase.command.CommandBase;
import dev.demeng.pluginbase.command.annotations.Command;
import dev.demeng.pluginbase.command.annotations.Default;
import dev.demeng.pluginbase.command.annotations.Description;
import dev.demeng.pluginbase.command.annotations.Usage;
import dev.demeng.pluginbase.item.ItemBuilder;
import dev.demeng.pluginbase.menu.models.MenuButton;

import java.util.ArrayList;
import java.util.function.Consumer;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Command("huntmanager")
public class CommandHuntManager extends CommandBase {
  /**
   * Set once in the constructor. The managers and CompassUtil are the same objects the plugin
   * created, so changes here are seen by the compass listener.
   */
  Server server;
  PlayerManager hunterManager;
  PlayerManager speedrunnerManager;
  CompassUtil compassUtil;

  /**
   * Built once and passed to both paged menus at slot 49.
   */
  ItemStack HOME_ITEM;
  Consumer<InventoryClickEvent> HOME_CONSUMER;

  public CommandHuntManager(Server _server, PlayerManager _hunterManager, PlayerManager _speedrunnerManager, CompassUtil _compassUtil) {
    this.server = _server;
    this.hunterManager = _hunterManager;
    this.speedrunnerManager = _speedrunnerManager;
    this.compassUtil = _compassUtil;

    ItemBuilder HOME_ITEM_BUILDER = new ItemBuilder(Material.COMPASS);
    HOME_ITEM_BUILDER.name(ChatColor.AQUA + "Home");
    HOME_ITEM_BUILDER.glow(true);
    HOME_ITEM = HOME_ITEM_BUILDER.get();

    // Cancelling stops the clicked item from being moved. The top menu then reopens for whoever
    // clicked, and runDefault rejects that clicker if it is not a Player.
    HOME_CONSUMER = inventoryClickEvent -> {
      inventoryClickEvent.setCancelled(true);
      runDefault(inventoryClickEvent.getWhoClicked());
    };
  }

  /**
   * Handles /huntmanager with no arguments and is also the target of the home button. A console
   * sender gets an error message and no menu, because an inventory can only be opened for a
   * Player.
   */
  @Default
  @Description("Opens the GUI menu to manage the current hunt!")
  @Usage("/huntmanager")
  public void runDefault(CommandSender sender) {
    if(!(sender instanceof Player)) {
      ChatUtils.tell(sender, ChatColor.RED + "You must be a player to execute this command!");
      return;
    }

    // Nine slots make a single row. Buttons sit at slots 1, 4 and 7, and grey panes are set as the
    // background.
    Menu HuntManagerMenu = new Menu(9, "Hunt Manager");
    HuntManagerMenu.setBackground(new ItemStack(Material.GRAY_STAINED_GLASS_PANE));

    ItemBuilder Hunters = new ItemBuilder(Material.DIAMOND_SWORD);
    Hunters.name(ChatColor.RED + "Manage the hunters");
    // The newline lore entry works as a blank spacer line above the call to action.
    Hunters.addLore("\n");
    Hunters.addLore(ChatColor.RED + "" + ChatColor.UNDERLINE + "Click to manage the hunters!");
    Hunters.glow(true);
    // The sender is captured from the command call rather than read from the click event, so the
    // submenu opens for the player who ran the command.
    HuntManagerMenu.addButton(1, Hunters.get(), new Consumer<InventoryClickEvent>() {
      @Override
      public void accept(InventoryClickEvent inventoryClickEvent) {
        inventoryClickEvent.setCancelled(true);
        huntersManager(sender);
      }
    });

    ItemBuilder Speedrunners = new ItemBuilder(Material.ENDER_EYE);
    Speedrunners.name(ChatColor.GREEN + "Manage the speedrunners");
    Speedrunners.addLore("\n");
    Speedrunners.addLore(ChatColor.GREEN + "" + ChatColor.UNDERLINE + "Click to manage the speedrunners!");
    Speedrunners.glow(true);
    HuntManagerMenu.addButton(4, Speedrunners.get(), new Consumer<InventoryClickEvent>() {
      @Override
      public void accept(InventoryClickEvent inventoryClickEvent) {
        inventoryClickEvent.setCancelled(true);
        speedrunnersManager(sender);
      }
    });

    // This button's handler only cancels the click, so nothing else happens when it is pressed.
    ItemBuilder ExtraSettings = new ItemBuilder(Material.BARRIER);
    ExtraSettings.name(ChatColor.BLUE + "Extra Settings");
    ExtraSettings.addLore("\n");
    ExtraSettings.addLore(ChatColor.BLUE + "" + ChatColor.UNDERLINE + "" + ChatColor.STRIKETHROUGH + "Click to manage the extra settings!");
    ExtraSettings.addLore(ChatColor.RED + "" + ChatColor.UNDERLINE + "This feature is currently not available!");
    HuntManagerMenu.addButton(7, ExtraSettings.get(), new Consumer<InventoryClickEvent>() {
      @Override
      public void accept(InventoryClickEvent inventoryClickEvent) {
        inventoryClickEvent.setCancelled(true);
      }
    });

    // The instanceof check above guarantees this cast succeeds.
    HuntManagerMenu.open((Player) sender);
  }

  /**
   * Opens the paged hunter list. It is called from the home menu and again from every head's click
   * handler, so each toggle rebuilds the whole menu from the current online players and role
   * state.
   */
  public void huntersManager(CommandSender sender) {
    if(!(sender instanceof Player)) {
      ChatUtils.tell(sender, ChatColor.RED + "You must be a player to execute this command!");
      return;
    }

    // The menu has 54 slots, which is six rows. Heads use slots 0 to 35, leaving room for 36 per
    // page. The previous, home and next buttons use slots 48, 49 and 50.
    PagedMenu HuntersMenu = new PagedMenu(54, "Hunter Manager", new dev.demeng.pluginbase.menu.layouts.PagedMenu.Settings() {
      @Override
      public @Nullable ItemStack getBackground() {
        return new ItemStack(Material.AIR);
      }

      @Override
      public @Nullable ItemStack getSeparator() {
        return new ItemStack(Material.GRAY_STAINED_GLASS_PANE);
      }

      @Override
      public int getSeparatorRow() {
        return 5;
      }

      @Override
      public @NotNull MenuButton getPreviousButton() {
        ItemBuilder PreviousButton = new ItemBuilder(Material.GRAY_DYE);
        PreviousButton.name(ChatColor.RED + "Go to the previous page");
        return new MenuButton(48, PreviousButton.get(), new Consumer<InventoryClickEvent>() {
          @Override
          public void accept(InventoryClickEvent inventoryClickEvent) {

          }
        });
      }

      @Override
      public @NotNull MenuButton getDummyPreviousButton() {
        return null;
      }

      @Override
      public @NotNull MenuButton getNextButton() {
        ItemBuilder NextButton = new ItemBuilder(Material.LIME_DYE);
        NextButton.name(ChatColor.GREEN + "Go to the next page");
        return new MenuButton(50, NextButton.get(), new Consumer<InventoryClickEvent>() {
          @Override
          public void accept(InventoryClickEvent inventoryClickEvent) {

          }
        });
      }

      @Override
      public @NotNull MenuButton getDummyNextButton() {
        return null;
      }

      @Override
      public int getStartingSlot() {
        return 0;
      }

      @Override
      public int getEndingSlot() {
        return 35;
      }
    });

    ArrayList<MenuButton> PlayerButtons = new ArrayList<MenuButton>();

    // One head button is made per online player, in the order getOnlinePlayers returns them.
    for(Player p : server.getOnlinePlayers()) {
      ItemBuilder PlayerHead = new ItemBuilder(Material.PLAYER_HEAD);

      // Setting the owner by UUID shows that player's skin. The click handler later reads the
      // owner back from the skull meta to find who was clicked.
      PlayerHead.skullOwner(p.getUniqueId());

      PlayerHead.name(p.getName());
      // Lore follows the current role. A hunter sees a remove prompt. Anyone else sees an add
      // prompt, preceded by a note if they are a speedrunner, because clicking will take that role
      // away.
      if(hunterManager.has(p.getName())) {
        PlayerHead.addLore(ChatColor.RED + "" + ChatColor.UNDERLINE + "Click to remove this player from the hunter role!");
      } else {
        if(speedrunnerManager.has(p.getName())) {
          PlayerHead.addLore(ChatColor.BLUE + "This player is currently a speedrunner");
          PlayerHead.addLore("\n");
        }
        PlayerHead.addLore(ChatColor.GREEN + "Click to make this player a hunter!");
      }

      PlayerButtons.add(new MenuButton(0, PlayerHead.get(), new Consumer<InventoryClickEvent>() {
        @Override
        public void accept(InventoryClickEvent inventoryClickEvent) {
          inventoryClickEvent.setCancelled(true);
          // The target is recovered from the clicked item's skull owner name, not from the loop
          // variable. It is then looked up by name, so a player who left after the menu opened
          // gives null.
          ItemStack ClickedHead = inventoryClickEvent.getCurrentItem();
          if(!ClickedHead.hasItemMeta()) {
            Common.error(new Throwable("Something went wrong!"), "Something went wrong!", false, (Player) sender);
          }
          SkullMeta ClickedSkullMeta = ((SkullMeta) ClickedHead.getItemMeta());
          String HeadOwner = ClickedSkullMeta.getOwner();

          Player target = server.getPlayer(HeadOwner);

          if(target != null) {

            // Toggle. A current hunter loses the role and is removed from CompassUtil. For
            // example, clicking a speedrunner removes them from speedrunnerManager and tells them
            // so, then adds them to hunterManager and CompassUtil and tells both players.
            if(hunterManager.has(target.getName())) {
              hunterManager.remove(target);
              compassUtil.removeCompassPlayer(target);
              ChatUtils.tell(sender, ChatColor.RED + HeadOwner + " is no longer a hunter!");
              ChatUtils.tell(target, ChatColor.RED + "You are no longer a hunter!");
              // Rebuilding and reopening makes the head's lore show the new role. The menu reopens
              // for the sender, not the target.
              huntersManager(sender);
            } else {
              if(speedrunnerManager.has(target.getName())) {
                speedrunnerManager.remove(target);
                ChatUtils.tell(target, ChatColor.RED + "You are no longer a speedrunner!");
              }
              hunterManager.add(target);
              compassUtil.addCompassPlayer(target);
              ChatUtils.tell(sender, ChatColor.GREEN + HeadOwner + " is now a hunter!");
              ChatUtils.tell(target, ChatColor.GREEN + "You are now a hunter!");
              huntersManager(sender);
            }

          } else {

            // In this case the menu is not rebuilt, so the departed player's head stays until the
            // menu is reopened.
            ChatUtils.tell(sender, ChatColor.RED + "This player is not online!");

          }
        }
      }));
    }

    // The whole head list goes in at once. With 36 head slots per page, a server with 40 players
    // needs a second page for the last four.
    HuntersMenu.fill(PlayerButtons);

    // Slot 49 sits between the previous (48) and next (50) buttons. Clicking it runs HOME_CONSUMER
    // and returns to the top menu.
    HuntersMenu.addButton(49, HOME_ITEM, HOME_CONSUMER);

    HuntersMenu.open((Player) sender);
  }

  /**
   * Mirrors huntersManager for the speedrunner role, using the same layout and the same
   * rebuild-after-click flow.
   */
  public void speedrunnersManager(CommandSender sender) {
    if(!(sender instanceof Player)) {
      ChatUtils.tell(sender, ChatColor.RED + "You must be a player to execute this command!");
      return;
    }

    PagedMenu SpeedrunnersMenu = new PagedMenu(54, "Speedrunner Manager", new dev.demeng.pluginbase.menu.layouts.PagedMenu.Settings() {
      @Override
      public @Nullable ItemStack getBackground() {
        return new ItemStack(Material.AIR);
      }

      @Override
      public @Nullable ItemStack getSeparator() {
        return new ItemStack(Material.GRAY_STAINED_GLASS_PANE);
      }

      @Override
      public int getSeparatorRow() {
        return 5;
      }

      @Override
      public @NotNull MenuButton getPreviousButton() {
        ItemBuilder PreviousButton = new ItemBuilder(Material.GRAY_DYE);
        PreviousButton.name(ChatColor.RED + "Go to the previous page");
        return new MenuButton(48, PreviousButton.get(), new Consumer<InventoryClickEvent>() {
          @Override
          public void accept(InventoryClickEvent inventoryClickEvent) {

          }
        });
      }

      @Override
      public @NotNull MenuButton getDummyPreviousButton() {
        return null;
      }

      @Override
      public @NotNull MenuButton getNextButton() {
        ItemBuilder NextButton = new ItemBuilder(Material.LIME_DYE);
        NextButton.name(ChatColor.GREEN + "Go to the next page");
        return new MenuButton(50, NextButton.get(), new Consumer<InventoryClickEvent>() {
          @Override
          public void accept(InventoryClickEvent inventoryClickEvent) {

          }
        });
      }

      @Override
      public @NotNull MenuButton getDummyNextButton() {
        return null;
      }

      @Override
      public int getStartingSlot() {
        return 0;
      }

      @Override
      public int getEndingSlot() {
        return 35;
      }
    });

    ArrayList<MenuButton> PlayerButtons = new ArrayList<MenuButton>();

    for(Player p : server.getOnlinePlayers()) {
      ItemBuilder PlayerHead = new ItemBuilder(Material.PLAYER_HEAD);

      PlayerHead.skullOwner(p.getUniqueId());

      PlayerHead.name(p.getName());
      // The lore rule is the reverse of the hunter menu: a speedrunner gets the remove prompt, and
      // a current hunter gets a note that clicking ends their hunter role.
      if(speedrunnerManager.has(p.getName())) {
        PlayerHead.addLore(ChatColor.RED + "" + ChatColor.UNDERLINE + "Click to remove this player from the speedrunner role!");
      } else {
        if(hunterManager.has(p.getName())) {
          PlayerHead.addLore(ChatColor.BLUE + "This player is currently a hunter");
          PlayerHead.addLore("\n");
        }
        PlayerHead.addLore(ChatColor.GREEN + "Click to make this player a speedrunner!");
      }

      PlayerButtons.add(new MenuButton(0, PlayerHead.get(), new Consumer<InventoryClickEvent>() {
        @Override
        public void accept(InventoryClickEvent inventoryClickEvent) {
          inventoryClickEvent.setCancelled(true);
          // As in the hunter menu, the target is found by the skull owner name, so it reflects who
          // is online at click time.
          ItemStack ClickedHead = inventoryClickEvent.getCurrentItem();
          if(!ClickedHead.hasItemMeta()) {
            Common.error(new Throwable("Something went wrong!"), "Something went wrong!", false, (Player) sender);
          }
          SkullMeta ClickedSkullMeta = ((SkullMeta) ClickedHead.getItemMeta());
          String HeadOwner = ClickedSkullMeta.getOwner();

          Player target = server.getPlayer(HeadOwner);

          if(target != null) {

            // Removing a speedrunner never touches CompassUtil. Turning a hunter into a
            // speedrunner calls removeCompassPlayer, so the player leaves CompassUtil together
            // with the hunter role.
            if(speedrunnerManager.has(target.getName())) {
              speedrunnerManager.remove(target);
              ChatUtils.tell(sender, ChatColor.RED + HeadOwner + " is no longer a speedrunner!");
              ChatUtils.tell(target, ChatColor.RED + "You are no longer a speedrunner!");
              speedrunnersManager(sender);
            } else {
              if(hunterManager.has(target.getName())) {
                hunterManager.remove(target);
                compassUtil.removeCompassPlayer(target);
                ChatUtils.tell(target, ChatColor.RED + "You are no longer a hunter!");
              }
              // Speedrunners are never passed to addCompassPlayer. Only the hunter menu adds
              // players to CompassUtil.
              speedrunnerManager.add(target);
              ChatUtils.tell(sender, ChatColor.GREEN + HeadOwner + " is now a speedrunner!");
              ChatUtils.tell(target, ChatColor.GREEN + "You are now a speedrunner!");
              // The menu is rebuilt so this head now shows the remove prompt and any former hunter
              // note is gone.
              speedrunnersManager(sender);
            }

          } else {

            ChatUtils.tell(sender, ChatColor.RED + "This player is not online!");

          }
        }
      }));
    }

    SpeedrunnersMenu.fill(PlayerButtons);

    // This is the same shared home item and consumer as the hunter menu, so both submenus return
    // to the same top menu.
    SpeedrunnersMenu.addButton(49, HOME_ITEM, HOME_CONSUMER);

    SpeedrunnersMenu.open((Player) sender);
  }
}
