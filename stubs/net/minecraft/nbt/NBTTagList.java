// Stand-in for the game's class of this name: a list of compound tags.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase {
    private final List<NBTTagCompound> tags = new ArrayList<>();

    public void appendTag(NBTTagCompound tag) {
        tags.add(tag);
    }

    public int tagCount() {
        return tags.size();
    }

    public NBTTagCompound getCompoundTagAt(int index) {
        return tags.get(index);
    }
}
