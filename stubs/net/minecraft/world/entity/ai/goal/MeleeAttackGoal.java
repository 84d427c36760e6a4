// Stand-in for Minecraft's MeleeAttackGoal: used while the mob has a live target.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public class MeleeAttackGoal extends Goal {
    private final Mob mob;

    public MeleeAttackGoal(Mob mob, double speedModifier, boolean followingTargetEvenIfNotSeen) { this.mob = mob; }

    /**
     * Minecraft also requires a path to the target or being within reach.
     */
    @Override public boolean canUse() { return mob.getTarget() != null && mob.getTarget().isAlive(); }
}
