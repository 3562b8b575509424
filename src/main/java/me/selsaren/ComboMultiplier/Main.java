/*
 * Opens, for the /dupeinv command, a new player-type inventory filled with the sender's current
 * inventory contents. onCommand checks permissions or op status, and senders without the bypass
 * permission get a per-player cooldown whose length comes from the "cooldown" config value. Two
 * maps keyed by Player share that state: remaining seconds and the repeating task that counts them
 * down. onEnable creates both maps before any command can read them, and "/dupeinv reload"
 * re-reads the config.
 */
package me.selsaren.ComboMultiplier;

import java.util.HashMap;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class Main extends JavaPlugin implements Listener{
	
	//region class vars
	private HashMap<Player, Integer> cooldowntime;
	/**
	 * Countdown task for each player, removed together with its cooldowntime entry.
	 */
	private HashMap<Player, BukkitRunnable> cooldowntask;
	//endregion
	
	// Fired when plugin is first enabled
	@Override
	public void onEnable() {
		System.out.println("[InventoryDupe] has been enabled!");		
		final PluginManager pm = Bukkit.getServer().getPluginManager();
		pm.registerEvents(this, this);
		this.cooldowntime = new HashMap<Player, Integer>();
		this.cooldowntask = new HashMap<Player, BukkitRunnable>();
		
		// Merges default values into the config and writes them to disk, so "cooldown" resolves to
		// a configured number rather than 0.
		getConfig().options().copyDefaults(true);
		saveConfig();
		reloadConfig();
	}
	
	@Override
	public void onDisable(){
		
	}	
	
	//region commands
	@Override
	public boolean onCommand(final CommandSender sender, final Command cmd, final String commandLabel, final String[] args) {
		// Returning false for console senders makes Bukkit reply with the command's usage text.
		if (!(sender instanceof Player)) {
			return false;
		}
		Player p = (Player) sender;
		if (sender instanceof Player) {
			if(commandLabel.equalsIgnoreCase("dupeinv")){
				if (args.length >= 2){
					p.sendMessage(ChatColor.RED + "Usage: /dupeinv");
					return true;
				}
				else if(args.length == 1){
					if(args[0].equalsIgnoreCase("reload")){
						if(p.hasPermission("inventorydupe.reload") || p.isOp()){
							this.reloadConfig();
							p.sendMessage("Configuration reloaded");
							return true;
						}
						else{
							p.sendMessage(ChatColor.RED + "You do not have permission to do this");
							return true;
						}
					}
					// A single argument other than "reload" reaches this message and then returns
					// false at the end of the label branch.
					p.sendMessage(ChatColor.RED + "Usage: /dupeinv");
				}
				else if(args.length == 0){
					if(p.hasPermission("inventorydupe.dupe") || p.isOp()){
						if(p.hasPermission("inventorydupe.bypass") || p.isOp()){
							this.createInventory(p);
							return true;
						}
						else if(!p.hasPermission("inventorydupe.bypass") && !p.isOp()){
							// With an entry already present, control falls through to the
							// remaining-time message below.
							if(!cooldowntime.containsKey(p)){
								this.createInventory(p);
								cooldowntime.put(p, getConfig().getInt("cooldown"));
								// Counts the cooldown down once per second and clears it when it runs out
								cooldowntask.put(p, new BukkitRunnable(){
									@Override
									public void run() {
										// With cooldown 10, the task first runs one second (20
										// ticks) after the command, and its tenth run reaches 0
										// and clears both maps.
										cooldowntime.put(p, cooldowntime.get(p)-1);
										if(cooldowntime.get(p)<=0){
											 cooldowntime.remove(p);
											 cooldowntask.remove(p);
											 this.cancel();
										 }
									}
								});
								cooldowntask.get(p).runTaskTimer(this, 20L, 20L);
								return true;
							}
						}
					}
					else if(!p.hasPermission("inventorydupe.dupe") && !p.isOp()){
						p.sendMessage(ChatColor.RED + "You don't have permission to use this command");
						return true;
					}
					
					p.sendMessage(ChatColor.RED + "You cannot use this command for another " + ChatColor.GOLD + cooldowntime.get(p) + ChatColor.RED + " seconds");
					return true;
				}
				return false;
			}
		}
		return false;
	}
	//endregion
	
	public void createInventory(final Player p){
		// A null holder gives a standalone inventory that is not tied to any block or entity.
		Inventory inv=Bukkit.getServer().createInventory(null, InventoryType.PLAYER);
		inv.setContents(p.getInventory().getContents());
		p.openInventory(inv);
		return;
	}
}
