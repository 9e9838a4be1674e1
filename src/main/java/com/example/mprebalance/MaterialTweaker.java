package com.example.mprebalance;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.enchanting.EnchantmentLevelSetEvent;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/**
 * On the first player login, or on a client the first entity joining its world,
 * scans all items and adjusts durability and harvest
 * level of Multalic Crystal, Diremsium and Illenium items; also boosts their
 * mining speed, harvest ability and enchantability. Items are matched by
 * registry name.
 */
public class MaterialTweaker {

    /**
     * Static, so the tweak runs once per game process, triggered by the first login or
     * client world join seen.
     */
    private static boolean applied = false;

    @SubscribeEvent
    public void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (applied) return;
        applied = true;

        // Matches registry names by substring, so every item whose name contains a material word
        // is changed, including armor or non-tool items.
        for (Item item : ForgeRegistries.ITEMS) {
            String registryName = item.getRegistryName() != null ? item.getRegistryName().toString() : null;
            if (registryName == null) continue;

            if (registryName.contains("multalic_crystal")) {
                item.setMaxDamage(20000);
                item.setHarvestLevel("pickaxe", 5);
            }
            if (registryName.contains("diremsium")) {
                item.setMaxDamage(12500);
                item.setHarvestLevel("pickaxe", 5);
            }
            if (registryName.contains("illenium")) {
                item.setMaxDamage(10000);
                item.setHarvestLevel("pickaxe", 5);
            }
        }
    }

    /**
     * The login event fires on the server only; a client of a dedicated server applies the same
     * tweak when the first entity joins its world.
     */
    @SubscribeEvent
    public void onClientJoinWorld(EntityJoinWorldEvent event) {
        if (event.getWorld().isRemote) onPlayerLogin(null);
    }

    @SubscribeEvent
    public void onBreakSpeed(net.minecraftforge.event.entity.player.PlayerEvent.BreakSpeed event) {
        EntityPlayer player = event.getEntityPlayer();
        if (player == null) return;
        ItemStack held = player.getHeldItemMainhand();
        if (held.isEmpty()) return;

        String registryName = held.getItem().getRegistryName() != null
                ? held.getItem().getRegistryName().toString() : null;
        if (registryName == null) return;

        IBlockState state = event.getState();
        // The bonus applies only where the tool can already harvest the block; a HarvestCheck
        // override does not add speed here.
        if (!held.getItem().canHarvestBlock(state)) return;

        float bonus = 0f;
        if (registryName.contains("multalic_crystal")) bonus = 25f;
        else if (registryName.contains("diremsium")) bonus = 16f;
        else if (registryName.contains("illenium"))  bonus = 11.5f;
        if (bonus > 0) {
            // Bonus is flat and added on top of whatever speed other handlers have set.
            event.setNewSpeed(event.getNewSpeed() + bonus);
        }
    }

    @SubscribeEvent
    public void onHarvestCheck(net.minecraftforge.event.entity.player.PlayerEvent.HarvestCheck event) {
        EntityPlayer player = event.getEntityPlayer();
        if (player == null) return;
        ItemStack held = player.getHeldItemMainhand();
        if (held.isEmpty()) return;

        String registryName = held.getItem().getRegistryName() != null
                ? held.getItem().getRegistryName().toString() : null;
        if (registryName == null) return;

        // Forces harvest success for these tools on any block, regardless of harvest level.
        if (registryName.contains("multalic_crystal") || registryName.contains("diremsium") || registryName.contains("illenium")) {
            event.setCanHarvest(true);
        }
    }

    @SubscribeEvent
    public void onEnchant(EnchantmentLevelSetEvent event) {
        if (event.getItem().isEmpty()) return;
        String registryName = event.getItem().getItem().getRegistryName() != null
                ? event.getItem().getItem().getRegistryName().toString() : null;
        if (registryName == null) return;
        if (registryName.contains("multalic_crystal") || registryName.contains("diremsium") || registryName.contains("illenium")) {
            // Adds 15 to each offered enchanting level; the result is not capped here.
            event.setLevel(event.getLevel() + 15);
        }
    }
}
