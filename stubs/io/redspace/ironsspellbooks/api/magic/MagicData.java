// Stand-in for Iron's Spellbooks' MagicData: an entity's cast state, the spell and the ticks it has left.
package io.redspace.ironsspellbooks.api.magic;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastSource;
import io.redspace.ironsspellbooks.api.spells.SpellData;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.entity.LivingEntity;

public class MagicData {
    private static final Map<LivingEntity, MagicData> BY_ENTITY = new WeakHashMap<>();
    private SpellData castingSpell;
    private int castDurationRemaining;

    public static MagicData getPlayerMagicData(LivingEntity entity) {
        return BY_ENTITY.computeIfAbsent(entity, key -> new MagicData());
    }

    /**
     * Source and slot are ignored; Iron's Spellbooks' MagicData stores both with the spell.
     */
    public void initiateCast(AbstractSpell spell, int level, int duration, CastSource source, String slot) {
        castingSpell = new SpellData(spell, level);
        castDurationRemaining = duration;
    }

    public boolean isCasting() { return castingSpell != null; }

    public SpellData getCastingSpell() { return castingSpell; }

    public void handleCastDuration() { castDurationRemaining--; }

    public int getCastDurationRemaining() { return castDurationRemaining; }

    public void resetCastingState() {
        castingSpell = null;
        castDurationRemaining = 0;
    }
}
