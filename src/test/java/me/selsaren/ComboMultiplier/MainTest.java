/*
 * Runs the plugin through the stub server and checks what it prints. Before each test the saved
 * config is deleted, standard output is captured and the plugin is enabled under target. Each
 * check then runs one command line as a stub player and looks for a fragment in the captured
 * output. Cooldowns are tested by moving the shared static tick forward.
 */
package me.selsaren.ComboMultiplier;

import static org.bukkit.scheduler.BukkitRunnable.*;
import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;

import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.junit.*;

public class MainTest {
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	Path config = Paths.get("target/InventoryDupe/config.yml");
	/**
	 * The dupe player holds the dupe permission node and one inventory item, while op holds only
	 * the op word.
	 */
	Player dupe = new Player("inventorydupe.dupe", "DIAMOND:3"), op = new Player("op");

	@Before
	public void enable() throws Exception {
		// Deleting the config means the plugin writes its defaults again on enable, which
		// reloadReadsEditedConfig relies on.
		Files.deleteIfExists(config);
		System.setOut(new PrintStream(out));
		Bukkit.enable("target");
	}

	void expect(CommandSender sender, String line, String output) {
		out.reset();
		Bukkit.command(sender, line);
		assertTrue(out.toString(), out.toString().contains(output));
	}

	@Test
	public void dupeCooldownAndBypass() {
		expect(dupe, "/dupeinv", "Opened [DIAMOND:3]");
		// After 99 ticks the player is still refused with 1 left, and the 100th tick clears the
		// cooldown.
		tickTo(tick + 99);
		expect(dupe, "/dupeinv", "another 1 ");
		tickTo(tick + 1);
		expect(dupe, "/dupeinv", "Opened");
		// The op is not held back by the cooldown, so two uses in a row both open.
		expect(op, "/dupeinv", "Opened");
		expect(op, "/dupeinv", "Opened");
	}

	@Test
	public void reloadReadsEditedConfig() throws Exception {
		assertEquals("cooldown: 5\n", new String(Files.readAllBytes(config)));
		Files.write(config, "cooldown: 2".getBytes());
		expect(dupe, "/dupeinv reload", "not have permission");
		expect(op, "/dupeinv reload", "reloaded");
		expect(dupe, "/dupeinv", "Opened");
		expect(dupe, "/dupeinv", "another 2 ");
	}

	@Test
	public void refusals() {
		expect(new Player(), "/dupeinv", "permission");
		expect(dupe, "/dupeinv a b", "Usage");
		// The plugin's usage line is followed by the stub's /dupeinv echo, which it prints when
		// onCommand returns false.
		expect(dupe, "/dupeinv a", "Usage: /dupeinv\n/dupeinv\n");
		// System.out::println acts as a sender that is not a Player, such as the console.
		expect(System.out::println, "dupeinv", "/dupeinv");
	}
}
