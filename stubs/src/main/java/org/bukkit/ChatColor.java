// Stand-in for the Bukkit server API: the colour and format codes of chat messages.
package org.bukkit;

public enum ChatColor {
    GREEN('a'), GOLD('6'), RED('c'), WHITE('f'), GRAY('7'), BOLD('l');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
