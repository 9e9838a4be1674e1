// Stand-in for the other mod's class of this name: a short readable energy figure.
package micdoodle8.mods.galacticraft.core.energy;

public class EnergyDisplayHelper {
    public static String getEnergyDisplayS(float energy) {
        return energy < 1000.0F ? String.format("%.0f gJ", energy) : String.format("%.1f kgJ", energy / 1000.0F);
    }
}
