// Stand-in for Iron's Spellbooks' attack spells: each cast or pulse takes 2 health a level from the target.
package io.redspace.ironsspellbooks.spells;

import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastSource;
import io.redspace.ironsspellbooks.api.spells.CastType;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class TargetDamageSpell extends AbstractSpell {
    private final String name;
    private final CastType castType;
    private final int castTime;
    private final int maxLevel;

    public TargetDamageSpell(String name, CastType castType, int castTime, int maxLevel) {
        this.name = name;
        this.castType = castType;
        this.castTime = castTime;
        this.maxLevel = maxLevel;
    }

    @Override public int getMaxLevel() { return maxLevel; }

    @Override public CastType getCastType() { return castType; }

    @Override public int getEffectiveCastTime(int spellLevel, LivingEntity entity) { return castTime; }

    @Override
    public void onCast(Level level, int spellLevel, LivingEntity entity, CastSource source, MagicData magicData) {
        if (entity instanceof Mob mob && mob.getTarget() != null) {
            mob.getTarget().setHealth(mob.getTarget().getHealth() - 2.0F * spellLevel);
        }
    }

    @Override public String toString() { return name; }
}
