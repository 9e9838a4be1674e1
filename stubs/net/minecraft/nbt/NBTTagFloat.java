// Stand-in for the game's class of this name.
package net.minecraft.nbt;

public class NBTTagFloat extends NBTBase {
    private final float data;

    public NBTTagFloat(float data) {
        this.data = data;
    }

    public float getFloat() {
        return data;
    }
}
