// Stand-in for the loader's event of this name.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.EntityLivingBase;

public class LivingEvent {
    private final EntityLivingBase entityLiving;

    public LivingEvent(EntityLivingBase entityLiving) {
        this.entityLiving = entityLiving;
    }

    public EntityLivingBase getEntityLiving() {
        return entityLiving;
    }

    /** Posted each tick of a living entity. */
    public static class LivingUpdateEvent extends LivingEvent {
        public LivingUpdateEvent(EntityLivingBase entityLiving) {
            super(entityLiving);
        }
    }
}
