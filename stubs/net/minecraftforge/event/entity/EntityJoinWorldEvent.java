// Stand-in for the loader's event of this name: posted when an entity is spawned into a world.
package net.minecraftforge.event.entity;

import net.minecraft.world.World;

public class EntityJoinWorldEvent {
    private final World world;

    public EntityJoinWorldEvent(World world) {
        this.world = world;
    }

    public World getWorld() {
        return world;
    }
}
