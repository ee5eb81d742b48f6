// Stand-in for the HolographicDisplays API (HologramLine): one line of a hologram.
package com.gmail.filoghost.holographicdisplays.api.line;

import com.gmail.filoghost.holographicdisplays.api.Hologram;

public interface HologramLine {
   Hologram getParent();
}
