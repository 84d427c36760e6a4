// Stand-in for the game loading Iron's Spellbooks: registers the scroll and the wizard armor.
package io.redspace.ironsspellbooks;

import io.redspace.ironsspellbooks.api.item.IScroll;

import java.util.Locale;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public class IronsSpellbooks {

    public static void load() {
        Items.registerItem("irons_spellbooks:scroll", new Scroll());
        Items.registerItem("irons_spellbooks:wizard_hat", new ArmorItem(ArmorItem.Type.HELMET));
        for (ArmorItem.Type type : ArmorItem.Type.values()) {
            Items.registerItem("irons_spellbooks:wizard_" + type.name().toLowerCase(Locale.ROOT), new ArmorItem(type));
        }
    }

    /** A scroll; its spell is in the stack's spell container. */
    private static class Scroll extends Item implements IScroll { }
}
