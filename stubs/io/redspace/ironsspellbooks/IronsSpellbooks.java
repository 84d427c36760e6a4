// Stand-in for the game loading Iron's Spellbooks: registers the scroll and the wizard armor.
package io.redspace.ironsspellbooks;

import io.redspace.ironsspellbooks.api.item.IScroll;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public class IronsSpellbooks {

    public static void load() {
        Items.registerItem("irons_spellbooks:scroll", new Scroll());
        Items.registerItem("irons_spellbooks:wizard_hat", new ArmorItem(ArmorItem.Type.HELMET));
        Items.registerItem("irons_spellbooks:wizard_helmet", new ArmorItem(ArmorItem.Type.HELMET));
        Items.registerItem("irons_spellbooks:wizard_chestplate", new ArmorItem(ArmorItem.Type.CHESTPLATE));
        Items.registerItem("irons_spellbooks:wizard_leggings", new ArmorItem(ArmorItem.Type.LEGGINGS));
        Items.registerItem("irons_spellbooks:wizard_boots", new ArmorItem(ArmorItem.Type.BOOTS));
    }

    /** A scroll; its spell is in the stack's spell container. */
    private static class Scroll extends Item implements IScroll { }
}
