// Stand-in for a Minecraft server running Bukkit.
package org.bukkit;

import java.io.File;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.*;
import org.bukkit.scheduler.*;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
	private static JavaPlugin plugin;

	public static Bukkit getServer() {
		return new Bukkit();
	}

	public PluginManager getPluginManager() {
		return new PluginManager();
	}

	/**
	 * Owner and type are ignored here and an empty Inventory is returned, whereas Bukkit builds an
	 * inventory of the given type.
	 */
	public Inventory createInventory(Object owner, Object type) {
		return new Inventory();
	}

	public static void enable(String plugins) throws Exception {
		Map<String, String> yml = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName(yml.get("main")).newInstance();
		plugin.dataFolder = new File(plugins, yml.get("name"));
		plugin.dataFolder.mkdirs();
		plugin.onEnable();
	}

	public static void command(CommandSender sender, String line) {
		String[] words = line.replaceFirst("^/", "").split(" ");
		if (!plugin.onCommand(sender, new Command(), words[0], Arrays.copyOfRange(words, 1, words.length))) {
			// Bukkit sends the usage text from plugin.yml when onCommand returns false, but this
			// stub echoes only a slash and the label.
			sender.sendMessage("/" + words[0]);
		}
	}

	public static void main(String[] args) throws Exception {
		enable("plugins");
		Player player = new Player(args);
		long start = System.currentTimeMillis();
		for (Scanner in = new Scanner(System.in); in.hasNextLine();) {
			String line = in.nextLine();
			BukkitRunnable.tickTo((System.currentTimeMillis() - start) / 50);
			command(line.startsWith("/") ? player : System.out::println, line);
		}
		plugin.onDisable();
	}
}
