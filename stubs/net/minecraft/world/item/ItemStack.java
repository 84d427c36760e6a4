// Stand-in for Minecraft's ItemStack: an item with data by type, as data components are; copies keep it.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR);
    private final Item item;
    private final Map<Class<?>, Object> components = new HashMap<>();

    public ItemStack(Item item) { this.item = item; }

    public Item getItem() { return item; }

    /**
     * Only air; Minecraft also calls zero-count stacks empty.
     */
    public boolean isEmpty() { return item == Items.AIR; }

    public boolean is(Item item) { return this.item == item; }

    public ItemStack copy() {
        ItemStack copy = new ItemStack(item);
        copy.components.putAll(components);
        return copy;
    }

    public <T> T get(Class<T> type) { return type.cast(components.get(type)); }

    public <T> void set(Class<T> type, T value) { components.put(type, value); }
}
