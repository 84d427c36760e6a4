// Stand-in for Minecraft's AbstractSkeleton: re-picks its attack goal by weapon on every equipment change.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RangedBowAttackGoal;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class AbstractSkeleton extends Mob {
    private final RangedBowAttackGoal bowGoal = new RangedBowAttackGoal(this);
    private final MeleeAttackGoal meleeGoal = new MeleeAttackGoal(this, 1.2, false);

    /**
     * No attack goal until equipment changes; Minecraft's constructor picks one at once.
     */
    protected AbstractSkeleton(Level level) { super(level); }

    @Override public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        super.setItemSlot(slot, stack);
        if (level().isClientSide()) return;
        goalSelector.removeAllGoals(goal -> goal == meleeGoal || goal == bowGoal);
        goalSelector.addGoal(4, getMainHandItem().getItem() instanceof BowItem ? bowGoal : meleeGoal);
    }
}
