// Stand-in for Minecraft's Items.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Items {
    public static final Item AIR = registerItem("minecraft:air", new Item());
    public static final Item BOW = registerItem("minecraft:bow", new BowItem());
    public static final Item ARROW = registerItem("minecraft:arrow", new Item());
    public static final Item BONE = registerItem("minecraft:bone", new Item());

    public static Item registerItem(String id, Item item) {
        BuiltInRegistries.ITEM.put(ResourceLocation.parse(id), item);
        return item;
    }
}
