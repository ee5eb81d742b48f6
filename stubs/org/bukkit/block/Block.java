// Stand-in for the Bukkit 1.8 API (org.bukkit.block.Block): a block of the world, by its type.
package org.bukkit.block;

import org.bukkit.Material;

public interface Block {
   Material getType();
}
