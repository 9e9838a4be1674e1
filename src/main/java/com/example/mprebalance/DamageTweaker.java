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

/**
 * Per-tick set bonuses, a Desh knockback correction, fixed weapon damage written into item NBT,
 * fixed laser damage and matching tooltips.
 */
public class DamageTweaker {

    private static final UUID SPEED_UUID    = UUID.fromString("11111111-1111-1111-1111-111111111111");
    private static final UUID KB_UUID       = UUID.fromString("22222222-2222-2222-2222-222222222222");
    private static final UUID LUCK_UUID     = UUID.fromString("33333333-3333-3333-3333-333333333333");
    private static final UUID DESH_FIX_UUID = UUID.fromString("44444444-4444-4444-4444-444444444444");

    @SubscribeEvent
    public void onPlayerUpdate(LivingEvent.LivingUpdateEvent event) {
        if (!(event.getEntityLiving() instanceof EntityPlayer)) return;
        EntityPlayer player = (EntityPlayer) event.getEntityLiving();

        // Clears every modifier this class adds before reapplying, so a set bonus ends on the
        // first tick after a piece is taken off.
        removeModifiers(player);

        // The tiers are exclusive and checked highest first; only one set bonus applies at a time.
        if (fullSet(player, "multalic_crystal")) {
            // Speed and knockback use operation 2, multiplying the value: 0.15 gives 15 percent
            // more movement speed.
            applySpeed(player, 0.15);
            applyKnockback(player, 0.75);
            applyLuck(player, 1.0);
            // Effects last 200 ticks and are renewed every tick, so they drop shortly after the
            // set is broken; the ambient, no-particle flags keep them quiet.
            player.func_70690_d(new PotionEffect(MobEffects.field_76428_l, 200, 1, true, false));
            player.func_70690_d(new PotionEffect(MobEffects.field_76426_n, 200, 0, true, false));
            // The effect is looked up by name at runtime and skipped when that registry entry is
            // absent.
            Potion spore = Potion.field_188414_b.func_82594_a(
                    new ResourceLocation("moreplanets", "infected_spore_protection"));
            if (spore != null)
                player.func_70690_d(new PotionEffect(spore, 200, 0, true, false));

        } else if (fullSet(player, "diremsium")) {
            applySpeed(player, 0.10);
            applyKnockback(player, 0.50);
            player.func_70690_d(new PotionEffect(MobEffects.field_76428_l, 200, 0, true, false));
            player.func_70690_d(new PotionEffect(MobEffects.field_76426_n, 200, 0, true, false));

        } else if (fullSet(player, "illenium")) {
            applySpeed(player, 0.05);
            applyKnockback(player, 0.25);
            player.func_70690_d(new PotionEffect(MobEffects.field_76426_n, 200, 0, true, false));
            Potion dark = Potion.field_188414_b.func_82594_a(
                    new ResourceLocation("moreplanets", "dark_energy_protection"));
            if (dark != null)
                player.func_70690_d(new PotionEffect(dark, 200, 0, true, false));
        }

        // Desh armour correction: one point per worn Desh piece
        int deshPieces = 0;
        // Counts worn items whose registry name contains the Desh prefix; three pieces give a flat
        // correction of 3.0 knockback resistance.
        for (ItemStack armor : player.field_71071_by.field_70460_b) {
            if (armor.func_190926_b()) continue;
            if (armor.func_77973_b().getRegistryName() == null) continue;
            String armorId = armor.func_77973_b().getRegistryName().toString();
            if (armorId.contains("galacticraftplanets:desh_"))
                deshPieces++;
        }
        if (deshPieces > 0) {
            double correction = deshPieces * 1.0;
            player.func_110148_a(SharedMonsterAttributes.field_111266_c)
                    .func_111121_a(new AttributeModifier(DESH_FIX_UUID, "desh_fix", correction, 0));
        }

        // Weapon damage fix
        ItemStack stack = player.func_184614_ca();
        if (stack.func_190926_b()) return;
        net.minecraft.util.ResourceLocation idRL = stack.func_77973_b().getRegistryName();
        if (idRL == null) return;
        String id = idRL.toString();
        // The flag written by applyAttribute stops the held weapon from being rewritten every
        // tick.
        if (stack.func_77942_o() && stack.func_77978_p().func_74767_n("mp_damage_applied")) return;

        double damage = 0;
        // Each tier's values are given in order sword, axe, then pickaxe or shovel.
        if      (id.contains("multalic_crystal")) damage = getDamage(id, 59, 69, 39);
        else if (id.contains("diremsium"))        damage = getDamage(id, 44, 49, 34);
        else if (id.contains("illenium"))         damage = getDamage(id, 39, 44, 29);

        // Items of a tier that are not a sword, axe, pickaxe or shovel get 0 and are left
        // unchanged.
        if (damage <= 0) return;
        applyAttribute(stack, damage);
    }

    private double getDamage(String id, double sword, double axe, double tool) {
        if (id.contains("sword")) return sword;
        // The underscore keeps "pickaxe" from matching as an axe.
        if (id.contains("_axe"))  return axe;
        if (id.contains("pickaxe") || id.contains("shovel")) return tool;
        return 0;
    }

    private void applyAttribute(ItemStack stack, double damage) {
        if (!stack.func_77942_o()) stack.func_77982_d(new NBTTagCompound());
        NBTTagCompound tag = stack.func_77978_p();
        // Replaces any attribute modifiers already on the stack, so only this attack damage entry
        // remains on the item.
        tag.func_82580_o("AttributeModifiers");

        NBTTagList list = new NBTTagList();
        NBTTagCompound attr = new NBTTagCompound();
        attr.func_74778_a("AttributeName", "generic.attackDamage");
        attr.func_74778_a("Name", "Weapon modifier");
        attr.func_74778_a("Slot", "mainhand");
        attr.func_74768_a("Operation", 0);
        attr.func_74780_a("Amount", damage);
        // Every stack gets the same fixed modifier ID.
        attr.func_74772_a("UUIDMost", 12345L);
        attr.func_74772_a("UUIDLeast", 67890L);
        list.func_74742_a(attr);

        tag.func_74782_a("AttributeModifiers", list);
        // Marks the stack as done; its damage is never recomputed after this.
        tag.func_74757_a("mp_damage_applied", true);
    }

    @SubscribeEvent
    public void onDamage(LivingHurtEvent event) {
        // Laser turret hits and laser bullet hits are set to a fixed amount, ignoring the damage
        // they were going to do.
        String damageType = event.getSource().field_76373_n;
        if (damageType == null) return;

        if (damageType.equals("laser_turret")) {
            event.setAmount(250f);
            return;
        }

        Entity projectile = event.getSource().func_76364_f();
        if (projectile == null) return;
        String cls = projectile.getClass().getName();
        // The projectile is found by class name; a name also holding "infected" gets the higher
        // amount.
        if (!cls.contains("EntityLaserBullet")) return;

        if (cls.contains("infected")) event.setAmount(600f);
        else                          event.setAmount(300f);
    }

    /**
     * True only when every armour slot holds an item whose registry name contains the material;
     * one empty slot makes it false.
     */
    private boolean fullSet(EntityPlayer player, String material) {
        for (ItemStack stack : player.field_71071_by.field_70460_b) {
            if (stack.func_190926_b()) return false;
            if (stack.func_77973_b().getRegistryName() == null) return false;
            if (!stack.func_77973_b().getRegistryName().toString().contains(material)) return false;
        }
        return true;
    }

    private void applySpeed(EntityPlayer player, double value) {
        player.func_110148_a(SharedMonsterAttributes.field_111263_d)
                .func_111121_a(new AttributeModifier(SPEED_UUID, "mp_speed", value, 2));
    }

    private void applyKnockback(EntityPlayer player, double value) {
        player.func_110148_a(SharedMonsterAttributes.field_111266_c)
                .func_111121_a(new AttributeModifier(KB_UUID, "mp_knockback", value, 2));
    }

    private void applyLuck(EntityPlayer player, double value) {
        player.func_110148_a(SharedMonsterAttributes.field_188792_h)
                .func_111121_a(new AttributeModifier(LUCK_UUID, "mp_luck", value, 0));
    }

    private void removeModifiers(EntityPlayer player) {
        player.func_110148_a(SharedMonsterAttributes.field_111263_d).func_188479_b(SPEED_UUID);
        player.func_110148_a(SharedMonsterAttributes.field_111266_c).func_188479_b(KB_UUID);
        player.func_110148_a(SharedMonsterAttributes.field_188792_h).func_188479_b(LUCK_UUID);
        player.func_110148_a(SharedMonsterAttributes.field_111266_c).func_188479_b(DESH_FIX_UUID);
    }

    @SubscribeEvent
    public void onTooltip(ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();
        if (stack.func_190926_b()) return;

        // Tooltip only for the three tiers; vanilla attack damage and armour lines are removed and
        // replaced by values that match this class.
        String id = stack.func_77973_b().getRegistryName().toString();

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

        // Lines are matched by English text, so other languages keep their vanilla lines.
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
                insertIndex = i + 1;
                break;
            }
        }

        // Weapon/tool damage tooltip
        if (isToolOrWeapon) {
            double baseDamage = 0;
            if (stack.func_77942_o() && stack.func_77978_p().func_74764_b("AttributeModifiers")) {
                net.minecraft.nbt.NBTTagList list = stack.func_77978_p()
                        .func_150295_c("AttributeModifiers", 10);
                for (int i = 0; i < list.func_74745_c(); i++) {
                    NBTTagCompound tag = list.func_150305_b(i);
                    if ("generic.attackDamage".equals(tag.func_74779_i("AttributeName")))
                        baseDamage += tag.func_74769_h("Amount");
                }
            }
            // Adds 1.0 to the NBT sum, so a 59 damage sword shows 60.0 before enchantments.
            baseDamage += 1.0; // default fist damage vanilla adds onto NBT value

            // Enchantment bonus is taken against a creature type with no special attribute.
            double enchantDamage = net.minecraft.enchantment.EnchantmentHelper
                    .func_152377_a(stack, net.minecraft.entity.EnumCreatureAttribute.UNDEFINED);

            double totalDamage = baseDamage + enchantDamage;

            if (totalDamage > 0) {
                tooltip.add(insertIndex, TextFormatting.GRAY
                        + "+" + String.format("%.1f", totalDamage)
                        + " Attack Damage");
            }
            return; // stop here for weapons/tools
        }

        // Armour tooltips
        if (id.contains("multalic_crystal")) {
            if (id.contains("helmet"))     { tooltip.add(insertIndex, TextFormatting.BLUE + "+16 Armor"); tooltip.add(insertIndex+1, TextFormatting.BLUE + "+8 Armor Toughness"); }
            // Inserting the armour line first and toughness at the next index keeps armour above
            // toughness.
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
