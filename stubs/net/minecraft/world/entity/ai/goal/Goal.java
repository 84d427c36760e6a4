// Stand-in for Minecraft's Goal: a behaviour its goal selector starts, ticks and stops.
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

    public void setFlags(EnumSet<Flag> flags) { }

    /** The controls a goal takes over; only their conflicts use them, and no goal here claims any. */
    public enum Flag { }
}
