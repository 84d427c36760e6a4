// Stand-in for Iron's Spellbooks' IScroll.
package io.redspace.ironsspellbooks.api.item;

public interface IScroll { }
