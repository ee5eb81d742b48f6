// Stand-in for the HolographicDisplays API (ItemLine): a floating item that players can touch.
package com.gmail.filoghost.holographicdisplays.api.line;

import org.bukkit.inventory.ItemStack;

import com.gmail.filoghost.holographicdisplays.api.handler.PickupHandler;

public interface ItemLine extends HologramLine {
   ItemStack getItemStack();

   void setPickupHandler(PickupHandler pickupHandler);

   PickupHandler getPickupHandler();
}
