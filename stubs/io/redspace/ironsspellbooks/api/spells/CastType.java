// Stand-in for Iron's Spellbooks' CastType: cast after a wait, or pulsing all through it.
package io.redspace.ironsspellbooks.api.spells;

public enum CastType { NONE, LONG, CONTINUOUS }
