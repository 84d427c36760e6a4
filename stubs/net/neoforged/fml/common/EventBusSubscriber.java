// Stand-in for NeoForge's @EventBusSubscriber: a class the loader registers on the game bus.
package net.neoforged.fml.common;

public @interface EventBusSubscriber {
    String modid();
}
