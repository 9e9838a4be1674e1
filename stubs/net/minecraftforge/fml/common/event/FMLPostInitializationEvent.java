// Stand-in for the loader's event of this name: fired once every mod has started.
package net.minecraftforge.fml.common.event;

public class FMLPostInitializationEvent {
}
