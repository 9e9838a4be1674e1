/*
 * Keeps a magazine's bullet type and count in the stack's NBT, with static helpers that read,
 * decrement and build loaded stacks, plus a client tooltip showing the contents. An untagged stack
 * reads as count 0 with an empty type. consumeBullet stops at zero and drops the type when the
 * count reaches zero, so an emptied magazine has no type. createLoaded caps the count at
 * MAX_BULLETS.
 */
package com.example.mprebalance;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Laser magazine item holding a number of bullets of one type.
 *
 * NBT layout:
 *   "bullet_type"  String  : "normal" or "infected"
 *   "bullet_count" Integer : 0 to MAX_BULLETS
 */
public class ItemLaserMagazine extends Item {

    /**
     * Used both as the cap in createLoaded and as the denominator shown in the tooltip.
     */
    public static final int    MAX_BULLETS    = 60;
    public static final String NBT_BULLET_TYPE  = "bullet_type";
    public static final String NBT_BULLET_COUNT = "bullet_count";
    public static final String TYPE_NORMAL      = "normal";
    public static final String TYPE_INFECTED    = "infected";

    public ItemLaserMagazine() {
        this.setMaxStackSize(1); // magazines don't stack
    }

    // Static helpers

    public static int getBulletCount(ItemStack stack) {
        if (!stack.hasTagCompound()) return 0;
        // getInteger returns 0 for a missing key, so a tag without a count also reads as empty.
        return stack.getTagCompound().getInteger(NBT_BULLET_COUNT);
    }

    public static String getBulletType(ItemStack stack) {
        if (!stack.hasTagCompound()) return "";
        // getString returns an empty string for a missing key, just as it does for an untagged
        // stack.
        return stack.getTagCompound().getString(NBT_BULLET_TYPE);
    }

    public static boolean isLoaded(ItemStack stack) {
        return getBulletCount(stack) > 0;
    }

    /** Consume one bullet from the magazine; clears the type once it is empty. */
    public static void consumeBullet(ItemStack stack) {
        // An untagged magazine is already empty, and nothing is written to it.
        if (!stack.hasTagCompound()) return;
        NBTTagCompound nbt = stack.getTagCompound();
        // Example: a count of 1 becomes 0 and the type is removed; a count of 0 stays 0.
        int count = Math.max(0, nbt.getInteger(NBT_BULLET_COUNT) - 1);
        nbt.setInteger(NBT_BULLET_COUNT, count);
        if (count == 0) nbt.removeTag(NBT_BULLET_TYPE);
    }

    /** Creates a magazine of the given type holding the given amount, capped at MAX_BULLETS. */
    public static ItemStack createLoaded(Item magazineItem, String bulletType, int amount) {
        ItemStack stack = new ItemStack(magazineItem);
        NBTTagCompound nbt = new NBTTagCompound();
        nbt.setString(NBT_BULLET_TYPE, bulletType);
        // Example: an amount of 100 is stored as 60.
        nbt.setInteger(NBT_BULLET_COUNT, Math.min(amount, MAX_BULLETS));
        stack.setTagCompound(nbt);
        return stack;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void addInformation(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flag) {
        int count = getBulletCount(stack);
        // Covers untagged stacks too, because getBulletCount returns 0 for them.
        if (count <= 0) {
            tooltip.add(TextFormatting.GRAY + "Empty");
        } else {
            String type = getBulletType(stack);
            String typeLabel;
            // Any type other than "infected", including an empty or unknown one, shows as
            // Standard.
            if (TYPE_INFECTED.equals(type)) {
                typeLabel = TextFormatting.GREEN + "Infected Purlonite";
            } else {
                typeLabel = TextFormatting.AQUA + "Standard";
            }
            tooltip.add(typeLabel + TextFormatting.RESET
                    + " | " + TextFormatting.YELLOW
                    + count + "/" + MAX_BULLETS + " bullets");
        }
    }
}
