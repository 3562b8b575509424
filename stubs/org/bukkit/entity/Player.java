// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.*;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.*;
import org.bukkit.inventory.*;

public class Player implements CommandSender {
	private final List<String> words;
	private final Inventory inventory = new Inventory();

	public Player(String... words) {
		this.words = Arrays.asList(words);
		this.words.stream().filter(word -> word.contains(":")).forEach(inventory::add);
	}

	public Inventory getInventory() {
		return inventory;
	}

	/**
	 * This prints the inventory instead of showing a window to a player.
	 */
	public void openInventory(Inventory inv) {
		System.out.println("Opened " + inv);
	}

	public boolean hasPermission(String node) {
		return words.contains(node);
	}

	public boolean isOp() {
		return hasPermission("op");
	}

	public void sendMessage(String message) {
		System.out.println(ChatColor.stripColor(message));
	}
}
