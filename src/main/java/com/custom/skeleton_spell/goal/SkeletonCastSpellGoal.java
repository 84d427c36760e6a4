/*
 * Drives a scroll-holding skeleton through an Iron's Spellbooks cast by hand, one game tick at a
 * time. When idle, it reads the first spell on the held scroll, checks its preconditions, turns
 * toward the target and starts a cast. While casting, it keeps the skeleton aimed, counts the
 * duration down, fires continuous spells every 10 ticks and fires the spell once the duration runs
 * out. After a cast ends or is stopped, it waits for the configured cooldown and then rewrites the
 * held scroll with another random spell before the next attempt.
 */
package com.custom.skeleton_spell.goal;

import com.custom.skeleton_spell.config.ModConfig;

import io.redspace.ironsspellbooks.api.item.IScroll;
import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.magic.SpellSelectionManager;
import io.redspace.ironsspellbooks.api.registry.SpellRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastSource;
import io.redspace.ironsspellbooks.api.spells.CastType;
import io.redspace.ironsspellbooks.api.spells.ISpellContainer;
import io.redspace.ironsspellbooks.api.spells.SpellData;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Random;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class SkeletonCastSpellGoal extends Goal {

    private final Skeleton skeleton;
    /**
     * Measured in goal ticks. It counts down only while no cast is active.
     */
    private int castCooldown;
    private boolean needsScrollSwap = false;
    private final Random random = new Random();
    private List<ItemStack> allScrolls;

    public SkeletonCastSpellGoal(Skeleton skeleton) {
        this.skeleton = skeleton;
        // No flags are set, so this goal never blocks movement or look goals that run beside it.
        this.setFlags(EnumSet.noneOf(Flag.class));
    }

    /**
     * The countdowns assume one call per game tick.
     */
    @Override public boolean requiresUpdateEveryTick() { return true; }

    /**
     * The selector cannot cut off a cast in progress.
     */
    @Override public boolean isInterruptable() {
        return !MagicData.getPlayerMagicData(skeleton).isCasting();
    }

    private int getSpellCooldownTick() {
        // For example, 5 seconds times 20 gives 100 ticks.
        return ModConfig.SPELL_COOLDOWN_SEC.get() * 20;
    }

    private List<ItemStack> getAllScrolls() {
        if (allScrolls == null || allScrolls.isEmpty()) {
            allScrolls = new ArrayList<>();
            Item scrollItem = BuiltInRegistries.ITEM.get(ResourceLocation.parse("irons_spellbooks:scroll"));
            for (AbstractSpell spell : SpellRegistry.getEnabledSpells()) {
                if (spell == SpellRegistry.none()) continue;
                // Levels run from 1 to maxLevel. With maxLevel 5, nextInt(5) gives 0 to 4, so
                // levels 1 to 5. A max level of 0 or less becomes 1. Levels stay fixed until the
                // list is rebuilt.
                int maxLevel = Math.max(1, spell.getMaxLevel());
                int spellLevel = 1 + random.nextInt(maxLevel);
                ItemStack scrollStack = new ItemStack(scrollItem);
                ISpellContainer.createScrollContainer(spell, spellLevel, scrollStack);
                allScrolls.add(scrollStack);
            }
        }
        return allScrolls;
    }

    /**
     * The held stack is changed in place by copying the template's spell container onto it. It is
     * not swapped for a new stack, and a template with an empty container leaves the stack
     * unchanged.
     */
    private void replaceMainHandScroll() {
        ItemStack current = skeleton.getMainHandItem();
        if (!(current.getItem() instanceof IScroll)) return;
        List<ItemStack> scrolls = getAllScrolls();
        if (scrolls.isEmpty()) return;
        ItemStack template = scrolls.get(random.nextInt(scrolls.size()));
        ISpellContainer newContainer = ISpellContainer.get(template);
        if (newContainer != null && !newContainer.isEmpty()) {
            ISpellContainer.set(current, newContainer);
        }
    }

    private void forceLookAtTarget(LivingEntity target) {
        if (target == null) return;
        double dx = target.getX() - skeleton.getX();
        double dz = target.getZ() - skeleton.getZ();
        double dy = target.getEyeY() - skeleton.getEyeY();
        double dist = Math.sqrt(dx * dx + dz * dz);
        // Subtracting 90 turns the math angle into Minecraft yaw. A target straight along +Z (dx
        // 0, dz 1) gives atan2 90 degrees, so yaw 0.
        float yRot = (float) (Math.atan2(dz, dx) * (180.0 / Math.PI)) - 90.0F;
        // Pitch is negative when looking up. A target 1 block higher at a horizontal distance of 1
        // gives -45.
        float xRot = (float) -(Math.atan2(dy, dist) * (180.0 / Math.PI));
        skeleton.setYRot(yRot % 360.0F);
        skeleton.setXRot(xRot % 360.0F);
        skeleton.yBodyRot = yRot;
        skeleton.setYHeadRot(yRot);
    }

    @Override
    public boolean canUse() {
        if (!(skeleton.getMainHandItem().getItem() instanceof IScroll)) return false;
        LivingEntity target = skeleton.getTarget();
        return target != null && target.isAlive();
    }

    /**
     * Unlike canUse, this does not require a scroll, so losing the scroll mid-fight does not end
     * the goal.
     */
    @Override
    public boolean canContinueToUse() {
        LivingEntity target = skeleton.getTarget();
        return target != null && target.isAlive();
    }

    @Override
    public void tick() {
        LivingEntity target = skeleton.getTarget();
        if (target == null || !target.isAlive()) return;
        // Runs in every branch of the tick, including cooldown ticks, so the head tracks the
        // target even between casts.
        skeleton.getLookControl().setLookAt(target, 30.0F, 30.0F);

        MagicData magicData = MagicData.getPlayerMagicData(skeleton);

        if (magicData.isCasting()) {
            forceLookAtTarget(target);

            SpellData castingSpell = magicData.getCastingSpell();
            AbstractSpell spell = castingSpell.getSpell();
            int level = castingSpell.getLevel();

            if (spell != null && spell != SpellRegistry.none()) {
                // A stopped cast still triggers the full cooldown and a scroll swap, just like a
                // finished cast.
                if (spell.shouldAIStopCasting(level, skeleton, target)) {
                    magicData.resetCastingState();
                    castCooldown = getSpellCooldownTick();
                    needsScrollSwap = true;
                    return;
                }
            }

            // The remaining duration is checked only after this call, so a cast ends on the tick
            // its duration runs out.
            magicData.handleCastDuration();

            // The spell fires exactly once here, followed by the completion callback, and then the
            // cast state is cleared.
            if (magicData.getCastDurationRemaining() <= 0) {
                if (spell != null && spell != SpellRegistry.none()) {
                    forceLookAtTarget(target);
                    spell.onCast(skeleton.level(), level, skeleton, CastSource.MOB, magicData);
                    spell.onServerCastComplete(skeleton.level(), level, skeleton, magicData, false);
                }
                magicData.resetCastingState();
                castCooldown = getSpellCooldownTick();
                needsScrollSwap = true;
            } else {
                if (spell != null && spell != SpellRegistry.none()
                        && spell.getCastType() == CastType.CONTINUOUS) {
                    // For example, remaining durations of 29, 19 and 9 make the sum a multiple of
                    // 10, so a continuous spell fires every 10 ticks until it ends.
                    if ((magicData.getCastDurationRemaining() + 1) % 10 == 0) {
                        forceLookAtTarget(target);
                        spell.onCast(skeleton.level(), level, skeleton, CastSource.MOB, magicData);
                    }
                }
            }
            return;
        }

        // The scroll swap waits until this cooldown has fully run out.
        if (castCooldown > 0) { castCooldown--; return; }

        // A swap runs only after a cast or a failed precondition, never before the first cast.
        if (needsScrollSwap) {
            replaceMainHandScroll();
            needsScrollSwap = false;
        }

        ItemStack scrollStack = skeleton.getMainHandItem();
        if (!(scrollStack.getItem() instanceof IScroll)) return;

        ISpellContainer container = ISpellContainer.get(scrollStack);
        if (container == null || container.isEmpty()) return;

        SpellData spellData = container.getSpellAtIndex(0);
        AbstractSpell spell = spellData.getSpell();
        int spellLevel = spellData.getLevel();

        if (spell == null || spell == SpellRegistry.none()) return;

        // A spell that cannot be cast now is swapped out and tried again after 20 ticks, which is
        // shorter than the normal cooldown.
        if (!spell.checkPreCastConditions(skeleton.level(), spellLevel, skeleton, magicData)) {
            needsScrollSwap = true;
            castCooldown = 20;
            return;
        }

        forceLookAtTarget(target);

        // This cast time becomes the duration that the casting branch counts down on later ticks.
        int castTime = spell.getEffectiveCastTime(spellLevel, skeleton);
        magicData.initiateCast(spell, spellLevel, castTime, CastSource.MOB, SpellSelectionManager.MAINHAND);
    }

    @Override
    public void stop() {
        // With the cooldown cleared, the next target can be attacked at once, but a pending scroll
        // swap is kept.
        castCooldown = 0;
        MagicData.getPlayerMagicData(skeleton).resetCastingState();
    }
}
