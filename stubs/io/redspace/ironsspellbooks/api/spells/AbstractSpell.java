// Stand-in for Iron's Spellbooks' AbstractSpell: each cast or pulse takes 2 health a level from the target.
package io.redspace.ironsspellbooks.api.spells;

import io.redspace.ironsspellbooks.api.magic.MagicData;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public abstract class AbstractSpell {
    private final String name;
    private final CastType castType;
    private final int castTime;
    private final int maxLevel;

    protected AbstractSpell(String name, CastType castType, int castTime, int maxLevel) {
        this.name = name;
        this.castType = castType;
        this.castTime = castTime;
        this.maxLevel = maxLevel;
    }

    public int getMaxLevel() { return maxLevel; }

    public CastType getCastType() { return castType; }

    /**
     * Level and caster are ignored; Iron's Spellbooks shortens long casts by cast time reduction.
     */
    public int getEffectiveCastTime(int spellLevel, LivingEntity entity) { return castTime; }

    public boolean checkPreCastConditions(Level level, int spellLevel, LivingEntity entity, MagicData magicData) {
        return true;
    }

    public boolean shouldAIStopCasting(int spellLevel, Mob mob, LivingEntity target) { return false; }

    public void onCast(Level level, int spellLevel, LivingEntity entity, CastSource source, MagicData magicData) {
        if (entity instanceof Mob mob && mob.getTarget() != null) {
            mob.getTarget().setHealth(mob.getTarget().getHealth() - 2.0F * spellLevel);
        }
    }

    /**
     * Empty here; Iron's Spellbooks resets the caster's casting state in this method.
     */
    public void onServerCastComplete(Level level, int spellLevel, LivingEntity entity, MagicData magicData,
            boolean cancelled) {
    }

    @Override public String toString() { return name; }
}
