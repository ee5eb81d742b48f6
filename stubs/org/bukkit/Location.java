// Stand-in for the Bukkit 1.8 API (org.bukkit.Location): a point in a world.
package org.bukkit;

public class Location {
   private final World world;
   private double x;
   private double y;
   private double z;

   public Location(World world, double x, double y, double z) {
      this.world = world;
      this.x = x;
      this.y = y;
      this.z = z;
   }

   public double getY() {
      return y;
   }

   /**
    * Moves this location and returns it, as the real API does.
    */
   public Location add(double x, double y, double z) {
      this.x += x;
      this.y += y;
      this.z += z;
      return this;
   }

   @Override
   public Location clone() {
      return new Location(world, x, y, z);
   }

   @Override
   public boolean equals(Object o) {
      if (!(o instanceof Location)) {
         return false;
      }
      Location l = (Location) o;
      return world == l.world && x == l.x && y == l.y && z == l.z;
   }

   @Override
   public int hashCode() {
      return Double.hashCode(x) ^ Double.hashCode(y) ^ Double.hashCode(z);
   }
}
