/*
 * An empty client-to-server message asking the server to reload the laser rifle in the sender's
 * main hand. The handler hands the work to the server thread, picks the inventory magazine with
 * the most bullets, and returns any bullets still in the rifle as a new magazine item. It then
 * copies the chosen magazine's type and count into the rifle and clears that magazine's slot.
 */
package com.example.mprebalance;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class PacketReload implements IMessage {

    /**
     * No payload: the player is taken from the connection, so nothing needs to be serialized.
     */
    @Override public void fromBytes(ByteBuf buf) {}
    @Override public void toBytes(ByteBuf buf) {}

    public static class Handler implements IMessageHandler<PacketReload, IMessage> {
        @Override
        public IMessage onMessage(PacketReload message, MessageContext ctx) {
            EntityPlayer player = ctx.getServerHandler().player;
            WorldServer world = (WorldServer) player.world;
            // Message handlers run off the main server thread, so the inventory change is
            // scheduled onto the world's thread.
            world.addScheduledTask(() -> handleReload(player));
            return null;
        }

        private void handleReload(EntityPlayer player) {
            ItemStack rifleStack = player.getHeldItemMainhand();
            // The held item is checked again here, since it may have changed by the time the task
            // runs.
            if (rifleStack.isEmpty() || !(rifleStack.getItem() instanceof ItemLaserRifle)) return;

            // Find the inventory magazine with the most remaining bullets
            int bestSlot = -1;
            int bestCount = 0;
            for (int i = 0; i < player.inventory.getSizeInventory(); i++) {
                ItemStack invStack = player.inventory.getStackInSlot(i);
                if (invStack.isEmpty() || !(invStack.getItem() instanceof ItemLaserMagazine)) continue;
                int count = ItemLaserMagazine.getBulletCount(invStack);
                // The strict greater-than keeps the first slot on ties and never picks a magazine
                // with zero bullets.
                if (count > bestCount) { bestCount = count; bestSlot = i; }
            }
            if (bestSlot == -1) return; // No magazines available

            ItemStack bestMag = player.inventory.getStackInSlot(bestSlot);

            // If the rifle already has bullets loaded, return them to inventory
            int currentCount = ItemLaserRifle.getMagBulletCount(rifleStack);
            // A rifle holding 12 bullets gets them back as a 12-bullet magazine, put in the
            // inventory or dropped at the player's position if it does not fit.
            if (currentCount > 0) {
                String currentType = ItemLaserRifle.getMagBulletType(rifleStack);
                ItemStack partialMag = new ItemStack(ModItems.LASER_MAGAZINE);
                NBTTagCompound partialNbt = new NBTTagCompound();
                // Uses the magazine keys bullet_type and bullet_count, not the rifle's mag_ keys.
                partialNbt.setString("bullet_type", currentType);
                partialNbt.setInteger("bullet_count", currentCount);
                partialMag.setTagCompound(partialNbt);
                if (!player.inventory.addItemStackToInventory(partialMag)) {
                    EntityItem drop = new EntityItem(player.world, player.posX, player.posY, player.posZ, partialMag);
                    // With no pickup delay the player can collect the dropped magazine at once.
                    drop.setNoPickupDelay();
                    player.world.spawnEntity(drop);
                }
            }

            // Load bullet info from magazine into rifle NBT
            String bulletType = ItemLaserMagazine.getBulletType(bestMag);
            int bulletCount = ItemLaserMagazine.getBulletCount(bestMag);
            // loadMagazine caps the count at ItemLaserMagazine.MAX_BULLETS.
            ItemLaserRifle.loadMagazine(rifleStack, bulletType, bulletCount);

            // Consume the magazine item
            player.inventory.setInventorySlotContents(bestSlot, ItemStack.EMPTY);
        }
    }
}
