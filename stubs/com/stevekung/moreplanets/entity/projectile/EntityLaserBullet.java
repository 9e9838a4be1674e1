// Stand-in for the other mod's entity of this name: a laser shot by a living entity, of one type.
package com.stevekung.moreplanets.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

public class EntityLaserBullet extends Entity {
    private LaserType laserType = LaserType.NORMAL;

    public enum LaserType {
        NORMAL, INFECTED_PURLONITE
    }

    public EntityLaserBullet(World world, EntityLivingBase shooter, float speed) {
        super(world);
        this.posX = shooter.posX;
        this.posY = shooter.posY;
        this.posZ = shooter.posZ;
    }

    public void setLaserType(LaserType laserType) {
        this.laserType = laserType;
    }

    public LaserType getLaserType() {
        return laserType;
    }
}
