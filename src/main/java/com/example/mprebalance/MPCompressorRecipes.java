package com.example.mprebalance;

import micdoodle8.mods.galacticraft.api.recipe.CompressorRecipes;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;

/**
 * Compressor recipes; added after every mod has started, so the compressor's recipe list exists.
 */
public class MPCompressorRecipes {

    /**
     * Runs at post-init. Both inputs are ore-dictionary names, so any item listed as a multalic
     * crystal gem fills either slot.
     */
    public static void init(FMLPostInitializationEvent event) {
        // Two multalic crystals press into one compressed crystal.
        CompressorRecipes.addShapelessRecipe(new ItemStack(ModItems.COMPRESSED_MULTALIC_CRYSTAL),
                "gemMultalicCrystal", "gemMultalicCrystal");
    }
}
