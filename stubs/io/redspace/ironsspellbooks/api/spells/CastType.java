// Stand-in for Iron's Spellbooks' CastType.
package io.redspace.ironsspellbooks.api.spells;

public enum CastType { NONE, LONG, CONTINUOUS }
