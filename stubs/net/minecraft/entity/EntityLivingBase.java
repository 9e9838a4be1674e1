// Stand-in for the game's class of this name: attributes, potion effects, held items and item use.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;

/**
 * Keeps attributes per entity, one effect per potion and the item in use, which onUpdate ticks
 * after posting the update event.
 */
public abstract class EntityLivingBase extends Entity {
    private final Map<IAttribute, IAttributeInstance> attributes = new HashMap<>();
    private final Map<Potion, PotionEffect> activePotions = new HashMap<>();
    private ItemStack activeItemStack = ItemStack.EMPTY;
    private int activeItemStackUseCount;

    public EntityLivingBase(World world) {
        super(world);
    }

    public abstract ItemStack getHeldItem(EnumHand hand);

    public ItemStack getHeldItemMainhand() {
        return getHeldItem(EnumHand.MAIN_HAND);
    }

    public IAttributeInstance getEntityAttribute(IAttribute attribute) {
        return attributes.computeIfAbsent(attribute, a -> new IAttributeInstance(a.getDefaultValue()));
    }

    /** One effect per potion: a new one replaces the old. */
    public void addPotionEffect(PotionEffect effect) {
        activePotions.put(effect.getPotion(), effect);
    }

    public PotionEffect getActivePotionEffect(Potion potion) {
        return activePotions.get(potion);
    }

    public void setActiveHand(EnumHand hand) {
        activeItemStack = getHeldItem(hand);
        activeItemStackUseCount = activeItemStack.getItem().getMaxItemUseDuration(activeItemStack);
    }

    /**
     * Only clears the item here; the game's stopActiveHand first calls the item's
     * onPlayerStoppedUsing.
     */
    public void stopActiveHand() {
        activeItemStack = ItemStack.EMPTY;
    }

    public boolean isHandActive() {
        return !activeItemStack.isEmpty();
    }

    /** One tick: the update event, then the use of the item in an active hand. */
    public void onUpdate() {
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(this));
        if (isHandActive()) {
            activeItemStack.getItem().onUsingTick(activeItemStack, this, activeItemStackUseCount--);
        }
    }
}
