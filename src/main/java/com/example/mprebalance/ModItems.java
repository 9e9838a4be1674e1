/*
 * Creates the mod's four items when the item registry event fires and keeps each in a public
 * static field, so other code such as the reload handler can refer to it; on the client it binds
 * each item to its inventory model. The fields stay null until registerItems runs, so
 * registerModels and any reader depend on it having run first.
 */
package com.example.mprebalance;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@Mod.EventBusSubscriber(modid = "mprebalance")
public class ModItems {

    public static Item COMPRESSED_MULTALIC_CRYSTAL;
    public static Item CASING;
    public static Item LASER_RIFLE;
    public static Item LASER_MAGAZINE;

    @SubscribeEvent
    public static void registerItems(RegistryEvent.Register<Item> event) {
        // Each item goes in the first creative tab whose label contains "moreplanets", or in Misc
        // if there is none.
        COMPRESSED_MULTALIC_CRYSTAL = new Item()
                .setRegistryName("compressed_multalic_crystal")
                .setUnlocalizedName("compressed_multalic_crystal")
                .setCreativeTab(getMorePlanetsTab());

        CASING = new Item()
                .setRegistryName("casing")
                .setUnlocalizedName("casing")
                .setCreativeTab(getMorePlanetsTab());

        LASER_RIFLE = new ItemLaserRifle()
                .setRegistryName("laser_rifle")
                .setUnlocalizedName("laser_rifle")
                .setCreativeTab(getMorePlanetsTab());

        LASER_MAGAZINE = new ItemLaserMagazine()
                .setRegistryName("laser_magazine")
                .setUnlocalizedName("laser_magazine")
                .setCreativeTab(getMorePlanetsTab());

        // The registry names set above are what the model paths in registerModels point to under
        // the mprebalance domain, so renaming one means changing both.
        event.getRegistry().register(COMPRESSED_MULTALIC_CRYSTAL);
        event.getRegistry().register(CASING);
        event.getRegistry().register(LASER_RIFLE);
        event.getRegistry().register(LASER_MAGAZINE);
    }

    // Client only: on a dedicated server the loader strips it, with its client-only model classes.
    @SideOnly(Side.CLIENT)
    @SubscribeEvent
    public static void registerModels(ModelRegistryEvent event) {
        // Binds metadata 0 only; each item has a single inventory model.
        ModelLoader.setCustomModelResourceLocation(
                COMPRESSED_MULTALIC_CRYSTAL, 0,
                new ModelResourceLocation("mprebalance:compressed_multalic_crystal", "inventory"));

        ModelLoader.setCustomModelResourceLocation(
                CASING, 0,
                new ModelResourceLocation("mprebalance:casing", "inventory"));

        ModelLoader.setCustomModelResourceLocation(
                LASER_RIFLE, 0,
                new ModelResourceLocation("mprebalance:laser_rifle", "inventory"));

        ModelLoader.setCustomModelResourceLocation(
                LASER_MAGAZINE, 0,
                new ModelResourceLocation("mprebalance:laser_magazine", "inventory"));
    }

    private static CreativeTabs getMorePlanetsTab() {
        for (CreativeTabs tab : CreativeTabs.CREATIVE_TAB_ARRAY) {
            // Matching lowercases the tab label and tests for a substring; null slots in the tab
            // array are skipped.
            if (tab != null && tab.getTabLabel().toLowerCase().contains("moreplanets")) {
                return tab;
            }
        }
        // Falls back to Misc when no tab label matches.
        return CreativeTabs.MISC;
    }
}
