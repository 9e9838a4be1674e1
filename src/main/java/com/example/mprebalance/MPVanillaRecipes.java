package com.example.mprebalance;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.oredict.ShapedOreRecipe;

/**
 * Crafting-table recipes for the mod's items, registered through the Forge event bus by a static
 * method; ingredients other than the mod's own items are ore-dictionary names.
 */
@Mod.EventBusSubscriber(modid = "mprebalance")
public class MPVanillaRecipes {

    /**
     * Runs on the recipe registry event. ExampleHost posts the item event first, so the ModItems
     * fields hold the items by the time this runs.
     */
    @SubscribeEvent
    public static void registerRecipes(RegistryEvent.Register<IRecipe> event) {
        // The registry name takes the active mod id as its domain, giving "mprebalance:casing".
        // Every recipe needs a name of its own.
        event.getRegistry().register(new ShapedOreRecipe(null, new ItemStack(ModItems.CASING),
                "CIC", "I I", "CIC",
                'C', ModItems.COMPRESSED_MULTALIC_CRYSTAL, 'I', "ingotIron")
                .setRegistryName("casing"));

        // Four casings, a diamond, redstone and glass. Spaces in the rows are empty grid cells.
        event.getRegistry().register(new ShapedOreRecipe(null, new ItemStack(ModItems.LASER_RIFLE),
                "CCD", "RCG", "C  ",
                'C', ModItems.CASING, 'D', "gemDiamond", 'R', "dustRedstone", 'G', "blockGlass")
                .setRegistryName("laser_rifle"));

        // Each magazine comes out full: a casing between two stacks of its bullets' material.
        event.getRegistry().register(new ShapedOreRecipe(null,
                ItemLaserMagazine.createLoaded(ModItems.LASER_MAGAZINE, ItemLaserMagazine.TYPE_NORMAL, ItemLaserMagazine.MAX_BULLETS),
                "R", "C", "R",
                'C', ModItems.CASING, 'R', "dustRedstone")
                .setRegistryName("laser_magazine_normal"));

        // Same column as the normal magazine, with infected purlonite gems in place of redstone.
        event.getRegistry().register(new ShapedOreRecipe(null,
                ItemLaserMagazine.createLoaded(ModItems.LASER_MAGAZINE, ItemLaserMagazine.TYPE_INFECTED, ItemLaserMagazine.MAX_BULLETS),
                "P", "C", "P",
                'C', ModItems.CASING, 'P', "gemInfectedPurlonite")
                .setRegistryName("laser_magazine_infected"));
    }
}
