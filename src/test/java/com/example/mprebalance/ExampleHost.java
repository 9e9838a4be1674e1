/*
 * Brings the mod up the way the mod loader would, then prints what it registered. start registers
 * the item, recipe and (on the client) key handlers on the event bus, posts the item and then the
 * recipe registry events, and then runs the mod's init and postInit. The static started flag turns
 * every later call into a no-op, so all test classes in one process share the registries filled by
 * the first call. newPlayer builds a player in a fresh server world and also makes it the client's
 * current player. main does both, then lists the items, crafting recipes, compressor recipes and
 * key bindings it finds.
 */
package com.example.mprebalance;

import micdoodle8.mods.galacticraft.api.recipe.CompressorRecipes;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.world.WorldServer;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;

/**
 * The example start: does the mod loader's part for this mod, on the game's stand-ins in stubs/.
 */
public class ExampleHost {

    /**
     * Set once, under the class lock held by start, and never reset, so the first start's
     * registrations last for the whole process.
     */
    private static boolean started = false;

    /** Loads the mod as the loader would, once per process. */
    public static synchronized void start(Side side) {
        if (started) return;
        started = true;

        Loader.activeModId = "mprebalance";
        // Handlers must be on the bus before their events are posted, because a handler registered
        // after an event never sees it.
        MinecraftForge.EVENT_BUS.register(ModItems.class);
        MinecraftForge.EVENT_BUS.register(MPVanillaRecipes.class);
        // Only a client start gets the reload key handler; a server start also skips the model
        // event below.
        if (side.isClient()) MinecraftForge.EVENT_BUS.register(KeyInputHandler.class);

        // Items go before recipes because the recipe handler builds its ItemStacks from ModItems
        // fields, and those fields are filled when the item event is handled (StartTest reposting
        // this event reassigns them).
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(Item.class, ForgeRegistries.ITEMS));
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(IRecipe.class, ForgeRegistries.RECIPES));
        if (side.isClient()) MinecraftForge.EVENT_BUS.post(new ModelRegistryEvent());

        // init and postInit run only after both registry events, in the loader's order; StartTest
        // expects the compressor recipe to exist once this finishes.
        MPRebalanceMod mod = new MPRebalanceMod();
        mod.init(new FMLInitializationEvent(side));
        mod.postInit(new FMLPostInitializationEvent());
    }

    /** A player in a server world, who is also the client's own player. */
    public static EntityPlayer newPlayer() {
        // The player's world is a new server world on every call, so each player starts with its
        // own empty entity list.
        EntityPlayer player = new EntityPlayer(new WorldServer());
        // Making it the client's player too lets client-side handlers, such as the reload key, act
        // on this same player; each call replaces the previous player.
        Minecraft.getMinecraft().player = player;
        Minecraft.getMinecraft().world = player.world;
        return player;
    }

    public static void main(String[] args) {
        start(Side.CLIENT);
        EntityPlayer player = newPlayer();
        // A login is posted before the first tick, as a real join would do; TierGearTest shows
        // that logins are what apply the tier durability values.
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        player.onUpdate();

        for (Item item : ForgeRegistries.ITEMS) {
            System.out.println("item " + item.getRegistryName() + " (" + item.getUnlocalizedName() + "), tab "
                    + item.getCreativeTab().getTabLabel() + ", model " + ModelLoader.MODELS.get(item));
        }
        for (IRecipe recipe : ForgeRegistries.RECIPES) {
            System.out.println("recipe " + recipe.getRegistryName() + " makes "
                    + recipe.getRecipeOutput().getItem().getRegistryName() + describe(recipe.getRecipeOutput()));
        }
        for (CompressorRecipes.Recipe recipe : CompressorRecipes.getRecipeList()) {
            System.out.println("compressor recipe makes " + recipe.output.getItem().getRegistryName());
        }
        System.out.println("key binding " + ClientRegistry.KEY_BINDINGS);
    }

    /**
     * Anything that is not a loaded magazine gets an empty suffix, so only the two magazine
     * recipes print a count and a type, such as 60 bullets.
     */
    private static String describe(ItemStack output) {
        return !ItemLaserMagazine.isLoaded(output) ? "" : " (" + ItemLaserMagazine.getBulletCount(output) + " "
                + ItemLaserMagazine.getBulletType(output) + " bullets)";
    }
}
