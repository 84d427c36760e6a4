// Stand-in for Minecraft's GoalSelector: each tick stops, starts and ticks goals as they allow.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

public class GoalSelector {
    private final List<Goal> goals = new ArrayList<>();
    private final Set<Goal> running = new HashSet<>();

    /** Priorities only settle flag conflicts. */
    public void addGoal(int priority, Goal goal) { goals.add(goal); }

    /** Running goals are stopped as they are removed. */
    public void removeAllGoals(Predicate<Goal> filter) {
        goals.removeIf(goal -> filter.test(goal) && (!running.remove(goal) || stop(goal)));
    }

    public List<Goal> getAvailableGoals() { return List.copyOf(goals); }

    public void tick() {
        running.removeIf(goal -> !goal.canContinueToUse() && stop(goal));
        for (Goal goal : goals) {
            if (!running.contains(goal) && goal.canUse()) {
                goal.start();
                running.add(goal);
            }
        }
        goals.stream().filter(running::contains).forEach(Goal::tick);
    }

    private static boolean stop(Goal goal) {
        goal.stop();
        return true;
    }
}
