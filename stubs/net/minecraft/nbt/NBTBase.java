// Stand-in for the game's class of this name: any tag.
package net.minecraft.nbt;

public abstract class NBTBase {
}
