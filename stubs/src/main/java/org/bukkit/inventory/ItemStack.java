// Stand-in for the Bukkit server API: an amount of one material.
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack {
    final Material type;
    final int amount;

    public ItemStack(Material type) {
        this(type, 1);
    }

    public ItemStack(Material type, int amount) {
        this.type = type;
        this.amount = amount;
    }
}
