// Stand-in for the game's class of this name; how long an effect lasts is not modelled.
package net.minecraft.potion;

public class PotionEffect {
    private final Potion potion;
    private final int amplifier;

    public PotionEffect(Potion potion, int duration, int amplifier, boolean ambient, boolean showParticles) {
        this.potion = potion;
        this.amplifier = amplifier;
    }

    public Potion getPotion() {
        return potion;
    }

    public int getAmplifier() {
        return amplifier;
    }
}
