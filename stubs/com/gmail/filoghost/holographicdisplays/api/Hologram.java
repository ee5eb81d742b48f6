// Stand-in for the HolographicDisplays API (Hologram): lines of text and items floating at a location.
package com.gmail.filoghost.holographicdisplays.api;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;

import com.gmail.filoghost.holographicdisplays.api.line.HologramLine;
import com.gmail.filoghost.holographicdisplays.api.line.ItemLine;
import com.gmail.filoghost.holographicdisplays.api.line.TextLine;

public interface Hologram {
   TextLine appendTextLine(String text);

   ItemLine appendItemLine(ItemStack itemStack);

   HologramLine getLine(int index);

   int size();

   Location getLocation();

   void delete();

   boolean isDeleted();
}
