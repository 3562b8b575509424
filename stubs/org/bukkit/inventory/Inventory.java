// Bukkit API stand-in.
package org.bukkit.inventory;

import java.util.ArrayList;

public class Inventory extends ArrayList<String> {
	public Inventory getContents() {
		return this;
	}

	/**
	 * This appends to the existing items, whereas Bukkit replaces the contents.
	 */
	public void setContents(Inventory items) {
		addAll(items);
	}
}
