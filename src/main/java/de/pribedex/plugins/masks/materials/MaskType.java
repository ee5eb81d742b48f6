/*
 * Mask categories, each holding a lowercase label that getName returns for display.
 */
package de.pribedex.plugins.masks.materials;

public enum MaskType {
   MAGICAL("magical"),
   COSTUME("costume");

   private String name;

   private MaskType(String name) {
      this.name = name;
   }

   public String getName() {
      return this.name;
   }
}
