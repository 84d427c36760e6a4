package com.custom.skeleton_spell;

import com.custom.skeleton_spell.client.ClientConfigHandler;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;

/**
 * Skeleton Spell - Skeleton Spell Mod
 * Makes Skeletons cast Iron's Spellbooks spells, with rewritten AI features:
 * 1. Smart scroll swapping: auto-reloads a random new scroll after each cast
 * 2. Force lookAt: always locks onto the attack target while casting
 * 3. CastDuration manual countdown for precise spell cast-time control
 */
@Mod("skeleton_spell")
public class SkeletonSpellMod {
    public static SkeletonSpellMod MOD_INSTANCE;

    public SkeletonSpellMod(IEventBus modEventBus, ModContainer modContainer) {
        MOD_INSTANCE = this;
        modContainer.registerConfig(ModConfig.Type.COMMON, com.custom.skeleton_spell.config.ModConfig.COMMON_SPEC);
        try {
            // Probing a client-only class keeps the config screen registration off dedicated
            // servers, where the class is absent and the lookup throws instead.
            Class.forName("net.minecraft.client.gui.screens.Screen");
            ClientConfigHandler.register(modContainer);
        } catch (ClassNotFoundException ignored) {
        }
    }
}
