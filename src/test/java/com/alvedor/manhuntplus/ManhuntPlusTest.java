/*
 * Drives the plug-in end to end through Console: each test gets a fresh console, which loads the
 * main class named in plugin.yml, types lines at it and checks the text those lines print. type
 * captures System.out while its lines run, so one call returns the messages and menu listings of
 * all its lines as one string. Menus stay open between type calls within a test, so a click means
 * whatever that slot holds in the menu opened last, and the order of lines matters.
 */
package com.alvedor.manhuntplus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import org.bukkit.Console;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Runs the plug-in as the console loads it from plugin.yml and types lines at it.
 */
class ManhuntPlusTest {
  /**
   * Rebuilt before each test, so joined players, roles and open menus never carry over from one
   * test to the next.
   */
  Console console;

  @BeforeEach
  void start() throws Exception {
    console = new Console();
  }

  /**
   * Collects the output of every line in order; the finally block puts System.out back even when a
   * line throws.
   */
  String type(String... lines) {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    PrintStream standard = System.out;
    System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
    try {
      for (String line : lines) {
        console.run(line);
      }
    } finally {
      System.setOut(standard);
    }
    return out.toString(StandardCharsets.UTF_8);
  }

  /**
   * For example, joinPlayers(3) gives "join P0 P1 P2", so P0 is the first head in the hunter list.
   */
  String joinPlayers(int count) {
    StringBuilder line = new StringBuilder("join");
    for (int i = 0; i < count; i++) {
      line.append(" P").append(i);
    }
    return line.toString();
  }

  @Test
  void consoleIsRefusedAndPlayerGetsTheMainMenu() {
    // The console is not a player, so the command refuses it before any menu opens.
    assertTrue(type("/huntmanager").startsWith("[console] §cYou must be a player to execute this command!"));
    String menu = type("join Alice Bob Carol", "Alice /huntmanager");
    assertTrue(menu.startsWith("[Alice] menu \"Hunt Manager\"\n[Alice] 0 GRAY_STAINED_GLASS_PANE\n[Alice] 1 DIAMOND_SWORD"));
    assertTrue(menu.contains("[Alice] 4 ENDER_EYE") && menu.contains("[Alice] 7 BARRIER"));
  }

  @Test
  void menusLeadToEachOtherAndHome() {
    type("join Alice Bob Carol", "Alice /huntmanager");
    String hunters = type("Alice click 1");
    assertTrue(hunters.startsWith("[Alice] menu \"Hunter Manager\"\n[Alice] 0 PLAYER_HEAD Alice"));
    assertTrue(hunters.contains("[Alice] 2 PLAYER_HEAD Carol [§aClick to make this player a hunter!]\n[Alice] 45 GRAY_STAINED_GLASS_PANE"));
    assertTrue(hunters.contains("[Alice] 49 COMPASS §bHome"));
    String home = type("Alice click 49");
    // No "took" line means the click on the home compass was cancelled rather than letting the
    // item be taken.
    assertTrue(home.startsWith("[Alice] menu \"Hunt Manager\"") && !home.contains("took"));
    // Empty output means the click on the barrier was cancelled and opened no menu.
    assertEquals("", type("Alice click 7"));
    assertTrue(type("Alice click 4").startsWith("[Alice] menu \"Speedrunner Manager\""));
  }

  @Test
  void pagesTurnBothWays() {
    type(joinPlayers(40), "P0 /huntmanager");
    String first = type("P0 click 1");
    // Forty players fill slots 0 to 35 on the first page, which is 36 heads; the other 4 go to a
    // second page.
    assertEquals(36, first.split("PLAYER_HEAD").length - 1);
    // The first page has a working next button at 50 and no previous button at 48.
    assertTrue(first.contains("50 LIME_DYE") && !first.contains("48 GRAY_DYE"));
    String second = type("P0 click 50");
    assertEquals(4, second.split("PLAYER_HEAD").length - 1);
    assertTrue(second.contains("[P0] 0 PLAYER_HEAD P36") && second.contains("49 COMPASS"));
    assertTrue(second.contains("48 GRAY_DYE") && !second.contains("50 LIME_DYE"));
    // Going back from page two prints exactly what the first page printed.
    assertEquals(first, type("P0 click 48"));
  }

  @Test
  void fullPageHasNoPageButtons() {
    // Exactly 36 players fit one page, so slots 48 and 50 keep the separator pane instead of page
    // buttons.
    String page = type(joinPlayers(36), "P0 /huntmanager", "P0 click 1");
    assertTrue(page.contains("[P0] 35 PLAYER_HEAD P35"));
    assertTrue(page.contains("[P0] 48 GRAY_STAINED_GLASS_PANE") && page.contains("[P0] 50 GRAY_STAINED_GLASS_PANE"));
  }

  @Test
  void argumentsGetTheUsage() {
    // Any extra word after the command gets only the usage text and no menu.
    assertEquals("[Alice] Incorrect usage. Usage: /huntmanager\n", type("join Alice", "Alice /huntmanager extra"));
  }

  @Test
  void headTogglesTheHunterRole() {
    type("join Alice Bob Carol", "Alice /huntmanager", "Alice click 1");
    // Slot 1 is Bob's head, since Alice's own head sits at slot 0.
    String made = type("Alice click 1");
    assertTrue(made.startsWith("[Alice] §aBob is now a hunter!\n[Bob] §aYou are now a hunter!\n"));
    assertTrue(made.contains("1 PLAYER_HEAD Bob [§c§nClick to remove this player from the hunter role!]"));
    assertTrue(type("Alice click 1").startsWith("[Alice] §cBob is no longer a hunter!\n[Bob] §cYou are no longer a hunter!\n"));
  }

  @Test
  void rolesStayExclusive() {
    type("join Alice Bob Carol", "Alice /huntmanager", "Alice click 1", "Alice click 1", "Alice click 49", "Alice click 4");
    String moved = type("Alice click 1");
    // Making a hunter a speedrunner first takes away the hunter role, so the roles never overlap.
    assertTrue(moved.startsWith("[Bob] §cYou are no longer a hunter!\n[Alice] §aBob is now a speedrunner!"));
    assertTrue(moved.contains("1 PLAYER_HEAD Bob [§c§nClick to remove this player from the speedrunner role!]"));
    // Bob's compass stays at the origin, where every player's target starts, so he is no longer
    // tracked as a hunter.
    assertEquals("[Bob] compass 0.0 0.0 0.0\n", type("Bob move 50 0 0", "Bob compass"));
    String back = type("Alice click 49", "Alice click 1", "Alice click 1");
    // The escaped \n joins the two lore lines of the head in the printed item.
    assertTrue(back.contains("[Alice] 1 PLAYER_HEAD Bob [§9This player is currently a speedrunner, \\n, §aClick to make this player a hunter!]"));
    assertTrue(back.contains("[Bob] §cYou are no longer a speedrunner!\n[Alice] §aBob is now a hunter!"));
  }

  @Test
  void headOfAPlayerWhoLeftIsRefused() {
    type("join Alice Bob Carol", "Alice /huntmanager", "Alice click 1", "quit Bob");
    // Bob's head is still in the open menu after he quit, but clicking it only gets a refusal.
    assertEquals("[Alice] §cThis player is not online!\n", type("Alice click 1"));
  }

  @Test
  void compassTracksTheNearestSpeedrunnerWhileHunting() {
    // Hank and Sam are made hunters, then Sam and Sue are made speedrunners, which leaves Hank as
    // the only hunter.
    type("join Hank Sam Sue", "Hank /huntmanager", "Hank click 1", "Hank click 0", "Hank click 49", "Hank click 4", "Hank click 1", "Hank click 2");
    // Hank stands at the origin: Sue at x 10 is nearer than Sam at x 100, so the compass points at
    // Sue.
    assertEquals("[Hank] compass 10.0 64.0 0.0\n", type("Sam move 100 64 0", "Sue move 10 64 0", "Hank compass"));
    // With Sue moved to x 500, Sam at x 100 is now nearest.
    assertEquals("[Hank] compass 100.0 64.0 0.0\n", type("Sue move 500 64 0", "Hank compass"));
    // After Hank removes himself as a hunter, Sam's move no longer changes Hank's compass.
    assertTrue(type("Hank click 49", "Hank click 1", "Hank click 0", "Sam move 0 64 0", "Hank compass").endsWith("[Hank] compass 100.0 64.0 0.0\n"));
  }
}
