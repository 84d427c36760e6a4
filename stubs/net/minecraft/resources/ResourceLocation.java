// Stand-in for Minecraft's ResourceLocation: a namespaced id such as minecraft:bow, equal by value.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {

    public static ResourceLocation parse(String id) {
        String[] parts = id.split(":", 2);
        return parts.length == 1 ? new ResourceLocation("minecraft", id) : new ResourceLocation(parts[0], parts[1]);
    }

    @Override public String toString() { return namespace + ":" + path; }
}
