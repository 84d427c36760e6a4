// Stand-in for Iron's Spellbooks' SpellSelectionManager.
package io.redspace.ironsspellbooks.api.magic;

public class SpellSelectionManager {
    public static final String MAINHAND = "mainhand";
}
