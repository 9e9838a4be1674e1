// Stand-in for the game's class of this name: the attributes the mod changes, with a player's base values.
package net.minecraft.entity;

import net.minecraft.entity.ai.attributes.IAttribute;

public class SharedMonsterAttributes {
    public static final IAttribute MOVEMENT_SPEED = new IAttribute("generic.movementSpeed", 0.1D);
    public static final IAttribute KNOCKBACK_RESISTANCE = new IAttribute("generic.knockbackResistance", 0.0D);
    public static final IAttribute ARMOR = new IAttribute("generic.armor", 0.0D);
    public static final IAttribute ARMOR_TOUGHNESS = new IAttribute("generic.armorToughness", 0.0D);
    public static final IAttribute LUCK = new IAttribute("generic.luck", 0.0D);
}
