// Stand-in for Minecraft's RangedBowAttackGoal: used while the mob has a live target.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public class RangedBowAttackGoal extends Goal {
    private final Mob mob;

    public RangedBowAttackGoal(Mob mob) { this.mob = mob; }

    /**
     * Minecraft also requires a held bow.
     */
    @Override public boolean canUse() { return mob.getTarget() != null && mob.getTarget().isAlive(); }
}
