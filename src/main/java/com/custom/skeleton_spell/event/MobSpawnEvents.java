/*
 * Turns newly joined server-side skeletons into spell casters. Every joining skeleton gets a
 * casting goal, and any skeleton already holding a scroll loses its melee and bow goals.
 * Bow-holding skeletons that are not yet marked are marked once and may then be converted: a
 * random level-1 scroll goes in the main hand, the offhand and armor are cleared, a wizard set is
 * added by chance, and the attack goals are removed. The scroll list is built once and shared by
 * all conversions.
 */
package com.custom.skeleton_spell.event;

import com.custom.skeleton_spell.config.ModConfig;
import com.custom.skeleton_spell.goal.SkeletonCastSpellGoal;

import io.redspace.ironsspellbooks.api.item.IScroll;
import io.redspace.ironsspellbooks.api.registry.SpellRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.ISpellContainer;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RangedBowAttackGoal;
import net.minecraft.world.entity.monster.AbstractSkeleton;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;

@EventBusSubscriber(modid = "skeleton_spell")
public class MobSpawnEvents {

    private static final Random RANDOM = new Random();
    /**
     * Filled lazily on the first conversion and never rebuilt, so spells enabled later are not
     * offered here.
     */
    private static List<ItemStack> ALL_SCROLL_LIST = null;
    private static final String PROCESSED_TAG = "skeleton_spell_processed";

    private static Item getIronsItem(String name) {
        return BuiltInRegistries.ITEM.get(ResourceLocation.parse("irons_spellbooks:" + name));
    }

    /** Build the scroll list at level 1 (spell cast level is controlled separately at the AI layer) */
    private static List<ItemStack> getAllScrolls() {
        // Each template holds one spell at level 1, and the none spell is skipped.
        if (ALL_SCROLL_LIST == null) {
            ALL_SCROLL_LIST = new ArrayList<>();
            Item scrollItem = getIronsItem("scroll");
            for (AbstractSpell spell : SpellRegistry.getEnabledSpells()) {
                if (spell == SpellRegistry.none()) continue;
                ItemStack scrollStack = new ItemStack(scrollItem);
                ISpellContainer.createScrollContainer(spell, 1, scrollStack);
                ALL_SCROLL_LIST.add(scrollStack);
            }
        }
        return ALL_SCROLL_LIST;
    }

    /** Treat a skeleton without a bow in its main hand as carrying custom spawn equipment */
    private static boolean hasCustomSpawnData(Skeleton skeleton) {
        ItemStack mainHand = skeleton.getMainHandItem();
        // Converted skeletons hold a scroll, so this also returns true for them when they rejoin,
        // and they leave the handler before reconversion.
        return !(mainHand.getItem() instanceof BowItem);
    }

    /** Remove AI goals related to attacking and replace meleeGoal with a MeleeAttackGoal that never starts */
    private static void removeAttackGoals(Skeleton skeleton) {
        // Without this, the bow or melee goals would keep running alongside the casting goal.
        skeleton.goalSelector.removeAllGoals(goal ->
            goal instanceof MeleeAttackGoal || goal instanceof RangedBowAttackGoal
        );
        // The meleeGoal field is overwritten so that any code that re-adds it adds a goal that
        // never starts. The FINAL bit is cleared where reflection allows it, and a failure there
        // is ignored before the set is tried.
        try {
            Field meleeGoalField = AbstractSkeleton.class.getDeclaredField("meleeGoal");
            meleeGoalField.setAccessible(true);
            try {
                Field modifiersField = Field.class.getDeclaredField("modifiers");
                modifiersField.setAccessible(true);
                modifiersField.setInt(meleeGoalField, meleeGoalField.getModifiers() & ~Modifier.FINAL);
            } catch (Exception ignored) {}
            meleeGoalField.set(skeleton, new NoMeleeGoal());
        } catch (Exception e) {
            System.err.println("[Skeleton Spell] 替换 meleeGoal 字段失败（已回退为每次移除）: " + e.getMessage());
        }
    }

    /** A MeleeAttackGoal, so it fits the meleeGoal field, that permanently blocks it */
    private static class NoMeleeGoal extends MeleeAttackGoal {
        /**
         * The mob is null, but canUse always returns false, so the goal never starts or ticks.
         */
        NoMeleeGoal() { super(null, 0.0, false); }

        @Override public boolean canUse() { return false; }
    }

    @SubscribeEvent
    public static void onSkeletonJoinLevel(EntityJoinLevelEvent event) {
        if (event.getLevel().isClientSide()) return;
        if (!(event.getEntity() instanceof Skeleton skeleton)) return;

        // This runs on every join, including a reload, so the goal is added again for each new
        // entity instance.
        skeleton.goalSelector.addGoal(3, new SkeletonCastSpellGoal(skeleton));

        // A reloaded caster returns early at the custom-equipment check, so its attack goals must
        // be removed here.
        if (skeleton.getMainHandItem().getItem() instanceof IScroll) {
            removeAttackGoals(skeleton);
        }

        // Skeletons spawned with non-bow gear keep it and are never converted.
        if (hasCustomSpawnData(skeleton)) return;

        CompoundTag persistentData = skeleton.getPersistentData();
        // The mark is set before the skip roll. A skeleton that is skipped keeps its bow and is
        // not rolled again when it rejoins.
        if (persistentData.getBoolean(PROCESSED_TAG)) return;
        persistentData.putBoolean(PROCESSED_TAG, true);

        // Random skip for conversion; skipped skeletons keep their original state
        if (RANDOM.nextDouble() < ModConfig.SKIP_CONVERSION_CHANCE.get()) return;

        // Clears the offhand and disables looting, so the scroll stays in the main hand where the
        // casting goal and the drop handler look for it.
        skeleton.setItemInHand(InteractionHand.OFF_HAND, ItemStack.EMPTY);
        skeleton.setCanPickUpLoot(false);

        List<ItemStack> scrolls = getAllScrolls();
        if (!scrolls.isEmpty()) {
            // The copy is needed because the casting goal rewrites the held stack's spell in
            // place, which would otherwise change the shared template.
            ItemStack randomScroll = scrolls.get(RANDOM.nextInt(scrolls.size())).copy();
            skeleton.setItemInHand(InteractionHand.MAIN_HAND, randomScroll);
        }

        // Clears every armor slot, so only the wizard set or nothing is worn.
        for (ArmorItem.Type armorType : ArmorItem.Type.values()) {
            skeleton.setItemSlot(armorType.getSlot(), ItemStack.EMPTY);
        }

        // Strict less-than, as the skip roll, so 1.0 always equips the set and 0.0 never does.
        boolean spawnFullWizardSet = RANDOM.nextDouble() < ModConfig.WIZARD_SET_CHANCE.get();
        if (spawnFullWizardSet) {
            // The helmet is one of two variants chosen 50/50, while the other three pieces are
            // fixed.
            ItemStack wizardHelmet = RANDOM.nextBoolean()
                ? new ItemStack(getIronsItem("wizard_hat"))
                : new ItemStack(getIronsItem("wizard_helmet"));
            skeleton.setItemSlot(ArmorItem.Type.HELMET.getSlot(), wizardHelmet);
            skeleton.setItemSlot(ArmorItem.Type.CHESTPLATE.getSlot(), new ItemStack(getIronsItem("wizard_chestplate")));
            skeleton.setItemSlot(ArmorItem.Type.LEGGINGS.getSlot(), new ItemStack(getIronsItem("wizard_leggings")));
            skeleton.setItemSlot(ArmorItem.Type.BOOTS.getSlot(), new ItemStack(getIronsItem("wizard_boots")));
        }

        // This runs after equipping, so converted skeletons end up with only the casting goal for
        // attacks.
        removeAttackGoals(skeleton);
    }
}
