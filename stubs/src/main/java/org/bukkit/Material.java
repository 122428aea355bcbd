// Stand-in for the Bukkit server API: the item materials a revive can take.
package org.bukkit;

public enum Material {
    DIAMOND;

    public static Material getMaterial(String name) {
        for (Material material : values()) {
            if (material.name().equals(name)) {
                return material;
            }
        }
        return null;
    }
}
