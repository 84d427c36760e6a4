// Stand-in for Minecraft's Item, named by its registry id.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;

public class Item {

    @Override public String toString() {
        return BuiltInRegistries.ITEM.entrySet().stream().filter(entry -> entry.getValue() == this)
            .map(entry -> entry.getKey().toString()).findFirst().orElse("unregistered");
    }
}
