/*
 * Checks what ExampleHost.start leaves behind on a client start. It covers the order of the four
 * mod items in the registry, the single reload key binding, the four item models, item names, tab
 * and stack limits, the four crafting recipes with their full magazines, and the compressor
 * recipe. One test reposts the item registry event into a private registry to see which creative
 * tab is chosen, then puts the ModItems fields back so later tests still see the started items.
 */
package com.example.mprebalance;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import micdoodle8.mods.galacticraft.api.recipe.CompressorRecipes;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.oredict.ShapedOreRecipe;
import net.minecraftforge.registries.ForgeRegistry;

import org.junit.BeforeClass;
import org.junit.Test;

public class StartTest {

    @BeforeClass
    public static void start() {
        ExampleHost.start(Side.CLIENT);
    }

    @Test
    public void startRegistersItemsReloadMessageKeyBindingAndModels() {
        // The item handler registers crystal, casing, rifle and magazine in that order. Other test
        // classes add items later in the same process, so only the first four entries are
        // compared.
        assertEquals(Arrays.asList(ModItems.COMPRESSED_MULTALIC_CRYSTAL, ModItems.CASING, ModItems.LASER_RIFLE,
                ModItems.LASER_MAGAZINE), ForgeRegistries.ITEMS.subList(0, 4));
        // The client start must have registered exactly one key binding, the reload key.
        assertEquals(Collections.singletonList(KeyBindings.RELOAD), ClientRegistry.KEY_BINDINGS);
        // Model locations take the form domain:name#variant; four models means one per mod item.
        assertEquals("mprebalance:laser_magazine#inventory", ModelLoader.MODELS.get(ModItems.LASER_MAGAZINE).toString());
        assertEquals(4, ModelLoader.MODELS.size());
        // The reload message has a handler: sending it from a player who holds no rifle changes nothing.
        ExampleHost.newPlayer();
        // The test only requires the send to finish without throwing while the client's player
        // holds nothing.
        PacketHandler.INSTANCE.sendToServer(new PacketReload());
    }

    @Test
    public void itemsHaveTheirNamesTabAndStackSizes() {
        assertEquals("mprebalance:laser_rifle", ModItems.LASER_RIFLE.getRegistryName().toString());
        assertEquals("item.compressed_multalic_crystal", ModItems.COMPRESSED_MULTALIC_CRYSTAL.getUnlocalizedName());
        assertSame(CreativeTabs.MISC, ModItems.CASING.getCreativeTab());
        assertEquals(1, ModItems.LASER_RIFLE.getItemStackLimit());
        assertEquals(1, ModItems.LASER_MAGAZINE.getItemStackLimit());
        assertEquals(64, ModItems.CASING.getItemStackLimit());
    }

    @Test
    public void itemsGoToTheFirstTabNamedForMorePlanetsWhenThereIsOne() {
        Item[] started = {ModItems.COMPRESSED_MULTALIC_CRYSTAL, ModItems.CASING, ModItems.LASER_RIFLE, ModItems.LASER_MAGAZINE};
        // Two candidate tabs are made. The first one created is expected to win, even though the
        // second one's label differs only in case and suffix.
        CreativeTabs morePlanets = new CreativeTabs("MorePlanets_Items");
        new CreativeTabs("moreplanets_blocks");
        // A private registry keeps the shared one unchanged, but the handler still reassigns the
        // ModItems fields, which is why finally restores them even when posting throws.
        ForgeRegistry<Item> registry = new ForgeRegistry<>();
        try {
            MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(Item.class, registry));
        } finally {
            ModItems.COMPRESSED_MULTALIC_CRYSTAL = started[0];
            ModItems.CASING = started[1];
            ModItems.LASER_RIFLE = started[2];
            ModItems.LASER_MAGAZINE = started[3];
        }
        // registry.get(0) is the first item the handler registered into the private registry.
        assertSame(morePlanets, registry.get(0).getCreativeTab());
    }

    @Test
    public void recipesMakeTheCasingRifleAndBothFullMagazines() {
        // Exactly four crafting recipes exist, because no test class adds any.
        assertEquals(4, ForgeRegistries.RECIPES.size());
        ShapedOreRecipe casing = (ShapedOreRecipe) recipe("mprebalance:casing");
        assertSame(ModItems.CASING, casing.getRecipeOutput().getItem());
        // getRecipe gives the ingredient array, which holds the crystal item itself rather than a
        // dictionary name.
        assertTrue(Arrays.asList(casing.getRecipe()).contains(ModItems.COMPRESSED_MULTALIC_CRYSTAL));
        assertSame(ModItems.LASER_RIFLE, recipe("mprebalance:laser_rifle").getRecipeOutput().getItem());
        ItemStack normal = recipe("mprebalance:laser_magazine_normal").getRecipeOutput();
        ItemStack infected = recipe("mprebalance:laser_magazine_infected").getRecipeOutput();
        assertSame(ModItems.LASER_MAGAZINE, infected.getItem());
        assertEquals(ItemLaserMagazine.TYPE_NORMAL, ItemLaserMagazine.getBulletType(normal));
        assertEquals(ItemLaserMagazine.TYPE_INFECTED, ItemLaserMagazine.getBulletType(infected));
        // Both recipe outputs are full magazines, so each holds the 60-round limit.
        assertEquals(60, ItemLaserMagazine.getBulletCount(normal));
        assertEquals(60, ItemLaserMagazine.getBulletCount(infected));
    }

    @Test
    public void compressorPressesMultalicCrystalsIntoTheCompressedCrystal() {
        // The mod's recipe is expected first in the compressor list, since it is the only one
        // added.
        CompressorRecipes.Recipe recipe = CompressorRecipes.getRecipeList().get(0);
        assertSame(ModItems.COMPRESSED_MULTALIC_CRYSTAL, recipe.output.getItem());
        assertArrayEquals(new Object[] {"gemMultalicCrystal", "gemMultalicCrystal"}, recipe.inputs);
    }

    /**
     * A linear search on the full registry name. Throwing AssertionError makes a missing recipe
     * fail with its name instead of a later null error.
     */
    private static IRecipe recipe(String name) {
        for (IRecipe recipe : ForgeRegistries.RECIPES) {
            if (recipe.getRegistryName().toString().equals(name)) return recipe;
        }
        throw new AssertionError("no recipe " + name);
    }
}
