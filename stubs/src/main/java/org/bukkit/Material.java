// Stand-in for the Bukkit API: the materials that the plug-in uses.
package org.bukkit;

public enum Material {
    AIR, ARROW, BOOK_AND_QUILL, DIAMOND_CHESTPLATE, DIAMOND_SWORD, FEATHER, FLINT, TNT, WOOL
}
