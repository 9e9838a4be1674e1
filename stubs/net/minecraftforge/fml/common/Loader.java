// Stand-in for the loader's class of this name: the id of the mod being loaded, which the host sets.
package net.minecraftforge.fml.common;

public class Loader {
    public static String activeModId = "minecraft";
}
