/*
 * Drives the laser rifle and its magazines on a started client. holdingRifle puts a rifle with a
 * chosen charge and magazine into slot 0 of a fresh player, rightClickAndHold starts use and then
 * ticks the player, and lasers collects the bullets in that player's world. The tests cover how
 * often it fires, what each shot costs, creative play, the charge limits and the damage bar, the
 * tooltip text, and the R-key reload that swaps magazines. Every player gets its own world, so
 * bullets never carry over from one test to another.
 */
package com.example.mprebalance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.stevekung.moreplanets.entity.projectile.EntityLaserBullet;

import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.InputEvent;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.input.Keyboard;

/** Firing, charging, tooltips and reloading of the laser rifle and its magazines. */
public class LaserRifleTest {

    /**
     * The registered item instance is used, not a new one, so recipes, tooltips and handlers all
     * refer to the same object.
     */
    private static ItemLaserRifle rifle;

    @BeforeClass
    public static void start() {
        ExampleHost.start(Side.CLIENT);
        rifle = (ItemLaserRifle) ModItems.LASER_RIFLE;
    }

    /** A player holding a rifle with the given charge and rounds of the given type. */
    private static EntityPlayer holdingRifle(float energy, String type, int rounds) {
        EntityPlayer player = ExampleHost.newPlayer();
        ItemStack stack = new ItemStack(rifle);
        rifle.setElectricity(stack, energy);
        ItemLaserRifle.loadMagazine(stack, type, rounds);
        // The tests read this stack back with getHeldItemMainhand, so slot 0 has to be the held
        // slot.
        player.inventory.setInventorySlotContents(0, stack);
        return player;
    }

    private static EnumActionResult rightClickAndHold(EntityPlayer player, int ticks) {
        // Only the click's own result is returned; the shots come from the ticks that follow while
        // the hand stays active.
        EnumActionResult result = rifle.onItemRightClick(player.world, player, EnumHand.MAIN_HAND).getType();
        for (int i = 0; i < ticks; i++) player.onUpdate();
        return result;
    }

    private static List<EntityLaserBullet> lasers(EntityPlayer player) {
        List<EntityLaserBullet> lasers = new ArrayList<>();
        // Only this player's world is searched, and each player from newPlayer has its own world.
        player.world.loadedEntityList.forEach(e -> { if (e instanceof EntityLaserBullet) lasers.add((EntityLaserBullet) e); });
        return lasers;
    }

    @Test
    public void holdingFiresEveryFiveTicksUntilTheRoundsRunOut() {
        // With 3 rounds, two shots have landed after 15 ticks and the third only two ticks later;
        // three shots take 1000 charge to 700 (100 per shot), and the empty magazine resets its
        // type to "" and ends the use.
        EntityPlayer player = holdingRifle(1000, "normal", 3);
        assertEquals(EnumActionResult.SUCCESS, rightClickAndHold(player, 15));
        assertEquals(2, lasers(player).size());
        assertTrue(player.isHandActive());

        player.onUpdate();
        player.onUpdate();
        ItemStack stack = player.getHeldItemMainhand();
        assertEquals(3, lasers(player).size());
        assertEquals(EntityLaserBullet.LaserType.NORMAL, lasers(player).get(0).getLaserType());
        assertEquals(700, rifle.getElectricityStored(stack), 0);
        assertEquals(0, ItemLaserRifle.getMagBulletCount(stack));
        assertEquals("", ItemLaserRifle.getMagBulletType(stack));
        assertFalse(player.isHandActive());
    }

    @Test
    public void useStopsWhenTheEnergyRunsOutAndCreativeSpendsNothing() {
        // 100 charge pays for exactly one shot, so one round of five is spent and use stops even
        // though rounds are left.
        EntityPlayer player = holdingRifle(100, "infected", 5);
        rightClickAndHold(player, 12);
        assertEquals(1, lasers(player).size());
        assertEquals(EntityLaserBullet.LaserType.INFECTED_PURLONITE, lasers(player).get(0).getLaserType());
        assertEquals(4, ItemLaserRifle.getMagBulletCount(player.getHeldItemMainhand()));
        assertFalse(player.isHandActive());

        // In creative, with no rounds and 100 charge, 11 ticks still give two shots and the charge
        // stays at 100: creative needs no rounds and spends no energy.
        EntityPlayer creative = holdingRifle(100, "", 0);
        creative.capabilities.isCreativeMode = true;
        assertEquals(EnumActionResult.SUCCESS, rightClickAndHold(creative, 11));
        assertEquals(2, lasers(creative).size());
        assertEquals(100, rifle.getElectricityStored(creative.getHeldItemMainhand()), 0);
    }

    @Test
    public void rightClickFailsWithoutEnergyOrWithoutRoundsOutOfCreative() {
        // Even in creative, a rifle at 0 charge fails the click; out of creative, an empty
        // magazine fails it and starts no use.
        EntityPlayer flat = holdingRifle(0, "normal", 10);
        flat.capabilities.isCreativeMode = true;
        assertEquals(EnumActionResult.FAIL, rightClickAndHold(flat, 6));
        EntityPlayer empty = holdingRifle(1000, "", 0);
        assertEquals(EnumActionResult.FAIL, rightClickAndHold(empty, 6));
        assertFalse(empty.isHandActive());
        assertTrue(lasers(empty).isEmpty());
    }

    @Test
    public void chargingIsCappedPerCallAndByCapacityAndShownAsDamage() {
        // The capacity is 200000 and each call moves at most 200. From 199900, a 500 recharge
        // moves only the 100 that fits. From 1000 it moves 200, a 5000 discharge also moves 200,
        // and the charge ends back at 1000. At 50, a discharge of 100 moves only 50.
        ItemStack stack = new ItemStack(rifle);
        rifle.setElectricity(stack, 199900);
        assertEquals(100, rifle.recharge(stack, 500, true), 0);
        assertEquals(200000, rifle.getElectricityStored(stack), 0);
        rifle.setElectricity(stack, 1000);
        assertEquals(200, rifle.recharge(stack, 500, true), 0);
        assertEquals(200, rifle.discharge(stack, 5000, true), 0);
        assertEquals(1000, rifle.getElectricityStored(stack), 0);
        rifle.setElectricity(stack, 50);
        assertEquals(50, rifle.discharge(stack, 100, true), 0);

        // The damage shows the missing share out of 100: 150000 of 200000 gives 25. A stack with
        // no tag reads its charge back from that damage.
        rifle.setElectricity(stack, 150000);
        assertEquals(25, stack.getItemDamage());
        ItemStack untagged = new ItemStack(rifle);
        untagged.setItemDamage(25);
        assertEquals(150000, rifle.getElectricityStored(untagged), 0);
    }

    private static List<String> tooltip(ItemStack stack) {
        List<String> tooltip = new ArrayList<>();
        stack.getItem().addInformation(stack, null, tooltip, null);
        return tooltip;
    }

    @Test
    public void tooltipsShowChargeRoundsAndMagazineContents() {
        ItemStack stack = holdingRifle(50000, "infected", 30).getHeldItemMainhand();
        // The charge prints in thousands (50000 as 50.0 kgJ). The section-sign codes are Minecraft
        // text colours, and 25% charge gets a different one from 70%.
        assertEquals(Arrays.asList("\u00a7450.0 kgJ/200.0 kgJ", "\u00a7aInfected Purlonite\u00a7r | \u00a7e30/60 bullets loaded"),
                tooltip(stack));
        stack = holdingRifle(140000, "", 0).getHeldItemMainhand();
        assertEquals(Arrays.asList("\u00a72140.0 kgJ/200.0 kgJ", "\u00a7cNo magazine loaded - press R to reload"),
                tooltip(stack));

        // Asking for 75 rounds gives 60, the magazine's limit. Consuming twice from one round
        // stops at 0 rather than going below it, clears the type and shows "Empty".
        ItemStack magazine = magazine(ItemLaserMagazine.TYPE_NORMAL, 75);
        assertEquals(Arrays.asList("\u00a7bStandard\u00a7r | \u00a7e60/60 bullets"), tooltip(magazine));
        ItemStack single = magazine(ItemLaserMagazine.TYPE_INFECTED, 1);
        ItemLaserMagazine.consumeBullet(single);
        ItemLaserMagazine.consumeBullet(single);
        assertEquals(0, ItemLaserMagazine.getBulletCount(single));
        assertEquals("", ItemLaserMagazine.getBulletType(single));
        assertEquals(Arrays.asList("\u00a77Empty"), tooltip(single));
    }

    private static void pressReload() {
        // Marks R as pressed; the reload handler acts only when the posted KeyInputEvent reaches
        // it.
        KeyBinding.onTick(Keyboard.KEY_R);
        MinecraftForge.EVENT_BUS.post(new InputEvent.KeyInputEvent());
    }

    private static ItemStack magazine(String type, int rounds) {
        return ItemLaserMagazine.createLoaded(ModItems.LASER_MAGAZINE, type, rounds);
    }

    @Test
    public void reloadLoadsTheFullestMagazineAndReturnsTheRoundsLeft() {
        // The fullest magazine wins whatever its type: the 50 normal rounds beat the 30 infected
        // and the empty one. The rifle's old 10 infected rounds come back as a magazine in slot 1,
        // the lowest empty slot here.
        EntityPlayer player = holdingRifle(1000, "infected", 10);
        player.inventory.setInventorySlotContents(5, magazine("infected", 30));
        player.inventory.setInventorySlotContents(7, magazine("normal", 50));
        player.inventory.setInventorySlotContents(8, magazine("", 0));
        pressReload();

        ItemStack stack = player.getHeldItemMainhand();
        assertEquals(50, ItemLaserRifle.getMagBulletCount(stack));
        assertEquals("normal", ItemLaserRifle.getMagBulletType(stack));
        assertTrue(player.inventory.getStackInSlot(7).isEmpty());
        ItemStack returned = player.inventory.getStackInSlot(1);
        assertEquals(10, ItemLaserMagazine.getBulletCount(returned));
        assertEquals("infected", ItemLaserMagazine.getBulletType(returned));
    }

    @Test
    public void reloadDropsTheReturnedRoundsWhenFullAndDoesNothingWithoutALoadedMagazine() {
        // Slots 1 to 35 are all taken, with slot 20 holding the only loaded magazine, so the 10
        // returned rounds drop into the world as an item entity, the first entity in its list.
        EntityPlayer full = holdingRifle(1000, "normal", 10);
        for (int slot = 1; slot < 36; slot++) full.inventory.setInventorySlotContents(slot, magazine("", 0));
        full.inventory.setInventorySlotContents(20, magazine("infected", 60));
        pressReload();
        assertEquals(60, ItemLaserRifle.getMagBulletCount(full.getHeldItemMainhand()));
        EntityItem dropped = (EntityItem) full.world.loadedEntityList.get(0);
        assertEquals(10, ItemLaserMagazine.getBulletCount(dropped.getItem()));

        // With only an empty magazine around, reload changes nothing: the rifle keeps its 10
        // rounds, the same stack object stays in slot 3 and nothing is returned.
        EntityPlayer none = holdingRifle(1000, "normal", 10);
        ItemStack empty = magazine("", 0);
        none.inventory.setInventorySlotContents(3, empty);
        pressReload();
        assertEquals(10, ItemLaserRifle.getMagBulletCount(none.getHeldItemMainhand()));
        assertSame(empty, none.inventory.getStackInSlot(3));
        assertTrue(none.inventory.getStackInSlot(1).isEmpty());
    }
}
