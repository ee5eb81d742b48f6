// Stand-in for a player on the Bukkit 1.8 server: keeps the messages, titles and sounds it is sent and prints the
// messages and titles to the console as "[<player>] <text>".
package standin;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class StandInPlayer extends StandInEntity.Mob implements Player {
   public final List<String> messages = new ArrayList<String>();
   public final List<String> titles = new ArrayList<String>();
   public final List<Sound> sounds = new ArrayList<Sound>();
   private final String name;
   private final StandInServer server;
   private final StandInInventory.OfPlayer inventory = new StandInInventory.OfPlayer();
   private final Inventory crafting = new StandInInventory(InventoryType.CRAFTING.getDefaultSize(), "container.crafting");
   private InventoryView view;
   private ItemStack cursor;
   private boolean sneaking;

   StandInPlayer(String name, StandInServer server) {
      this.name = name;
      this.server = server;
   }

   /**
    * The UUID that a server in offline mode gives a name.
    */
   public static UUID uuid(String name) {
      return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
   }

   public String getName() {
      return name;
   }

   public UUID getUniqueId() {
      return uuid(name);
   }

   public void sendMessage(String message) {
      messages.add(message);
      System.out.println("[" + name + "] " + message);
   }

   public void sendTitle(String title, String subtitle) {
      titles.add(title);
      System.out.println("[" + name + "] (title) " + title);
   }

   /**
    * An op has every permission.
    */
   public boolean hasPermission(String permission) {
      return server.ops.contains(name);
   }

   public PlayerInventory getInventory() {
      return inventory;
   }

   public InventoryView openInventory(Inventory inventory) {
      view = new InventoryView(inventory, this.inventory, this);
      return view;
   }

   public void closeInventory() {
      view = null;
   }

   /**
    * With no inventory open, the player's crafting grid above the player's inventory.
    */
   public InventoryView getOpenInventory() {
      return view != null ? view : new InventoryView(crafting, inventory, this);
   }

   public ItemStack getItemInHand() {
      return inventory.getItemInHand();
   }

   public void setItemInHand(ItemStack item) {
      inventory.setItemInHand(item);
   }

   public ItemStack getItemOnCursor() {
      return cursor;
   }

   public void setItemOnCursor(ItemStack item) {
      cursor = item;
   }

   public void updateInventory() {
   }

   public void playSound(Location location, Sound sound, float volume, float pitch) {
      sounds.add(sound);
   }

   public boolean isSneaking() {
      return sneaking;
   }

   public void setSneaking(boolean sneak) {
      sneaking = sneak;
   }
}
