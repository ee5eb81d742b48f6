package sealed.api;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.inventory.ItemStack;

/**
 * Collects the items that Sealed.fillSealed puts into the pool of the Sealed Ice Sculpture.
 */
public class CreateSealed {
   static List<ItemStack> items = new ArrayList<ItemStack>();

   public static void addItem(ItemStack item) {
      items.add(item.clone());
   }
}
