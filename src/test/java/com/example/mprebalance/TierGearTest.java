/*
 * Exercises the handlers that retune other mods' gear. The gear is plain Items registered under
 * those mods' registry names, so the handlers can tell them apart only by name. Armour placed into
 * armorInventory takes effect on the player's next tick, and held weapons are checked after a
 * tick. Damage, tooltip, break-speed, harvest and enchanting handlers are driven by posting their
 * events directly. Durability and harvest level are applied on a login or when a player joins a
 * world, once per process, through MaterialTweaker's static applied flag, which one test resets by
 * reflection.
 */
package com.example.mprebalance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.stevekung.moreplanets.entity.projectile.EntityLaserBullet;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.enchanting.EnchantmentLevelSetEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent.PlayerLoggedInEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.BeforeClass;
import org.junit.Test;

/** Armour, set bonuses, weapon damage, hits, tooltips and mining for the three tiers of the other mods' gear. */
public class TierGearTest {

    // The other mods' items, registered before any player logs in.
    private static final Item MULTALIC_HELMET = register("moreplanets:multalic_crystal_helmet");
    private static final Item MULTALIC_CHESTPLATE = register("moreplanets:multalic_crystal_chestplate");
    private static final Item MULTALIC_LEGGINGS = register("moreplanets:multalic_crystal_leggings");
    private static final Item MULTALIC_BOOTS = register("moreplanets:multalic_crystal_boots");
    private static final Item MULTALIC_SWORD = register("moreplanets:multalic_crystal_sword");
    private static final Item DIREMSIUM_AXE = register("moreplanets:diremsium_axe");
    private static final Item DIREMSIUM_CHESTPLATE = register("moreplanets:diremsium_chestplate");
    private static final Item ILLENIUM_HOE = register("moreplanets:illenium_hoe");
    private static final Item DESH_BOOTS = register("galacticraftplanets:desh_boots");
    private static final Item DESH_LEGGINGS = register("galacticraftplanets:desh_leggings");
    private static final Item IRON_SWORD = register("minecraft:iron_sword");
    /**
     * Reports that it can harvest any block; the break-speed test relies on this, since the speed
     * is raised only where the tool can harvest.
     */
    private static final Item ILLENIUM_PICKAXE = new Item() {
        @Override
        public boolean canHarvestBlock(IBlockState state) {
            return true;
        }
    }.setRegistryName("moreplanets:illenium_pickaxe");

    /**
     * An empty block state is enough, because the pickaxe accepts any state.
     */
    private static final IBlockState STONE = new IBlockState() { };

    @BeforeClass
    public static void start() {
        ExampleHost.start(Side.CLIENT);
        // The other items register while the class loads, but this one is registered only once the
        // host has started.
        ForgeRegistries.ITEMS.register(ILLENIUM_PICKAXE);
    }

    private static Item register(String name) {
        Item item = new Item().setRegistryName(name);
        ForgeRegistries.ITEMS.register(item);
        return item;
    }

    private static EntityPlayer wearing(Item... armour) {
        EntityPlayer player = ExampleHost.newPlayer();
        for (int i = 0; i < armour.length; i++) {
            // Argument i goes into armour slot i whatever piece it is, and null leaves that slot
            // empty.
            player.inventory.armorInventory.set(i, armour[i] == null ? ItemStack.EMPTY : new ItemStack(armour[i]));
        }
        // One tick so the armour handler has already applied its attributes when the player is
        // returned.
        player.onUpdate();
        return player;
    }

    private static double value(EntityPlayer player, IAttribute attribute) {
        return player.getEntityAttribute(attribute).getAttributeValue();
    }

    @Test
    public void wornTierArmourAddsArmourAndToughnessUntilTakenOff() {
        EntityPlayer player = wearing(MULTALIC_HELMET, DIREMSIUM_CHESTPLATE, DESH_BOOTS, null);
        // The multalic helmet gives 16 armour and 8 toughness, and the diremsium chestplate 18 and
        // 6; desh boots add neither. Emptying slot 1 takes the chestplate's share off on the next
        // tick.
        assertEquals(16 + 18, value(player, SharedMonsterAttributes.ARMOR), 0);
        assertEquals(8 + 6, value(player, SharedMonsterAttributes.ARMOR_TOUGHNESS), 0);

        player.inventory.armorInventory.set(1, ItemStack.EMPTY);
        player.onUpdate();
        assertEquals(16, value(player, SharedMonsterAttributes.ARMOR), 0);
        assertEquals(8, value(player, SharedMonsterAttributes.ARMOR_TOUGHNESS), 0);
    }

    @Test
    public void fullSetGivesItsBonusesEveryTickAndLosesThemWhenBroken() {
        // Registered under the other mod's name so that the set bonus can find the spore effect.
        Potion spore = Potion.register("moreplanets:infected_spore_protection");
        EntityPlayer player = wearing(MULTALIC_HELMET, MULTALIC_CHESTPLATE, MULTALIC_LEGGINGS, MULTALIC_BOOTS);
        player.onUpdate();
        // The full multalic set raises the base speed of 0.1 by 15%, sets luck to 1 and knockback
        // resistance to 0.75, and gives Regeneration II (amplifier 1).
        assertEquals(0.1 * 1.15, value(player, SharedMonsterAttributes.MOVEMENT_SPEED), 1e-9);
        assertEquals(1.0, value(player, SharedMonsterAttributes.LUCK), 0);
        assertEquals(0.75, value(player, SharedMonsterAttributes.KNOCKBACK_RESISTANCE), 0);
        PotionEffect regeneration = player.getActivePotionEffect(MobEffects.REGENERATION);
        assertEquals(1, regeneration.getAmplifier());
        // Renewed every tick, regeneration would heal every tick: the running effect stays.
        player.onUpdate();
        assertSame(regeneration, player.getActivePotionEffect(MobEffects.REGENERATION));
        assertNotNull(player.getActivePotionEffect(MobEffects.FIRE_RESISTANCE));
        assertNotNull(player.getActivePotionEffect(spore));

        // One desh piece breaks the set, and the next tick takes the speed and luck back to 0.1
        // and 0.
        player.inventory.armorInventory.set(2, new ItemStack(DESH_LEGGINGS));
        player.onUpdate();
        assertEquals(0.1, value(player, SharedMonsterAttributes.MOVEMENT_SPEED), 1e-9);
        assertEquals(0, value(player, SharedMonsterAttributes.LUCK), 0);
    }

    @Test
    public void setEffectOfTheOtherModIsGivenOnlyOnceItsPotionIsRegistered() {
        Item[] illenium = {register("moreplanets:illenium_helmet"), register("moreplanets:illenium_chestplate"),
                register("moreplanets:illenium_leggings"), register("moreplanets:illenium_boots")};
        Potion dark = new Potion();
        // The dark effect is missing until it is registered. The set's 5% speed still applies, but
        // no regeneration does.
        EntityPlayer player = wearing(illenium);
        assertNull(player.getActivePotionEffect(dark));
        assertNull(player.getActivePotionEffect(MobEffects.REGENERATION));
        assertEquals(0.1 * 1.05, value(player, SharedMonsterAttributes.MOVEMENT_SPEED), 1e-9);

        Potion.REGISTRY.put(new ResourceLocation("moreplanets", "dark_energy_protection"), dark);
        // Once the potion sits in the registry under its name, the very next tick gives it, so the
        // lookup is made by name and not cached.
        player.onUpdate();
        assertNotNull(player.getActivePotionEffect(dark));
    }

    @Test
    public void eachDeshPieceAddsOneKnockbackResistance() {
        EntityPlayer player = wearing(DESH_BOOTS, DESH_LEGGINGS);
        // Boots and leggings give 2.0 together, and removing one leaves 1.0.
        assertEquals(2.0, value(player, SharedMonsterAttributes.KNOCKBACK_RESISTANCE), 0);
        player.inventory.armorInventory.set(1, ItemStack.EMPTY);
        player.onUpdate();
        assertEquals(1.0, value(player, SharedMonsterAttributes.KNOCKBACK_RESISTANCE), 0);
    }

    private static EntityPlayer holding(Item item) {
        EntityPlayer player = ExampleHost.newPlayer();
        player.inventory.setInventorySlotContents(0, new ItemStack(item));
        return player;
    }

    /** The attack damage written into a held item's tag after a tick, or null when none is. */
    private static Double heldDamage(Item item) {
        EntityPlayer player = holding(item);
        player.onUpdate();
        ItemStack stack = player.getHeldItemMainhand();
        if (!stack.hasTagCompound()) return null;
        // NBT list type 10 means compound entries; only the first modifier's Amount is read.
        return stack.getTagCompound().getTagList("AttributeModifiers", 10).getCompoundTagAt(0).getDouble("Amount");
    }

    @Test
    public void heldTierWeaponGetsItsFixedDamageOnce() {
        // The multalic sword is written 59, the diremsium axe 49 and the illenium pickaxe 29; the
        // hoe and the iron sword get no tag at all.
        assertEquals(59, heldDamage(MULTALIC_SWORD), 0);
        assertEquals(49, heldDamage(DIREMSIUM_AXE), 0);
        assertEquals(29, heldDamage(ILLENIUM_PICKAXE), 0);
        assertNull(heldDamage(ILLENIUM_HOE));
        assertNull(heldDamage(IRON_SWORD));

        EntityPlayer player = holding(MULTALIC_SWORD);
        player.onUpdate();
        ItemStack sword = player.getHeldItemMainhand();
        // Once the modifier list is removed by hand, the next tick does not write it back, so each
        // stack gets the damage only once.
        sword.getTagCompound().removeTag("AttributeModifiers");
        player.onUpdate();
        assertFalse(sword.getTagCompound().hasKey("AttributeModifiers"));
    }

    private static float hit(String damageType, Entity immediateSource) {
        // Every hit starts at 7; the handler may replace the amount on the event, and the test
        // reads it back afterwards.
        LivingHurtEvent event = new LivingHurtEvent(ExampleHost.newPlayer(), new DamageSource(damageType, immediateSource), 7f);
        MinecraftForge.EVENT_BUS.post(event);
        return event.getAmount();
    }

    @Test
    public void laserHitsDealTheirFixedDamage() {
        EntityPlayer shooter = ExampleHost.newPlayer();
        // The laser_turret damage type is set to 250 with no source at all. An arrow whose
        // immediate source is a laser bullet is set to 300, and any other source or type keeps 7.
        assertEquals(250f, hit("laser_turret", null), 0);
        assertEquals(300f, hit("arrow", new EntityLaserBullet(shooter.world, shooter, 1.0F)), 0);
        assertEquals(7f, hit("arrow", new Entity(shooter.world)), 0);
        assertEquals(7f, hit("mob", null), 0);
    }

    private static List<String> tooltip(ItemStack stack, String... lines) {
        // The given lines stand in for the vanilla tooltip; the handler edits this list in place.
        List<String> tooltip = new ArrayList<>(Arrays.asList(lines));
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(stack, tooltip));
        return tooltip;
    }

    @Test
    public void tierTooltipsShowTheCodesValuesAfterTheHeader() {
        EntityPlayer player = holding(MULTALIC_SWORD);
        player.onUpdate();
        ItemStack sword = player.getHeldItemMainhand();
        // The tier sword's damage line becomes the code's +60.0 in grey, and the speed line stays.
        // The diremsium chestplate's +8 and +2 lines become +18 and +6 in blue, with the header
        // and "Note" left alone. The iron sword's lines are unchanged.
        assertEquals(Arrays.asList("Sword", "When in main hand:", "\u00a77+60.0 Attack Damage", " 1.6 Attack Speed"),
                tooltip(sword, "Sword", "When in main hand:", " 60 Attack Damage", " 1.6 Attack Speed"));
        assertEquals(Arrays.asList("Chestplate", "When on body:", "\u00a79+18 Armor", "\u00a79+6 Armor Toughness", "Note"),
                tooltip(new ItemStack(DIREMSIUM_CHESTPLATE), "Chestplate", "When on body:", "+8 Armor", "+2 Armor Toughness", "Note"));
        assertEquals(Arrays.asList("When in main hand:", " 6 Attack Damage"),
                tooltip(new ItemStack(IRON_SWORD), "When in main hand:", " 6 Attack Damage"));
    }

    @Test
    public void firstLoginOrClientJoinSetsTierDurabilityAndHarvestLevelOncePerProcess() throws Exception {
        // The first login sets durability to 20000, 12500 and 10000 and the pickaxe's harvest
        // level to 5, and leaves the iron sword at 0.
        MinecraftForge.EVENT_BUS.post(new PlayerLoggedInEvent(ExampleHost.newPlayer()));
        assertEquals(20000, MULTALIC_SWORD.getMaxDamage());
        assertEquals(12500, DIREMSIUM_AXE.getMaxDamage());
        assertEquals(10000, ILLENIUM_PICKAXE.getMaxDamage());
        assertEquals(5, ILLENIUM_PICKAXE.getHarvestLevel("pickaxe"));
        assertEquals(0, IRON_SWORD.getMaxDamage());

        MULTALIC_SWORD.setMaxDamage(1);
        // A second login does not apply the values again, so the hand-set 1 stays.
        MinecraftForge.EVENT_BUS.post(new PlayerLoggedInEvent(ExampleHost.newPlayer()));
        assertEquals(1, MULTALIC_SWORD.getMaxDamage());

        // A dedicated server's client is a process of its own that sees no login, only its player joining.
        Field applied = MaterialTweaker.class.getDeclaredField("applied");
        // Clearing the private applied flag by reflection acts like a new process; a player
        // spawning into a world then applies the values again without any login.
        applied.setAccessible(true);
        applied.set(null, false);
        new World(true).spawnEntity(ExampleHost.newPlayer());
        assertEquals(20000, MULTALIC_SWORD.getMaxDamage());
    }

    @Test
    public void tierToolsMineFasterWhereTheyCanHarvestAlwaysHarvestAndEnchantHigher() {
        PlayerEvent.BreakSpeed speed = new PlayerEvent.BreakSpeed(holding(ILLENIUM_PICKAXE), STONE, 2f);
        MinecraftForge.EVENT_BUS.post(speed);
        // The illenium pickaxe, which can harvest here, raises a break speed of 2 to 13.5; the
        // multalic sword, a plain Item, stays at 2.
        assertEquals(13.5f, speed.getNewSpeed(), 0);
        PlayerEvent.BreakSpeed cannotHarvest = new PlayerEvent.BreakSpeed(holding(MULTALIC_SWORD), STONE, 2f);
        MinecraftForge.EVENT_BUS.post(cannotHarvest);
        assertEquals(2f, cannotHarvest.getNewSpeed(), 0);

        PlayerEvent.HarvestCheck tier = new PlayerEvent.HarvestCheck(holding(DIREMSIUM_AXE), false);
        PlayerEvent.HarvestCheck other = new PlayerEvent.HarvestCheck(holding(IRON_SWORD), false);
        MinecraftForge.EVENT_BUS.post(tier);
        MinecraftForge.EVENT_BUS.post(other);
        // Tier tools are forced to harvest even when the check starts false, while the iron sword
        // stays false.
        assertTrue(tier.canHarvest());
        assertFalse(other.canHarvest());

        EnchantmentLevelSetEvent enchant = new EnchantmentLevelSetEvent(new ItemStack(MULTALIC_SWORD), 30);
        EnchantmentLevelSetEvent plain = new EnchantmentLevelSetEvent(new ItemStack(IRON_SWORD), 30);
        MinecraftForge.EVENT_BUS.post(enchant);
        MinecraftForge.EVENT_BUS.post(plain);
        // A tier item's enchanting level goes from 30 to 45 (half again), and the iron sword keeps
        // 30.
        assertEquals(45, enchant.getLevel());
        assertEquals(30, plain.getLevel());
    }
}
