// Stand-in for the Bukkit 1.8 server's inventories: the slots of a chest menu, and a player's own inventory with
// its helmet and the item in hand (slot 0).
package standin;

import java.util.HashMap;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class StandInInventory implements Inventory {
   private final ItemStack[] contents;
   private final String name;

   public StandInInventory(int size, String name) {
      this.contents = new ItemStack[size];
      this.name = name;
   }

   public int getSize() {
      return contents.length;
   }

   public String getName() {
      return name;
   }

   public ItemStack getItem(int index) {
      return contents[index];
   }

   public void setItem(int index, ItemStack item) {
      contents[index] = item != null ? item.clone() : null;
   }

   public ItemStack[] getContents() {
      return contents.clone();
   }

   public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
      HashMap<Integer, ItemStack> left = new HashMap<Integer, ItemStack>();
      for (int i = 0; i < items.length; i++) {
         int amount = items[i].getAmount();
         // similar stacks first, then empty slots
         for (int pass = 0; pass < 2; pass++) {
            for (int slot = 0; slot < contents.length && amount > 0; slot++) {
               if (pass == 0 ? items[i].isSimilar(contents[slot]) : contents[slot] == null) {
                  if (contents[slot] == null) {
                     contents[slot] = items[i].clone();
                     contents[slot].setAmount(0);
                  }
                  int moved = Math.max(0, Math.min(amount, items[i].getMaxStackSize() - contents[slot].getAmount()));
                  contents[slot].setAmount(contents[slot].getAmount() + moved);
                  amount -= moved;
               }
            }
         }
         if (amount > 0) {
            ItemStack rest = items[i].clone();
            rest.setAmount(amount);
            left.put(i, rest);
         }
      }
      return left;
   }

   public HashMap<Integer, ItemStack> removeItem(ItemStack... items) {
      HashMap<Integer, ItemStack> left = new HashMap<Integer, ItemStack>();
      for (int i = 0; i < items.length; i++) {
         int amount = items[i].getAmount();
         for (int slot = 0; slot < contents.length && amount > 0; slot++) {
            if (items[i].isSimilar(contents[slot])) {
               int taken = Math.min(amount, contents[slot].getAmount());
               contents[slot].setAmount(contents[slot].getAmount() - taken);
               if (contents[slot].getAmount() == 0) {
                  contents[slot] = null;
               }
               amount -= taken;
            }
         }
         if (amount > 0) {
            ItemStack rest = items[i].clone();
            rest.setAmount(amount);
            left.put(i, rest);
         }
      }
      return left;
   }

   public boolean containsAtLeast(ItemStack item, int amount) {
      for (ItemStack stack : contents) {
         if (item != null && item.isSimilar(stack)) {
            amount -= stack.getAmount();
         }
      }
      return amount <= 0;
   }

   static class OfPlayer extends StandInInventory implements PlayerInventory {
      private static final int HELMET = 39;
      private ItemStack helmet;

      OfPlayer() {
         super(36, "container.inventory");
      }

      @Override
      public ItemStack getItem(int index) {
         return index == HELMET ? helmet : super.getItem(index);
      }

      @Override
      public void setItem(int index, ItemStack item) {
         if (index == HELMET) {
            setHelmet(item);
         } else {
            super.setItem(index, item);
         }
      }

      public ItemStack getHelmet() {
         return helmet;
      }

      public void setHelmet(ItemStack helmet) {
         this.helmet = helmet != null ? helmet.clone() : null;
      }

      public ItemStack getItemInHand() {
         return getItem(0);
      }

      public void setItemInHand(ItemStack stack) {
         setItem(0, stack);
      }
   }
}
