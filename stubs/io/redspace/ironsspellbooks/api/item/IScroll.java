// Stand-in for Iron's Spellbooks' IScroll: an item casting the spell stored on its stack.
package io.redspace.ironsspellbooks.api.item;

public interface IScroll { }
