// Bukkit API stand-in.
package org.bukkit.plugin;

public class PluginManager {
	public void registerEvents(Object listener, Object plugin) {
	}
}
