// Stand-in for Iron's Spellbooks' ISpellContainer: a scroll's holds one spell, at index 0.
package io.redspace.ironsspellbooks.api.spells;

import net.minecraft.world.item.ItemStack;

public interface ISpellContainer {

    /** Null where there is none. */
    SpellData getSpellAtIndex(int index);

    default boolean isEmpty() { return getSpellAtIndex(0) == null; }

    static ISpellContainer createScrollContainer(AbstractSpell spell, int spellLevel, ItemStack stack) {
        SpellData spellData = new SpellData(spell, spellLevel);
        ISpellContainer container = index -> index == 0 ? spellData : null;
        set(stack, container);
        return container;
    }

    static ISpellContainer get(ItemStack stack) { return stack.get(ISpellContainer.class); }

    static void set(ItemStack stack, ISpellContainer container) { stack.set(ISpellContainer.class, container); }
}
