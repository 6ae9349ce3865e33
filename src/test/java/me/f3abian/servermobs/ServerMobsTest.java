/*
 * Drives the ServerMobs plug-in end to end through Console actions and checks the printed output,
 * mobs.yml and the entities of the world named world. Every Console a test makes prints into the
 * one buffer out, and run empties it before each batch of actions, so each assertion sees only the
 * output of that batch. placeHub is the common setup for most tests, and restart shows what
 * survives a stop followed by a fresh enable.
 */
package me.f3abian.servermobs;

import static org.bukkit.entity.EntityType.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.Console;
import org.bukkit.entity.*;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.junit.jupiter.api.*;

// Each test starts the plug-in as the stand-in server's console does, with no files, and acts as its player.
class ServerMobsTest {

	/**
	 * Shared by every Console this test builds, including the one restart makes, so their output
	 * always lands here.
	 */
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Console console;

	@BeforeEach
	void start() throws Exception {
		// plugins is relative to the working directory and must go before the Console is built,
		// since enabling writes config.yml and mobs.yml into it.
		delete(new File("plugins"));
		console = new Console(new PrintStream(out, true, "UTF-8"));
	}

	/**
	 * Deletes the children first, as File.delete fails on a non-empty folder; a missing path gives
	 * null from listFiles, so nothing throws.
	 */
	private static void delete(File f) {
		File[] children = f.listFiles();
		for(int i = 0; children != null && i < children.length; i++) {
			delete(children[i]);
		}
		f.delete();
	}

	/**
	 * stop runs onDisable; the new Console brings a new world, server and player, so only what
	 * reached plugins/ServerMobs carries over.
	 */
	private void restart() throws Exception {
		run("stop");
		console = new Console(new PrintStream(out, true, "UTF-8"));
	}

	/**
	 * The returned text holds only what these lines printed, because out is reset first.
	 */
	private String run(String... lines) {
		out.reset();
		for(String line : lines) {
			console.run(line);
		}
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}

	/**
	 * tick 10 lets the ten-tick start-up spawn pass first. Lobby-1 has 2 players and Lobby-2 has
	 * 1, so the hologram counts 3; only Lobby-1 is in LOBBY state.
	 */
	private String placeHub() {
		return run("tick 10", "server Lobby Lobby-1 LOBBY 20 world Alex,Sam Welcome", "server Lobby Lobby-2 INGAME 20 arena Kim Fight",
				"/setmob Hub villager Lobby &aHub true");
	}

	private static void shows(String output, String... parts) {
		for(String part : parts) {
			assertTrue(output.contains(part), part + " not in:\n" + output);
		}
	}

	private static YamlConfiguration mobs() {
		return YamlConfiguration.loadConfiguration(new File("plugins/ServerMobs/mobs.yml"));
	}

	/**
	 * The first entity of that type; get throws NoSuchElementException when there is none.
	 */
	private static int id(EntityType type) {
		return Bukkit.getWorld("world").getEntities().stream().filter(e -> e.getType() == type).findFirst().get().getEntityId();
	}

	private static Player player() {
		return Bukkit.getServer().getOnlinePlayers().get(0);
	}

	@Test
	void enableWritesTheFilesAndRegistersTheCommands() {
		// With no files present, enabling must write the default config, whose ParticleType is
		// FLAME.
		assertEquals("FLAME", YamlConfiguration.loadConfiguration(new File("plugins/ServerMobs/config.yml")).getString("ParticleType"));
		assertTrue(new File("plugins/ServerMobs/mobs.yml").exists());
		// Two lines: the plug-in's own usage message, then the plugin.yml usage that Command
		// prints because the executor returned false.
		assertEquals("[player] §8[§eServerMobs§8] §7/removemob <configName>\n[player] /removemob <configName>\n", run("/removemob"));
	}

	@Test
	void savedMobsStandAgainTenTicksAfterTheStartWithOneHologram() throws Exception {
		placeHub();
		restart();
		// Nine ticks after the restart nothing stands yet and no inventory is open, so look prints
		// nothing at all.
		assertEquals("", run("tick 9", "look"));
		// The tenth tick spawns the villager again with NoAI and Silent in its NBT and cloudmob
		// metadata naming its group.
		shows(run("tick", "look"), "VILLAGER 0.5 64.0 0.5 {NoAI=1, Silent=1} cloudmob Lobby");
		// 3 means the villager plus the two armour-stand lines of a single hologram.
		assertEquals(3, Bukkit.getWorld("world").getEntities().size());
	}

	@Test
	void setMobSavesTheMobWhereThePlayerStandsAndSpawnsIt() {
		shows(placeHub(), "§aThe ServerMob with the name §8[§eHub§8]§a was saved!");
		assertEquals("VILLAGER", mobs().getString("Hub.Type"));
		// The player stands at y 64 in the Console, so that is the saved height.
		assertEquals(64, mobs().getDouble("Hub.Location.Y"));
		assertTrue(mobs().getBoolean("Hub.Particles"));
		shows(run("look"), "entity " + id(VILLAGER) + " VILLAGER 0.5 64.0 0.5 {NoAI=1, Silent=1} cloudmob Lobby",
				"ARMOR_STAND 0.5 64.32 0.5 \"§aHub\"", "ARMOR_STAND 0.5 64.02 0.5 \"§e3 §7players online\"");
	}

	@Test
	void setMobRefusesWithItsOwnMessages() {
		placeHub();
		shows(run("/setmob Hub"), "§7/setmob <Name>");
		// An unknown entity type makes the command list the types it accepts, VILLAGER among them.
		shows(run("/setmob X dragon Lobby X true"), "§eEntityTypes§8:", "[player] §cVILLAGER\n");
		shows(run("/setmob X pig Nope X true"), "§cThe servergroup with the name §8[§eNope§8]§c doesn't exists");
		// Hub was saved by placeHub, so the name check refuses it even with a valid type and
		// group.
		shows(run("/setmob Hub pig Lobby X true"), "§cThe Mob with the name§8 [§eHub§8]§c is already exists!");
		// After deop the refusal is about permissions, and with locale de_de the same refusal
		// comes in German.
		run("deop");
		shows(run("/setmob X pig Lobby X true"), "§cYou don't have permissions!");
		run("locale de_de");
		shows(run("/setmob X pig Lobby X true"), "§cDu hast keine Permissions für diesen Command!");
		// None of the refused commands may have written an entry for X.
		assertFalse(mobs().contains("X"));
	}

	@Test
	void removeMobRemovesTheMobItsHologramAndItsEntry() {
		placeHub();
		shows(run("/removemob Hub"), "§cThe mob with the name§e Hub§c was removed!");
		// Zero entities: the villager and both hologram armour stands are gone.
		assertEquals(0, Bukkit.getWorld("world").getEntities().size());
		assertFalse(mobs().contains("Hub"));
		// The plug-in's in-memory mobs must be emptied too, not only mobs.yml.
		assertTrue(ServerMobs.getInstance().getMobs().isEmpty());
		// A second removal of the same name finds nothing and reports that.
		shows(run("/removemob Hub"), "§cThe mob with the name §eHub§c is not exists.");
	}

	@Test
	void serverUpdateRewritesTheCountOfItsGroupOnly() {
		placeHub();
		// An update for the Other group must leave the Lobby count at 3.
		run("server Other Other-1 LOBBY 20 world Max -");
		shows(run("look"), "64.02 0.5 \"§e3 §7players online\"");
		// Adding Jo to Lobby-1 raises the count from 3 to 4.
		run("server Lobby Lobby-1 LOBBY 20 world Alex,Sam,Jo Welcome");
		shows(run("look"), "64.02 0.5 \"§e4 §7players online\"");
	}

	@Test
	void onlyMobsCannotBeHurt() {
		placeHub();
		// Only the villager's damage event is cancelled; the armour stand's passes through.
		assertEquals("[event] EntityDamageEvent cancelled\n", run("hit " + id(VILLAGER)));
		assertEquals("[event] EntityDamageEvent\n", run("hit " + id(ARMOR_STAND)));
	}

	@Test
	void rightClickOpensTheSelectorWithTheGroupsLobbyServers() {
		placeHub();
		run("rightclick " + id(VILLAGER));
		String look = run("look");
		// The Console would open a trade window for the villager, but the selector titled with the
		// group is what stays open: panes with data 4 beside the sign at slot 4, and Lobby-1 at
		// slot 9 with 2 of 20 players.
		shows(look, "inventory §cServer§8 [§eLobby§8]\n  slot 0 STAINED_GLASS_PANE:4", "slot 4 SIGN:0 §eLobby null\n  slot 5 STAINED_GLASS_PANE:4",
				"slot 9 EMERALD:0 §eLobby-1 [§7Map: §eworld, §7Status: §eLOBBY, §7Players: §e2§7/§e20, §7Welcome]\n");
		// Lobby-2 is INGAME, so no second server item follows Lobby-1.
		assertFalse(look.contains("slot 10"));
	}

	@Test
	void theSelectorRefreshesEveryTwentyTicksUntilItIsClosed() {
		placeHub();
		// Lobby-3 appears one tick after the selector opened.
		run("rightclick " + id(VILLAGER), "tick", "server Lobby Lobby-3 LOBBY 10 w2 - Hi");
		// Twenty ticks after the click Lobby-3 is still missing; it shows up on the next tick.
		assertFalse(run("tick 19", "look").contains("Lobby-3"));
		shows(run("tick", "look"), "slot 10 EMERALD:0 §eLobby-3");
		// Kept so its contents can still be read after the player closes it.
		Inventory selector = player().getOpenInventory();
		run("close", "server Lobby Lobby-4 LOBBY 10 w2 - Hi", "tick 40");
		// Lobby-4 arrives after the close and 40 ticks pass, yet slot 11 stays empty, so
		// refreshing stopped with the close.
		assertNull(selector.getItem(11));
	}

	@Test
	void aClickInTheSelectorIsCancelledAndAServerItemConnects() {
		placeHub();
		run("rightclick " + id(VILLAGER));
		// The server item sends a BungeeCord Connect for Lobby-1 before the cancelled event is
		// printed; a pane click is only cancelled.
		assertEquals("[plugin message] BungeeCord: Connect Lobby-1\n[event] InventoryClickEvent cancelled\n", run("click 9"));
		assertEquals("[event] InventoryClickEvent cancelled\n", run("click 0"));
	}

	@Test
	void tradeWindowsAreRefusedAndOtherInventoriesOpen() {
		// A merchant inventory is refused, so nothing opens, while an ordinary chest opens as
		// given.
		player().openInventory(new Inventory(InventoryType.MERCHANT, 3, "Villager"));
		assertNull(player().getOpenInventory());
		Inventory chest = Bukkit.createInventory(null, 27, "Chest");
		player().openInventory(chest);
		assertSame(chest, player().getOpenInventory());
	}

	@Test
	void particlesFallAboveMobsSavedWithTrueOnly() {
		placeHub();
		// The look at the end clears the particles counted so far; Quiet is saved with false, so
		// the next 20 ticks show only Hub's 40 FLAME particles.
		run("/setmob Quiet pig Lobby Q false", "look");
		shows(run("tick 20", "look"), "particles FLAME 40\n");
	}

	@Test
	void anUnknownParticleTypeStillEnablesThePlugin() throws Exception {
		Path config = Paths.get("plugins/ServerMobs/config.yml");
		// Swaps FLAME for a name no particle has, then restarts so the plug-in reads the changed
		// file.
		Files.write(config, new String(Files.readAllBytes(config), StandardCharsets.UTF_8).replace("FLAME", "NOPE").getBytes(StandardCharsets.UTF_8));
		restart();
		shows(placeHub(), "was saved!");
		// With the unknown type, no particles are shown at all, although the mob is still saved.
		assertFalse(run("tick 20", "look").contains("particles"));
	}

	@Test
	void disableRemovesMobsAndHologramsWithNobodyOnline() {
		placeHub();
		// The player leaves first, so onDisable must remove the villager and its hologram with
		// nobody online, leaving 0 entities.
		shows(run("quit", "stop"), "entities left: 0\n");
	}
}
