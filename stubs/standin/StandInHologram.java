// Stand-in for a HolographicDisplays hologram: its lines, and an item line that a player touches with touch().
package standin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

import com.gmail.filoghost.holographicdisplays.api.Hologram;
import com.gmail.filoghost.holographicdisplays.api.handler.PickupHandler;
import com.gmail.filoghost.holographicdisplays.api.line.HologramLine;
import com.gmail.filoghost.holographicdisplays.api.line.ItemLine;
import com.gmail.filoghost.holographicdisplays.api.line.TextLine;

public class StandInHologram implements Hologram {
   private final Location location;
   private final List<HologramLine> lines = new ArrayList<HologramLine>();
   private boolean deleted;

   public StandInHologram(Location location) {
      this.location = location.clone();
   }

   public TextLine appendTextLine(final String text) {
      TextLine line = new TextLine() {
         public String getText() {
            return text;
         }

         public Hologram getParent() {
            return StandInHologram.this;
         }
      };
      lines.add(line);
      return line;
   }

   public ItemLine appendItemLine(ItemStack itemStack) {
      Item line = new Item(itemStack);
      lines.add(line);
      return line;
   }

   public HologramLine getLine(int index) {
      return lines.get(index);
   }

   public int size() {
      return lines.size();
   }

   public Location getLocation() {
      return location.clone();
   }

   public void delete() {
      deleted = true;
      lines.clear();
   }

   public boolean isDeleted() {
      return deleted;
   }

   public class Item implements ItemLine {
      private final ItemStack stack;
      private PickupHandler handler;

      Item(ItemStack stack) {
         this.stack = stack.clone();
      }

      public ItemStack getItemStack() {
         return stack.clone();
      }

      public void setPickupHandler(PickupHandler pickupHandler) {
         handler = pickupHandler;
      }

      public PickupHandler getPickupHandler() {
         return handler;
      }

      public Hologram getParent() {
         return StandInHologram.this;
      }

      /**
       * A player touches the floating item: its handler runs while the hologram stands.
       */
      public void touch(Player player) {
         if (!deleted && handler != null) {
            handler.onPickup(player);
         }
      }
   }
}
