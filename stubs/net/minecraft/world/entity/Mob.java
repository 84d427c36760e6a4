// Stand-in for Minecraft's Mob.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    public final GoalSelector goalSelector = new GoalSelector();
    private final LookControl lookControl = new LookControl();
    private LivingEntity target;
    private boolean canPickUpLoot;

    protected Mob(Level level) { super(level); }

    public LivingEntity getTarget() { return target; }

    /**
     * Sets the target directly; NeoForge's Mob first posts a cancellable target change event.
     */
    public void setTarget(LivingEntity target) { this.target = target; }

    public LookControl getLookControl() { return lookControl; }

    public boolean canPickUpLoot() { return canPickUpLoot; }

    public void setCanPickUpLoot(boolean canPickUpLoot) { this.canPickUpLoot = canPickUpLoot; }
}
