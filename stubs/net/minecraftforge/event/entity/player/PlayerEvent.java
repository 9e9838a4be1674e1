// Stand-in for the loader's events of this name: how fast a player breaks a block, and whether it drops.
package net.minecraftforge.event.entity.player;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;

public class PlayerEvent {
    private final EntityPlayer entityPlayer;

    public PlayerEvent(EntityPlayer entityPlayer) {
        this.entityPlayer = entityPlayer;
    }

    public EntityPlayer getEntityPlayer() {
        return entityPlayer;
    }

    public static class BreakSpeed extends PlayerEvent {
        private final IBlockState state;
        private float newSpeed;

        /**
         * The starting speed is kept only as the new speed in this stub, unlike Forge, whose
         * getOriginalSpeed still returns it after setNewSpeed.
         */
        public BreakSpeed(EntityPlayer player, IBlockState state, float originalSpeed) {
            super(player);
            this.state = state;
            this.newSpeed = originalSpeed;
        }

        public IBlockState getState() {
            return state;
        }

        public float getNewSpeed() {
            return newSpeed;
        }

        public void setNewSpeed(float newSpeed) {
            this.newSpeed = newSpeed;
        }
    }

    public static class HarvestCheck extends PlayerEvent {
        private boolean success;

        public HarvestCheck(EntityPlayer player, boolean success) {
            super(player);
            this.success = success;
        }

        public boolean canHarvest() {
            return success;
        }

        public void setCanHarvest(boolean success) {
            this.success = success;
        }
    }
}
