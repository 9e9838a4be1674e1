// Stand-in for the game's class of this name: the entities spawned in it, each announced by an event; sounds are
// not played.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

public class World {
    public final boolean isRemote;
    public final List<Entity> loadedEntityList = new ArrayList<>();

    public World(boolean isRemote) {
        this.isRemote = isRemote;
    }

    public void playSound(EntityPlayer player, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch) {
    }

    public boolean spawnEntity(Entity entity) {
        // Unlike the game, a cancelled join event still adds the entity.
        MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(this));
        return loadedEntityList.add(entity);
    }
}
