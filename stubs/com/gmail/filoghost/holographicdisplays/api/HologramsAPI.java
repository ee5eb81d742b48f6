// Stand-in for the HolographicDisplays API (HologramsAPI): creates holograms and lists a plug-in's holograms.
package com.gmail.filoghost.holographicdisplays.api;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.plugin.Plugin;

import standin.StandInHologram;

public class HologramsAPI {
   private static final Map<Hologram, Plugin> holograms = new LinkedHashMap<Hologram, Plugin>();

   /**
    * Unlike HolographicDisplays, which rejects a null plugin or location, this stub accepts any
    * arguments.
    */
   public static Hologram createHologram(Plugin plugin, Location source) {
      Hologram hologram = new StandInHologram(source);
      holograms.put(hologram, plugin);
      return hologram;
   }

   /**
    * The plug-in's holograms that are not deleted.
    */
   public static Collection<Hologram> getHolograms(Plugin plugin) {
      List<Hologram> list = new ArrayList<Hologram>();
      for (Map.Entry<Hologram, Plugin> entry : holograms.entrySet()) {
         if (entry.getValue() == plugin && !entry.getKey().isDeleted()) {
            list.add(entry.getKey());
         }
      }
      return list;
   }
}
