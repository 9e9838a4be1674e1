/*
 * Implements an electric rifle item that fires laser bullets while right-click is held, using two
 * resources kept in the stack's NBT: stored energy, and a loaded bullet count with its type.
 * onItemRightClick starts use only when there is energy and, outside creative, ammo. onUsingTick
 * then fires every fifth tick on the server, spending energy and one bullet per shot. The
 * IItemElectric methods read and write the energy value and mirror it into item damage, so the
 * durability bar tracks charge. Reload code refills the bullet count through loadMagazine.
 */
package com.example.mprebalance;

import com.stevekung.moreplanets.entity.projectile.EntityLaserBullet;
import com.stevekung.moreplanets.init.MPSounds;

import java.util.List;

import javax.annotation.Nullable;

import micdoodle8.mods.galacticraft.api.item.IItemElectric;
import micdoodle8.mods.galacticraft.core.energy.EnergyDisplayHelper;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumAction;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagDouble;
import net.minecraft.nbt.NBTTagFloat;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ItemLaserRifle extends Item implements IItemElectric {

    /**
     * Joules deducted per non-creative shot; with the 200000 J maximum, a full charge covers 2000
     * shots.
     */
    private static final float ENERGY_PER_SHOT = 100f;
    /**
     * Caps the joules moved by a single recharge, discharge or getTransfer call.
     */
    private static final float TRANSFER_MAX    = 200f;
    /**
     * Ticks between shots while use is held; at 20 ticks per second this gives four shots per
     * second.
     */
    private static final int   FIRE_RATE_TICKS = 5;

    private static final String NBT_ELECTRICITY     = "electricity";
    private static final String NBT_MAG_BULLET_TYPE  = "mag_bullet_type";
    private static final String NBT_MAG_BULLET_COUNT = "mag_bullet_count"; // 0–60

    public ItemLaserRifle() {
        this.setMaxStackSize(1);
        // Damage from 0 to 100 stands for charge from full to empty; getElectricityStored and
        // setElectricity keep it in step with the stored joules.
        this.setMaxDamage(100);
        this.setNoRepair();
    }

    // --- NBT helpers for magazine tracking ---

    public static int getMagBulletCount(ItemStack stack) {
        // A stack with no tag reads as empty, and this getter does not create one; a tag that
        // lacks the key also reads as 0.
        if (!stack.hasTagCompound()) return 0;
        return stack.getTagCompound().getInteger(NBT_MAG_BULLET_COUNT);
    }

    public static String getMagBulletType(ItemStack stack) {
        // Returns an empty string when no type is set; shooting treats anything other than
        // "infected" as the normal laser.
        if (!stack.hasTagCompound()) return "";
        return stack.getTagCompound().getString(NBT_MAG_BULLET_TYPE);
    }

    /** Server-side: load a magazine's contents into the rifle's internal tracking. */
    public static void loadMagazine(ItemStack rifle, String bulletType, int count) {
        NBTTagCompound nbt = ensureNBT(rifle);
        nbt.setString(NBT_MAG_BULLET_TYPE, bulletType);
        // An oversized count is cut to ItemLaserMagazine.MAX_BULLETS, so the excess bullets are
        // lost.
        nbt.setInteger(NBT_MAG_BULLET_COUNT, Math.min(count, ItemLaserMagazine.MAX_BULLETS));
    }

    // --- Shooting ---

    private static void consumeInternalBullet(ItemStack stack) {
        NBTTagCompound nbt = ensureNBT(stack);
        // Clamped at zero, so a call on an empty rifle never stores a negative count.
        int count = Math.max(0, nbt.getInteger(NBT_MAG_BULLET_COUNT) - 1);
        nbt.setInteger(NBT_MAG_BULLET_COUNT, count);
        // Clears the type when the last bullet is spent, so an emptied rifle carries no stale
        // type.
        if (count == 0) nbt.removeTag(NBT_MAG_BULLET_TYPE);
    }

    @Override
    public ActionResult<ItemStack> onItemRightClick(World world, EntityPlayer player, EnumHand hand) {
        ItemStack stack = player.getHeldItem(hand);
        boolean hasAmmo = getMagBulletCount(stack) > 0;
        boolean hasEnergy = getElectricityStored(stack) > 0;
        // Creative players need energy but no ammo; starting active use is what makes onUsingTick
        // run each tick.
        if (hasEnergy && (player.capabilities.isCreativeMode || hasAmmo)) {
            player.setActiveHand(hand);
            return new ActionResult<>(EnumActionResult.SUCCESS, stack);
        }
        return new ActionResult<>(EnumActionResult.FAIL, stack);
    }

    @Override
    public void onUsingTick(ItemStack stack, EntityLivingBase user, int count) {
        if (!(user instanceof EntityPlayer)) return;
        EntityPlayer player = (EntityPlayer) user;
        World world = player.world;
        // Shots and all energy and ammo changes happen only on the server; the client returns
        // here.
        if (world.isRemote) return;

        boolean creative = player.capabilities.isCreativeMode;
        // Use stops as soon as energy or, outside creative, ammo runs out, so holding the button
        // cannot fire past empty.
        if (getElectricityStored(stack) <= 0) { player.stopActiveHand(); return; }
        if (!creative && getMagBulletCount(stack) <= 0) { player.stopActiveHand(); return; }

        // count is the ticks of use remaining and falls from 72000, so with count 71995 ticksHeld
        // is 5 and a shot fires, while with 71997 it is 3 and none does.
        int ticksHeld = this.getMaxItemUseDuration(stack) - count;
        // Skipping tick 0 means the first shot comes after five held ticks, not on the click
        // itself.
        if (ticksHeld == 0 || ticksHeld % FIRE_RATE_TICKS != 0) return;

        EntityLaserBullet laser = new EntityLaserBullet(world, player, 1.0F);

        String bulletType = getMagBulletType(stack);
        // Only the exact string "infected" selects the infected laser; an empty or any other type
        // fires the normal one.
        if ("infected".equals(bulletType)) {
            laser.setLaserType(EntityLaserBullet.LaserType.INFECTED_PURLONITE);
        } else {
            laser.setLaserType(EntityLaserBullet.LaserType.NORMAL);
        }

        // A null player argument sends the sound to everyone nearby, the shooter included.
        world.playSound(null, player.getPosition(), MPSounds.LASER_SHOOTED,
                SoundCategory.PLAYERS, 1.0F, 1.75F);
        world.spawnEntity(laser);

        if (!creative) {
            // setElectricity clamps at zero, so a charge below 100 J still allows one last shot
            // and then reads as empty.
            setElectricity(stack, getElectricityStored(stack) - ENERGY_PER_SHOT);
            consumeInternalBullet(stack);
        }
    }

    @Override
    public void onPlayerStoppedUsing(ItemStack stack, World world, EntityLivingBase user, int timeLeft) {}

    @Override
    public EnumAction getItemUseAction(ItemStack stack) { return EnumAction.NONE; }

    @Override
    public int getMaxItemUseDuration(ItemStack stack) { return 72000; }

    // --- IItemElectric ---

    @Override
    public float getMaxElectricityStored(ItemStack stack) {
        return 200000.0F;
    }

    @Override
    public float recharge(ItemStack stack, float joules, boolean doRecharge) {
        // Only the part that fits below the maximum is accepted, then capped at TRANSFER_MAX; with
        // 199900 J stored and 500 J offered, overflow is 400 and 100 is transferred.
        float overflow = Math.max(getElectricityStored(stack) + joules - getMaxElectricityStored(stack), 0.0F);
        float transferred = joules - overflow;
        if (transferred > TRANSFER_MAX) transferred = TRANSFER_MAX;
        // With doRecharge false this only reports how much would be accepted.
        if (doRecharge) setElectricity(stack, getElectricityStored(stack) + transferred);
        return transferred;
    }

    @Override
    public float discharge(ItemStack stack, float joules, boolean doDischarge) {
        float energyStored = getElectricityStored(stack);
        // Takes the least of stored charge, request and TRANSFER_MAX; with 150 J stored and 500 J
        // asked, it returns 150.
        float transferred = Math.min(Math.min(energyStored, joules), TRANSFER_MAX);
        if (doDischarge) setElectricity(stack, energyStored - transferred);
        return transferred;
    }

    @Override
    public float getElectricityStored(ItemStack stack) {
        // Creates an empty tag if needed, so even reading the charge writes a tag onto the stack.
        NBTTagCompound nbt = ensureNBT(stack);
        float stored;
        if (nbt.hasKey(NBT_ELECTRICITY)) {
            NBTBase e = nbt.getTag(NBT_ELECTRICITY);
            // Accepts the value stored as either a double or a float tag; any other tag type reads
            // as zero.
            if (e instanceof NBTTagDouble) stored = (float) ((NBTTagDouble) e).getDouble();
            else if (e instanceof NBTTagFloat) stored = ((NBTTagFloat) e).getFloat();
            else stored = 0.0F;
        } else {
            // With no stored value, charge is worked out from damage; damage 100 means empty and
            // returns without writing a value.
            if (stack.getItemDamage() == 100) return 0.0F;
            // Damage 25 gives 200000 * 75 / 100 = 150000 J, which is then saved so later reads use
            // the tag.
            stored = getMaxElectricityStored(stack) * (100 - stack.getItemDamage()) / 100.0F;
            nbt.setFloat(NBT_ELECTRICITY, stored);
        }
        // Each read resyncs damage to charge, and the int cast rounds the percentage down, so 1000
        // J (0.5%) still shows damage 100.
        stack.setItemDamage(100 - (int)(stored / getMaxElectricityStored(stack) * 100.0F));
        return stored;
    }

    @Override
    public void setElectricity(ItemStack stack, float joules) {
        NBTTagCompound nbt = ensureNBT(stack);
        // Clamps to 0..max, so overdraws store zero and overcharges store the maximum.
        float clamped = Math.max(Math.min(joules, getMaxElectricityStored(stack)), 0.0F);
        // Zero is written only over an existing value, so a stack without the key is left to
        // damage alone, which getElectricityStored reads back as empty at 100.
        if (joules > 0.0F || nbt.hasKey(NBT_ELECTRICITY)) nbt.setFloat(NBT_ELECTRICITY, clamped);
        stack.setItemDamage(100 - (int)(clamped / getMaxElectricityStored(stack) * 100.0F));
    }

    @Override public float getTransfer(ItemStack stack) {
        // Room left below the maximum, capped at TRANSFER_MAX; a full rifle reports 0.
        return Math.min(TRANSFER_MAX, getMaxElectricityStored(stack) - getElectricityStored(stack));
    }

    @Override public int getTierGC(ItemStack stack) { return 1; }

    @SideOnly(Side.CLIENT)
    @Override
    public void addInformation(ItemStack stack, @Nullable World world, List<String> tooltip, ITooltipFlag flag) {
        float joules = getElectricityStored(stack);
        float max = getMaxElectricityStored(stack);
        TextFormatting colour = TextFormatting.GOLD;
        // A third or less shows red and above two thirds shows green, otherwise gold; 50000 J of
        // 200000 is red.
        if (joules <= max / 3.0F) colour = TextFormatting.DARK_RED;
        else if (joules > max * 2.0F / 3.0F) colour = TextFormatting.DARK_GREEN;
        tooltip.add(colour + EnergyDisplayHelper.getEnergyDisplayS(joules)
                + "/" + EnergyDisplayHelper.getEnergyDisplayS(max));

        int magCount = getMagBulletCount(stack);
        // A count of zero or less, including a stack with no tag, shows the reload prompt.
        if (magCount <= 0) {
            tooltip.add(TextFormatting.RED + "No magazine loaded - press R to reload");
        } else {
            String type = getMagBulletType(stack);
            String bulletLabel = "infected".equals(type)
                    ? TextFormatting.GREEN + "Infected Purlonite"
                    : TextFormatting.AQUA + "Standard";
            tooltip.add(bulletLabel + TextFormatting.RESET + " | "
                    + TextFormatting.YELLOW + magCount + "/" + ItemLaserMagazine.MAX_BULLETS + " bullets loaded");
        }
    }

    private static NBTTagCompound ensureNBT(ItemStack stack) {
        // Attaches an empty tag first when none exists, so callers can write to the result
        // directly.
        if (!stack.hasTagCompound()) stack.setTagCompound(new NBTTagCompound());
        return stack.getTagCompound();
    }
}
