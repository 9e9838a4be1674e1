/*
 * Each player update rebuilds bonus armor and armor toughness from the four worn armor pieces and
 * applies the totals as two additive attribute modifiers. Both modifiers are removed first by
 * their fixed UUIDs, so the bonus is recomputed every update rather than piling up. Points come
 * from a per-material, per-slot table matched by substrings of each piece's registry name, and
 * each material gives the same toughness in every slot.
 */
package com.example.mprebalance;

import java.util.UUID;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class ArmorAttributeHandler {
    /**
     * Fixed identity of the armor bonus modifier; the removal and the later add both depend on it
     * staying the same.
     */
    private static final UUID ARMOR_UUID =
            UUID.fromString("aaaaaaaa-aaaa-aaaa-aaaa-aaaaaaaaaaaa");
    private static final UUID TOUGHNESS_UUID =
            UUID.fromString("bbbbbbbb-bbbb-bbbb-bbbb-bbbbbbbbbbbb");

    @SubscribeEvent
    public void onPlayerUpdate(LivingEvent.LivingUpdateEvent event) {
        // The event fires for every living entity, but only players get the bonus.
        if (!(event.getEntityLiving() instanceof EntityPlayer)) return;
        EntityPlayer player = (EntityPlayer) event.getEntityLiving();

        // Remove old modifiers
        player.getEntityAttribute(SharedMonsterAttributes.ARMOR).removeModifier(ARMOR_UUID);
        // Removal runs before summing so a piece taken off stops counting on the next update, and
        // because applyModifier rejects a UUID that is already present.
        player.getEntityAttribute(SharedMonsterAttributes.ARMOR_TOUGHNESS).removeModifier(TOUGHNESS_UUID);

        double totalArmor = 0.0D;
        double totalToughness = 0.0D;

        // Loop through armour slots
        for (ItemStack stack : player.inventory.armorInventory) {
            // Empty armor slots hold empty stacks, not null, and add nothing.
            if (stack.isEmpty()) continue;
            ResourceLocation id = stack.getItem().getRegistryName();
            if (id == null) continue;
            // Matching uses substrings of the full "namespace:path" id, so the material and the
            // slot word can appear anywhere in it.
            String name = id.toString();

            // Multalic gear — highest tier armour (16/22/26/16 pts)
            if (name.contains("multalic_crystal")) {
                // Worked example: a full multalic set adds 16+22+26+16 = 80 armor and 4 × 8 = 32
                // toughness.
                if (name.contains("helmet"))     { totalArmor += 16; totalToughness += 8; }
                if (name.contains("chestplate")) { totalArmor += 22; totalToughness += 8; }
                if (name.contains("leggings"))   { totalArmor += 26; totalToughness += 8; }
                if (name.contains("boots"))      { totalArmor += 16; totalToughness += 8; }
            }

            // Diremsium — mid tier (14/18/20/14 pts)
            if (name.contains("diremsium")) {
                if (name.contains("helmet"))     { totalArmor += 14; totalToughness += 6; }
                if (name.contains("chestplate")) { totalArmor += 18; totalToughness += 6; }
                if (name.contains("leggings"))   { totalArmor += 20; totalToughness += 6; }
                if (name.contains("boots"))      { totalArmor += 14; totalToughness += 6; }
            }

            // Illenium — lower tier (10/14/16/10 pts)
            if (name.contains("illenium")) {
                if (name.contains("helmet"))     { totalArmor += 10; totalToughness += 4; }
                if (name.contains("chestplate")) { totalArmor += 14; totalToughness += 4; }
                if (name.contains("leggings"))   { totalArmor += 16; totalToughness += 4; }
                if (name.contains("boots"))      { totalArmor += 10; totalToughness += 4; }
            }
        }

        // Operation 0 adds the amount to the attribute's base; a zero total applies no modifier,
        // leaving vanilla values.
        if (totalArmor > 0) {
            player.getEntityAttribute(SharedMonsterAttributes.ARMOR)
                    .applyModifier(new AttributeModifier(ARMOR_UUID, "mp_armor", totalArmor, 0));
        }

        if (totalToughness > 0) {
            player.getEntityAttribute(SharedMonsterAttributes.ARMOR_TOUGHNESS)
                    .applyModifier(new AttributeModifier(TOUGHNESS_UUID, "mp_toughness", totalToughness, 0));
        }
    }
}
