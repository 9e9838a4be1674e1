/*
 * Mod entry point: init sets up the network channel, registers the reload key and its input
 * handler on the client only, and registers the tweak, item and recipe handlers on the Forge event
 * bus; compressor recipes are added in postInit.
 */
package com.example.mprebalance;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;

@Mod(modid = "mprebalance", name = "Moreplanets Enhanced Weapons for the Sample Pack", version = "5.0.2", acceptableRemoteVersions = "*")
public class MPRebalanceMod {

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        // Registers the reload message with the channel before any reload packet can be sent.
        PacketHandler.init();

        // Key bindings and keyboard input exist only on the client, so a dedicated server skips
        // this.
        if (event.getSide().isClient()) {
            KeyBindings.register();
            MinecraftForge.EVENT_BUS.register(new KeyInputHandler());
        }

        MinecraftForge.EVENT_BUS.register(new DamageTweaker());
        MinecraftForge.EVENT_BUS.register(new MaterialTweaker());
        MinecraftForge.EVENT_BUS.register(new ArmorAttributeHandler());
        MinecraftForge.EVENT_BUS.register(new ModItems());
        MinecraftForge.EVENT_BUS.register(new MPVanillaRecipes());
    }

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event) {
        MPCompressorRecipes.init(event);
    }
}
