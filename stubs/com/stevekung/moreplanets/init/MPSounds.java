// Stand-in for the other mod's class of this name: its sounds.
package com.stevekung.moreplanets.init;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

public class MPSounds {
    public static final SoundEvent LASER_SHOOTED = new SoundEvent(new ResourceLocation("moreplanets", "laser_shooted"));
}
