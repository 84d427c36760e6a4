/*
 * Checks the mod against the game classes on this classpath without a running game: mod
 * construction, the conversion of bow skeletons joining a level, the scroll casting goal, and the
 * drops handler. Every test shares one static game bus, with both subscriber classes registered
 * once, and one server level. Each test builds fresh skeletons and posts events to that bus by
 * hand. Config values are global, so the after-each hook puts back 5, 0.5 and 0.0 before the next
 * test. Goals advance only through direct calls to the goal selector's tick, one call per game
 * tick.
 */
package com.custom.skeleton_spell;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.custom.skeleton_spell.config.ModConfig;
import com.custom.skeleton_spell.event.MobSpawnEvents;
import com.custom.skeleton_spell.event.SkeletonDropEvent;
import com.custom.skeleton_spell.goal.SkeletonCastSpellGoal;

import io.redspace.ironsspellbooks.IronsSpellbooks;
import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.registry.SpellRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastType;
import io.redspace.ironsspellbooks.api.spells.ISpellContainer;
import io.redspace.ironsspellbooks.api.spells.SpellData;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RangedBowAttackGoal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.living.LivingDropsEvent;

/**
 * The mod's start, spawn conversion, casting AI and drops, with its subscribers on a game bus as
 * the loader registers them.
 */
class SkeletonSpellModTest {
    static final IEventBus BUS = BusBuilder.builder().build();
    static final Level SERVER = new Level(false);
    /**
     * JUnit makes a new instance per test, so each test gets a fresh target at full health; the
     * nested classes use their outer instance's target.
     */
    final LivingEntity target = new LivingEntity(SERVER) { };

    static {
        // Runs once, when the class is first loaded. The items are registered before anything
        // joins a level.
        IronsSpellbooks.load();
        BUS.register(MobSpawnEvents.class);
        BUS.register(SkeletonDropEvent.class);
    }

    @AfterEach
    void restoreConfig() {
        ModConfig.SPELL_COOLDOWN_SEC.set(5);
        ModConfig.WIZARD_SET_CHANCE.set(0.5);
        ModConfig.SKIP_CONVERSION_CHANCE.set(0.0);
    }

    /**
     * Setting the main hand gives the skeleton its bow goal, which conversion must later block.
     */
    static Skeleton bowSkeleton(Level level) {
        Skeleton skeleton = new Skeleton(level);
        skeleton.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.BOW));
        return skeleton;
    }

    static <T extends Mob> T join(T entity) {
        // The entity's own level is posted, so a skeleton built on a client level arrives as a
        // client join.
        BUS.post(new EntityJoinLevelEvent(entity, entity.level()));
        return entity;
    }

    @Test
    void startRegistersCommonConfigAndConfigScreen() {
        ModContainer container = new ModContainer("skeleton_spell");
        new SkeletonSpellMod(BusBuilder.builder().build(), container);

        // Written out in full because the mod's own ModConfig import takes the short name.
        assertSame(ModConfig.COMMON_SPEC, container.getConfigSpec(net.neoforged.fml.config.ModConfig.Type.COMMON));
        IConfigScreenFactory factory = container.getCustomExtension(IConfigScreenFactory.class).orElseThrow();
        // A null parent is enough to build the screen; its mod field must be this container.
        assertSame(container, assertInstanceOf(ConfigurationScreen.class, factory.createScreen(container, null)).mod);
    }

    @Nested
    class SpawnConversion {

        @Test
        void bowSkeletonBecomesScrollCaster() {
            Skeleton skeleton = bowSkeleton(SERVER);
            // The arrow and loot pickup are set up so the test can see that conversion clears
            // both.
            skeleton.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(Items.ARROW));
            skeleton.setCanPickUpLoot(true);
            SpellData spell = ISpellContainer.get(join(skeleton).getMainHandItem()).getSpellAtIndex(0);

            // The chosen spell must be enabled and must not be the none spell.
            assertTrue(SpellRegistry.getEnabledSpells().contains(spell.getSpell()) && spell.getSpell() != SpellRegistry.none());
            assertEquals(1, spell.getLevel());
            assertTrue(skeleton.getItemBySlot(EquipmentSlot.OFFHAND).isEmpty());
            assertFalse(skeleton.canPickUpLoot());
            assertCastsOnly(skeleton);
            // Changing any slot makes the skeleton re-add its melee or bow goal; the scroll is not
            // a bow, so melee comes back and still must not start.
            skeleton.setItemSlot(EquipmentSlot.HEAD, ItemStack.EMPTY);
            assertCastsOnly(skeleton);
        }

        @Test
        void wizardSetFollowsItsChance() {
            ModConfig.WIZARD_SET_CHANCE.set(1.0);
            // Helmet, chest, legs, boots in order, namespace stripped; a wizard_hat and a
            // helmet-type wizard_helmet are both registered, so either may fill the head.
            assertTrue(armor(join(bowSkeleton(SERVER))).matches("\\[wizard_(hat|helmet), wizard_chestplate, wizard_leggings, wizard_boots]"));
            ModConfig.WIZARD_SET_CHANCE.set(0.0);
            Skeleton plain = bowSkeleton(SERVER);
            // With no wizard set, conversion empties every armor slot, so this bone comes out as
            // air too.
            plain.setItemSlot(EquipmentSlot.FEET, new ItemStack(Items.BONE));
            assertEquals("[minecraft:air, minecraft:air, minecraft:air, minecraft:air]", armor(join(plain)));
        }

        @Test
        void conversionIsRolledOncePerSkeleton() {
            // The first join skips conversion. The second join, now at zero skip chance, still
            // leaves the bow, so the first roll is kept.
            ModConfig.SKIP_CONVERSION_CHANCE.set(1.0);
            Skeleton archer = join(bowSkeleton(SERVER));
            ModConfig.SKIP_CONVERSION_CHANCE.set(0.0);
            assertTrue(join(archer).getMainHandItem().is(Items.BOW));
        }

        @Test
        void customClientAndOtherEntitiesAreLeftAlone() {
            Skeleton custom = bowSkeleton(SERVER);
            // A bone in hand rather than a bow, so this skeleton does not qualify.
            custom.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.BONE));
            Mob zombie = new Mob(SERVER) { };
            zombie.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.BOW));
            assertTrue(join(custom).getMainHandItem().is(Items.BONE));
            assertTrue(join(bowSkeleton(new Level(true))).getMainHandItem().is(Items.BOW));
            assertTrue(join(zombie).getMainHandItem().is(Items.BOW));
        }

        @Test
        void reloadedScrollSkeletonGetsItsCastingGoalBack() {
            // A fresh skeleton holding an already converted scroll has none of the mod's goals,
            // like one loaded from a save, so joining must add the casting goal again.
            Skeleton reloaded = new Skeleton(SERVER);
            reloaded.setItemSlot(EquipmentSlot.MAINHAND, join(bowSkeleton(SERVER)).getMainHandItem());
            assertCastsOnly(join(reloaded));
        }

        /** With a live target, the casting goal is there and no melee or bow goal can start. */
        void assertCastsOnly(Skeleton skeleton) {
            skeleton.setTarget(target);
            // The skeleton may hold other goals; only the melee and bow goals must stay unable to
            // start.
            assertTrue(skeleton.goalSelector.getAvailableGoals().stream().anyMatch(goal -> goal instanceof SkeletonCastSpellGoal));
            assertTrue(skeleton.goalSelector.getAvailableGoals().stream()
                .filter(goal -> goal instanceof MeleeAttackGoal || goal instanceof RangedBowAttackGoal).noneMatch(Goal::canUse));
        }

        String armor(Skeleton skeleton) {
            return Stream.of(ArmorItem.Type.values()).map(type -> skeleton.getItemBySlot(type.getSlot()).getItem()).toList()
                .toString().replace("irons_spellbooks:", "");
        }
    }

    @Nested
    class CastingAi {
        Skeleton skeleton;
        MagicData magicData;

        @Test
        void castsCountsDownCoolsDownAndSwapsScroll() {
            // One second is 20 ticks, which is why tick(20) below runs out the cooldown.
            ModConfig.SPELL_COOLDOWN_SEC.set(1);
            AbstractSpell bolt = SpellRegistry.getEnabledSpells().get(1);
            ISpellContainer scroll = arm(bolt, 2);
            int castTime = bolt.getEffectiveCastTime(2, skeleton);
            // The cast starts on the first tick with the full cast time; each later tick takes one
            // off.
            tick(1);
            assertEquals("bolt level 2", magicData.getCastingSpell().toString());
            assertEquals(castTime, magicData.getCastDurationRemaining());
            tick(1);
            assertEquals(castTime - 1, magicData.getCastDurationRemaining());
            tick(castTime - 1);
            // After castTime ticks in all, the cast completes: 20 - 2 × level 2 = 16.
            assertEquals(16.0F, target.getHealth());
            tick(20);
            assertFalse(magicData.isCasting());
            // Through the cooldown, the skeleton keeps the scroll it just cast.
            assertSame(scroll, ISpellContainer.get(skeleton.getMainHandItem()));
            assertCastsEnabledSpellNext(scroll);
        }

        @Test
        void continuousSpellFiresEveryTenTicks() {
            arm(SpellRegistry.getEnabledSpells().get(2), 1);
            List<Integer> hits = new ArrayList<>();
            for (int tick = 1; tick <= 41; tick++) {
                float health = target.getHealth();
                tick(1);
                if (target.getHealth() < health) hits.add(tick);
            }
            // The first pulse lands on the tick after the cast starts, then one every 10 ticks.
            // The last lands on tick 41, when the 40-tick cast ends.
            assertEquals(List.of(2, 12, 22, 32, 41), hits);
        }

        @Test
        void refusedSpellsWaitThenSwap() {
            ISpellContainer stopped = arm(new AbstractSpell("stopped", CastType.LONG, 20, 1) {
                @Override public boolean shouldAIStopCasting(int level, Mob mob, LivingEntity target) { return true; }
            }, 1);
            // 102 ticks allow for the refused cast plus a 5-second, 100-tick cooldown. Health
            // stays 20 because the spell never completes.
            tick(102);
            assertFalse(magicData.isCasting());
            assertEquals(20.0F, target.getHealth());
            assertCastsEnabledSpellNext(stopped);

            ISpellContainer unable = arm(new AbstractSpell("unable", CastType.LONG, 20, 1) {
                @Override public boolean checkPreCastConditions(Level level, int spellLevel, LivingEntity entity, MagicData data) {
                    return false;
                }
            }, 1);
            // Failing the precheck is waited out in 21 ticks here, not the 102 above.
            tick(21);
            assertFalse(magicData.isCasting());
            assertCastsEnabledSpellNext(unable);
        }

        @Test
        void losingTheTargetCancelsTheCastAndCooldown() {
            arm(SpellRegistry.getEnabledSpells().get(1), 1);
            Goal goal = skeleton.goalSelector.getAvailableGoals().stream().filter(SkeletonCastSpellGoal.class::isInstance).findFirst().get();
            tick(1);
            // A running cast cannot be interrupted by other goals.
            assertFalse(goal.isInterruptable());
            skeleton.setTarget(null);
            tick(1);
            // Losing the target ends the cast on the next tick.
            assertFalse(magicData.isCasting());
            skeleton.setTarget(target);
            // 21 ticks carry a 20-tick bolt cast through to completion and into its cooldown.
            tick(21);
            skeleton.setTarget(null);
            tick(1);
            skeleton.setTarget(target);
            tick(1);
            // One tick without a target cleared that cooldown, so casting resumes at once.
            assertTrue(magicData.isCasting());
        }

        /** A converted skeleton with a live target, holding a scroll of that spell. */
        ISpellContainer arm(AbstractSpell spell, int level) {
            // Each call replaces the test's skeleton and magic data with a freshly converted
            // skeleton.
            skeleton = join(bowSkeleton(SERVER));
            skeleton.setTarget(target);
            magicData = MagicData.getPlayerMagicData(skeleton);
            // Puts a new container on the held scroll, replacing whatever spell conversion chose.
            return ISpellContainer.createScrollContainer(spell, level, skeleton.getMainHandItem());
        }

        void tick(int ticks) {
            for (int i = 0; i < ticks; i++) skeleton.goalSelector.tick();
        }

        /**
         * The next tick must start an enabled spell from a different scroll container than before.
         */
        void assertCastsEnabledSpellNext(ISpellContainer before) {
            tick(1);
            assertTrue(SpellRegistry.getEnabledSpells().contains(magicData.getCastingSpell().getSpell()));
            assertNotSame(before, ISpellContainer.get(skeleton.getMainHandItem()));
        }
    }

    @Test
    void dropsKeepOnlyTheHeldScroll() {
        Skeleton caster = join(bowSkeleton(SERVER));
        ItemStack held = caster.getMainHandItem();
        // The drops include the bow, the arrow, the held scroll item and a bone.
        List<ItemEntity> drops = die(caster, Items.BOW, Items.ARROW, held.getItem(), Items.BONE);
        assertEquals("[minecraft:bone, irons_spellbooks:scroll]", drops.stream().map(drop -> drop.getItem().getItem()).toList().toString());
        // The dropped scroll is a new stack but carries the very container the skeleton held, so
        // its spell survives.
        assertNotSame(held, drops.get(1).getItem());
        assertSame(ISpellContainer.get(held), ISpellContainer.get(drops.get(1).getItem()));
        // An unconverted skeleton's drops are left untouched.
        assertEquals(2, die(bowSkeleton(SERVER), Items.BOW, Items.ARROW).size());
    }

    static List<ItemEntity> die(Skeleton skeleton, Item... items) {
        // A modifiable list, because the handler removes and adds entries.
        List<ItemEntity> drops = new ArrayList<>(Stream.of(items).map(item -> new ItemEntity(SERVER, 0, 0, 0, new ItemStack(item))).toList());
        BUS.post(new LivingDropsEvent(skeleton, drops));
        return drops;
    }
}
