// Stand-in for Iron's Spellbooks' SpellRegistry: the none spell and two attack spells.
package io.redspace.ironsspellbooks.api.registry;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastType;

import java.util.List;

public class SpellRegistry {
    private static final AbstractSpell NONE = new AbstractSpell("none", CastType.NONE, 0, 0) { };
    /**
     * A fixed list; the real registry lists the spells enabled by config.
     */
    private static final List<AbstractSpell> ENABLED = List.of(NONE,
        new AbstractSpell("bolt", CastType.LONG, 20, 5) { }, new AbstractSpell("ray", CastType.CONTINUOUS, 40, 3) { });

    public static AbstractSpell none() { return NONE; }

    public static List<AbstractSpell> getEnabledSpells() { return ENABLED; }
}
