// Stand-in for the game's class of this name: a server's world, whose tasks run at once.
package net.minecraft.world;

public class WorldServer extends World {
    public WorldServer() {
        super(false);
    }

    public void addScheduledTask(Runnable task) {
        task.run();
    }
}
