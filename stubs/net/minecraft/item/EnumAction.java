// Stand-in for the game's enum of this name.
package net.minecraft.item;

public enum EnumAction {
    NONE
}
