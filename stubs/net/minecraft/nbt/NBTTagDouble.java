// Stand-in for the game's class of this name.
package net.minecraft.nbt;

public class NBTTagDouble extends NBTBase {
    private final double data;

    public NBTTagDouble(double data) {
        this.data = data;
    }

    public double getDouble() {
        return data;
    }
}
