// Stand-in for Iron's Spellbooks' AbstractSpell: by default anyone may cast it and no AI stops it.
package io.redspace.ironsspellbooks.api.spells;

import io.redspace.ironsspellbooks.api.magic.MagicData;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public abstract class AbstractSpell {

    public abstract int getMaxLevel();

    public abstract CastType getCastType();

    public abstract int getEffectiveCastTime(int spellLevel, LivingEntity entity);

    public boolean checkPreCastConditions(Level level, int spellLevel, LivingEntity entity, MagicData magicData) {
        return true;
    }

    public boolean shouldAIStopCasting(int spellLevel, Mob mob, LivingEntity target) { return false; }

    public abstract void onCast(Level level, int spellLevel, LivingEntity entity, CastSource source, MagicData magicData);

    public void onServerCastComplete(Level level, int spellLevel, LivingEntity entity, MagicData magicData,
            boolean cancelled) {
    }
}
