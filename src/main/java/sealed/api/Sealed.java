package sealed.api;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.bukkit.inventory.ItemStack;

/**
 * The pool of items that opening a Sealed Ice Sculpture draws from.
 */
public class Sealed {
   static List<ItemStack> pool = new ArrayList<ItemStack>();
   static Random rand = new Random();

   /**
    * Fills the pool with every item given to CreateSealed.addItem so far.
    */
   public static void fillSealed() {
      pool.clear();
      pool.addAll(CreateSealed.items);
   }

   /**
    * Returns a copy of one item of the pool, each with the same chance.
    */
   public static ItemStack drawRandom() {
      return pool.get(rand.nextInt(pool.size())).clone();
   }
}
