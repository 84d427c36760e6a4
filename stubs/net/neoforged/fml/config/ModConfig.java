// Stand-in for NeoForge's fml ModConfig.
package net.neoforged.fml.config;

public class ModConfig {

    /** Which sides a config applies to. */
    public enum Type { COMMON }
}
