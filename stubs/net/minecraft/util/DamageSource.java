// Stand-in for the game's class of this name: the kind of damage and the entity that dealt it, if any.
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class DamageSource {
    public final String damageType;
    private final Entity immediateSource;

    public DamageSource(String damageType, Entity immediateSource) {
        this.damageType = damageType;
        this.immediateSource = immediateSource;
    }

    public Entity getImmediateSource() {
        return immediateSource;
    }
}
