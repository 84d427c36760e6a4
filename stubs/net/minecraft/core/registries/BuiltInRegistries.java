// Stand-in for Minecraft's BuiltInRegistries: the item registry answers air for an unknown id, as the game's does.
package net.minecraft.core.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public class BuiltInRegistries {
    public static final Map<ResourceLocation, Item> ITEM = new HashMap<>() {
        @Override public Item get(Object id) { return getOrDefault(id, Items.AIR); }
    };
}
