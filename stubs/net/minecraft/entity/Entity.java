// Stand-in for the game's class of this name: something in a world at a position.
package net.minecraft.entity;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class Entity {
    public World world;
    public double posX;
    public double posY;
    public double posZ;

    public Entity(World world) {
        this.world = world;
    }

    /**
     * The game adds 0.5 to posY before flooring.
     */
    public BlockPos getPosition() {
        return new BlockPos(posX, posY, posZ);
    }
}
