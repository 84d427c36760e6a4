// Stand-in for Minecraft's Goal.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

public abstract class Goal {
    public abstract boolean canUse();

    public boolean canContinueToUse() { return canUse(); }

    public boolean isInterruptable() { return true; }

    public boolean requiresUpdateEveryTick() { return false; }

    public void start() { }

    public void tick() { }

    public void stop() { }

    /**
     * Flags are dropped here, unlike Minecraft.
     */
    public void setFlags(EnumSet<Flag> flags) { }

    /** Controls a goal takes over, for conflicts; none here. */
    public enum Flag { }
}
