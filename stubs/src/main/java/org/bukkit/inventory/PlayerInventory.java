// Stand-in for the Bukkit server API: a player's items, counted by material.
package org.bukkit.inventory;

import java.util.EnumMap;
import java.util.Map;
import org.bukkit.Material;

public class PlayerInventory {
    private final Map<Material, Integer> amounts = new EnumMap<>(Material.class);

    public void addItem(ItemStack item) {
        amounts.merge(item.type, item.amount, Integer::sum);
    }

    public boolean containsAtLeast(ItemStack item, int amount) {
        return amounts.getOrDefault(item.type, 0) >= amount;
    }

    /**
     * Returns nothing, unlike Bukkit, which returns what it could not remove.
     */
    public void removeItem(ItemStack item) {
        amounts.merge(item.type, -item.amount, (had, removed) -> Math.max(0, had + removed));
    }
}
