// Stand-in for the game's enum of this name.
package net.minecraft.entity;

public enum EnumCreatureAttribute {
    UNDEFINED
}
