/*
 * On each player update this removes its own speed, knockback, luck and Desh modifiers and then
 * re-adds them: set bonuses and short potion effects when all four armor slots match one material,
 * and knockback resistance for each worn Desh piece. It then writes a fixed attack damage into the
 * held tool's NBT once, flagging the stack so later updates skip it. Hurt events from a laser
 * turret or laser bullet projectiles get fixed damage amounts. For these materials, the tooltip
 * handler swaps the attack and armor lines for values taken from the same tables.
 */
package com.example.mprebalance;

import java.util.List;
import java.util.UUID;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class DamageTweaker {

    /**
     * Fixed UUIDs let removeModifiers find and strip each modifier on every update before it is
     * applied again.
     */
    private static final UUID SPEED_UUID    = UUID.fromString("11111111-1111-1111-1111-111111111111");
    private static final UUID KB_UUID       = UUID.fromString("22222222-2222-2222-2222-222222222222");
    private static final UUID LUCK_UUID     = UUID.fromString("33333333-3333-3333-3333-333333333333");
    /**
     * Shares the knockback resistance attribute with KB_UUID, but a separate UUID lets the Desh
     * bonus and the set bonus both be present at once.
     */
    private static final UUID DESH_FIX_UUID = UUID.fromString("44444444-4444-4444-4444-444444444444");

    @SubscribeEvent
    public void onPlayerUpdate(LivingEvent.LivingUpdateEvent event) {
        if (!(event.getEntityLiving() instanceof EntityPlayer)) return;
        EntityPlayer player = (EntityPlayer) event.getEntityLiving();

        // Must run before any apply, because applyModifier rejects a UUID that is already present,
        // and because a bonus should last only while its set is worn.
        removeModifiers(player);

        // Tiers are checked from highest to lowest, and only the first full set found gives
        // bonuses.
        if (fullSet(player, "multalic_crystal")) {
            // Speed uses operation 2, multiplying the value: 0.15 gives 15 percent more movement
            // speed. Knockback resistance, whose base is 0, adds its value.
            applySpeed(player, 0.15);
            // Added to the knockback resistance base; the luck bonus below is added the same way.
            applyKnockback(player, 0.75);
            applyLuck(player, 1.0);
            // Effects last 200 ticks and are renewed every tick, so they drop shortly after the
            // set is broken; the ambient, no-particle flags keep them quiet.
            // Regeneration is the exception: it heals when its time left is a multiple of its
            // interval, so it is added only when missing or weaker, or it would heal every tick.
            PotionEffect regeneration = player.getActivePotionEffect(MobEffects.REGENERATION);
            if (regeneration == null || regeneration.getAmplifier() < 1)
                player.addPotionEffect(new PotionEffect(MobEffects.REGENERATION, 200, 1, true, false));
            player.addPotionEffect(new PotionEffect(MobEffects.FIRE_RESISTANCE, 200, 0, true, false));
            // The potion is looked up by registry name at runtime and is null when nothing is
            // registered under that name, in which case it is skipped.
            Potion spore = Potion.REGISTRY.getObject(
                    new ResourceLocation("moreplanets", "infected_spore_protection"));
            if (spore != null)
                player.addPotionEffect(new PotionEffect(spore, 200, 0, true, false));

        } else if (fullSet(player, "diremsium")) {
            applySpeed(player, 0.10);
            applyKnockback(player, 0.50);
            if (player.getActivePotionEffect(MobEffects.REGENERATION) == null)
                player.addPotionEffect(new PotionEffect(MobEffects.REGENERATION, 200, 0, true, false));
            player.addPotionEffect(new PotionEffect(MobEffects.FIRE_RESISTANCE, 200, 0, true, false));

        } else if (fullSet(player, "illenium")) {
            applySpeed(player, 0.05);
            applyKnockback(player, 0.25);
            // Illenium gives no regeneration, only fire resistance and the dark energy protection
            // effect.
            player.addPotionEffect(new PotionEffect(MobEffects.FIRE_RESISTANCE, 200, 0, true, false));
            Potion dark = Potion.REGISTRY.getObject(
                    new ResourceLocation("moreplanets", "dark_energy_protection"));
            if (dark != null)
                player.addPotionEffect(new PotionEffect(dark, 200, 0, true, false));
        }

        // Desh armour correction: one point per worn Desh piece
        int deshPieces = 0;
        // Counted separately from the set bonuses, so Desh pieces add to whatever set effect
        // applies. Example: two Desh pieces add a +2 knockback resistance modifier.
        for (ItemStack armor : player.inventory.armorInventory) {
            if (armor.isEmpty()) continue;
            if (armor.getItem().getRegistryName() == null) continue;
            String armorId = armor.getItem().getRegistryName().toString();
            if (armorId.contains("galacticraftplanets:desh_"))
                deshPieces++;
        }
        if (deshPieces > 0) {
            player.getEntityAttribute(SharedMonsterAttributes.KNOCKBACK_RESISTANCE)
                    .applyModifier(new AttributeModifier(DESH_FIX_UUID, "desh_fix", deshPieces, 0));
        }

        // Weapon damage fix
        ItemStack stack = player.getHeldItemMainhand();
        // The early returns below end the whole update, which is why the weapon step runs after
        // all the armor work.
        if (stack.isEmpty()) return;
        ResourceLocation idRL = stack.getItem().getRegistryName();
        if (idRL == null) return;
        String id = idRL.toString();
        // The flag makes the damage stamp a one-time step per stack; a flagged stack is never
        // checked again.
        if (stack.hasTagCompound() && stack.getTagCompound().getBoolean("mp_damage_applied")) return;

        double damage = 0;
        // Example: a multalic crystal item whose id contains "_axe" gets 69, and one containing
        // "sword" gets 59.
        if      (id.contains("multalic_crystal")) damage = getDamage(id, 59, 69, 39);
        else if (id.contains("diremsium"))        damage = getDamage(id, 44, 49, 34);
        else if (id.contains("illenium"))         damage = getDamage(id, 39, 44, 29);

        // Items of these materials that are not a sword, axe, pickaxe or shovel get 0 and are left
        // unchanged.
        if (damage <= 0) return;
        applyAttribute(stack, damage);
    }

    /**
     * Checks run in order: sword, then "_axe", then pickaxe or shovel. "pickaxe" has no underscore
     * before "axe", so it falls through to the tool value rather than the axe value.
     */
    private double getDamage(String id, double sword, double axe, double tool) {
        if (id.contains("sword")) return sword;
        if (id.contains("_axe"))  return axe;
        if (id.contains("pickaxe") || id.contains("shovel")) return tool;
        return 0;
    }

    /**
     * Replaces every modifier in the stack's AttributeModifiers tag with one main-hand attack
     * damage entry (operation 0, adds Amount) carrying a fixed UUID built from the two longs. Once
     * this tag exists, the stack's modifiers come from it instead of from the item.
     */
    private void applyAttribute(ItemStack stack, double damage) {
        if (!stack.hasTagCompound()) stack.setTagCompound(new NBTTagCompound());
        NBTTagCompound tag = stack.getTagCompound();
        tag.removeTag("AttributeModifiers");

        NBTTagList list = new NBTTagList();
        NBTTagCompound attr = new NBTTagCompound();
        attr.setString("AttributeName", "generic.attackDamage");
        attr.setString("Name", "Weapon modifier");
        attr.setString("Slot", "mainhand");
        attr.setInteger("Operation", 0);
        attr.setDouble("Amount", damage);
        attr.setLong("UUIDMost", 12345L);
        attr.setLong("UUIDLeast", 67890L);
        list.appendTag(attr);

        tag.setTag("AttributeModifiers", list);
        // Marker read by onPlayerUpdate to skip stacks that are already stamped.
        tag.setBoolean("mp_damage_applied", true);
    }

    @SubscribeEvent
    public void onDamage(LivingHurtEvent event) {
        String damageType = event.getSource().damageType;
        // A source with no type leaves the event unchanged.
        if (damageType == null) return;

        if (damageType.equals("laser_turret")) {
            event.setAmount(250f);
            return;
        }

        Entity projectile = event.getSource().getImmediateSource();
        // Damage with no direct source entity, such as falling, stops here.
        if (projectile == null) return;
        String cls = projectile.getClass().getName();
        if (!cls.contains("EntityLaserBullet")) return;

        // Example: a class name containing both "EntityLaserBullet" and "infected" sets 600; any
        // other laser bullet sets 300.
        if (cls.contains("infected")) event.setAmount(600f);
        else                          event.setAmount(300f);
    }

    /**
     * Fails on the first empty slot, unnamed item or id without the material substring, so all
     * four armor slots must match.
     */
    private boolean fullSet(EntityPlayer player, String material) {
        for (ItemStack stack : player.inventory.armorInventory) {
            if (stack.isEmpty()) return false;
            if (stack.getItem().getRegistryName() == null) return false;
            if (!stack.getItem().getRegistryName().toString().contains(material)) return false;
        }
        return true;
    }

    /**
     * Operation 2 scales the final speed; knockback and luck below use operation 0, which adds to
     * the base.
     */
    private void applySpeed(EntityPlayer player, double value) {
        player.getEntityAttribute(SharedMonsterAttributes.MOVEMENT_SPEED)
                .applyModifier(new AttributeModifier(SPEED_UUID, "mp_speed", value, 2));
    }

    private void applyKnockback(EntityPlayer player, double value) {
        player.getEntityAttribute(SharedMonsterAttributes.KNOCKBACK_RESISTANCE)
                .applyModifier(new AttributeModifier(KB_UUID, "mp_knockback", value, 0));
    }

    private void applyLuck(EntityPlayer player, double value) {
        player.getEntityAttribute(SharedMonsterAttributes.LUCK)
                .applyModifier(new AttributeModifier(LUCK_UUID, "mp_luck", value, 0));
    }

    private void removeModifiers(EntityPlayer player) {
        player.getEntityAttribute(SharedMonsterAttributes.MOVEMENT_SPEED).removeModifier(SPEED_UUID);
        player.getEntityAttribute(SharedMonsterAttributes.KNOCKBACK_RESISTANCE).removeModifier(KB_UUID);
        player.getEntityAttribute(SharedMonsterAttributes.LUCK).removeModifier(LUCK_UUID);
        player.getEntityAttribute(SharedMonsterAttributes.KNOCKBACK_RESISTANCE).removeModifier(DESH_FIX_UUID);
    }

    @SubscribeEvent
    public void onTooltip(ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();
        if (stack.isEmpty()) return;

        // Runs for every tooltip shown, so the next check limits all further changes to the three
        // materials.
        String id = stack.getItem().getRegistryName().toString();

        boolean isModded = id.contains("multalic_crystal")
                || id.contains("diremsium")
                || id.contains("illenium");
        if (!isModded) return;

        List<String> tooltip = event.getToolTip();

        // Remove vanilla attack damage lines from weapons/tools and armor lines from armour
        boolean isArmor = id.contains("helmet") || id.contains("chestplate")
                || id.contains("leggings")  || id.contains("boots");
        boolean isToolOrWeapon = id.contains("sword") || id.contains("_axe")
                || id.contains("pickaxe") || id.contains("shovel");
        // A tool never held has no damage tag yet, so its own attack damage line still holds.
        if (isToolOrWeapon && !(stack.hasTagCompound() && stack.getTagCompound().hasKey("AttributeModifiers"))) return;

        // Matching "Armor" also catches the "Armor Toughness" lines, so both vanilla armor lines
        // are removed.
        tooltip.removeIf(line ->
                (isToolOrWeapon && line.contains("Attack Damage"))
                        || (isArmor     && (line.contains("Armor") || line.contains("Armor Toughness")))
        );

        // Find insert point — after "When in main hand" / "When on..." header
        int insertIndex = tooltip.size();
        for (int i = 0; i < tooltip.size(); i++) {
            String line = tooltip.get(i);
            if (line.contains("When in main hand")
                    || line.contains("When on head")
                    || line.contains("When on body")
                    || line.contains("When on legs")
                    || line.contains("When on feet")) {
                // The first header found wins; new lines go directly below it.
                insertIndex = i + 1;
                break;
            }
        }

        // Weapon/tool damage tooltip
        if (isToolOrWeapon) {
            double baseDamage = 0;
            // Every attack damage entry in the tag is summed, although applyAttribute writes only
            // one.
            if (stack.hasTagCompound() && stack.getTagCompound().hasKey("AttributeModifiers")) {
                NBTTagList list = stack.getTagCompound()
                        .getTagList("AttributeModifiers", 10);
                for (int i = 0; i < list.tagCount(); i++) {
                    NBTTagCompound tag = list.getCompoundTagAt(i);
                    if ("generic.attackDamage".equals(tag.getString("AttributeName")))
                        baseDamage += tag.getDouble("Amount");
                }
            }
            baseDamage += 1.0; // default fist damage vanilla adds onto NBT value

            // The enchantment bonus against an unspecified creature type is added. Example: a
            // stamped 59 sword gives base 60, and with a 1.0 bonus the line reads "+61.0 Attack
            // Damage".
            double enchantDamage = EnchantmentHelper
                    .getModifierForCreature(stack, EnumCreatureAttribute.UNDEFINED);

            double totalDamage = baseDamage + enchantDamage;

            if (totalDamage > 0) {
                // %.1f prints one decimal, so whole numbers show as "61.0".
                tooltip.add(insertIndex, TextFormatting.GRAY
                        + "+" + String.format("%.1f", totalDamage)
                        + " Attack Damage");
            }
            return; // stop here for weapons/tools
        }

        // Armour tooltips
        if (id.contains("multalic_crystal")) {
            // The Armor line is inserted first and the Toughness line at the next index, so Armor
            // appears above Toughness. These values copy ArmorAttributeHandler's table, so both
            // must change together.
            if (id.contains("helmet"))     { tooltip.add(insertIndex, TextFormatting.BLUE + "+16 Armor"); tooltip.add(insertIndex+1, TextFormatting.BLUE + "+8 Armor Toughness"); }
            if (id.contains("chestplate")) { tooltip.add(insertIndex, TextFormatting.BLUE + "+22 Armor"); tooltip.add(insertIndex+1, TextFormatting.BLUE + "+8 Armor Toughness"); }
            if (id.contains("leggings"))   { tooltip.add(insertIndex, TextFormatting.BLUE + "+26 Armor"); tooltip.add(insertIndex+1, TextFormatting.BLUE + "+8 Armor Toughness"); }
            if (id.contains("boots"))      { tooltip.add(insertIndex, TextFormatting.BLUE + "+16 Armor"); tooltip.add(insertIndex+1, TextFormatting.BLUE + "+8 Armor Toughness"); }
        }

        if (id.contains("diremsium")) {
            if (id.contains("helmet"))     { tooltip.add(insertIndex, TextFormatting.BLUE + "+14 Armor"); tooltip.add(insertIndex+1, TextFormatting.BLUE + "+6 Armor Toughness"); }
            if (id.contains("chestplate")) { tooltip.add(insertIndex, TextFormatting.BLUE + "+18 Armor"); tooltip.add(insertIndex+1, TextFormatting.BLUE + "+6 Armor Toughness"); }
            if (id.contains("leggings"))   { tooltip.add(insertIndex, TextFormatting.BLUE + "+20 Armor"); tooltip.add(insertIndex+1, TextFormatting.BLUE + "+6 Armor Toughness"); }
            if (id.contains("boots"))      { tooltip.add(insertIndex, TextFormatting.BLUE + "+14 Armor"); tooltip.add(insertIndex+1, TextFormatting.BLUE + "+6 Armor Toughness"); }
        }

        if (id.contains("illenium")) {
            if (id.contains("helmet"))     { tooltip.add(insertIndex, TextFormatting.BLUE + "+10 Armor"); tooltip.add(insertIndex+1, TextFormatting.BLUE + "+4 Armor Toughness"); }
            if (id.contains("chestplate")) { tooltip.add(insertIndex, TextFormatting.BLUE + "+14 Armor"); tooltip.add(insertIndex+1, TextFormatting.BLUE + "+4 Armor Toughness"); }
            if (id.contains("leggings"))   { tooltip.add(insertIndex, TextFormatting.BLUE + "+16 Armor"); tooltip.add(insertIndex+1, TextFormatting.BLUE + "+4 Armor Toughness"); }
            if (id.contains("boots"))      { tooltip.add(insertIndex, TextFormatting.BLUE + "+10 Armor"); tooltip.add(insertIndex+1, TextFormatting.BLUE + "+4 Armor Toughness"); }
        }
    }
}
