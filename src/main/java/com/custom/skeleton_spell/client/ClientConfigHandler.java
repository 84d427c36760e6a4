package com.custom.skeleton_spell.client;

import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

/** Client-only config handler, split out to avoid dedicated server ClassNotFoundException. */
public class ClientConfigHandler {
    public static void register(ModContainer container) {
        // Hooks the built-in generic config screen so the mod list can open the COMMON values
        // below.
        container.registerExtensionPoint(
            IConfigScreenFactory.class,
            ConfigurationScreen::new
        );
    }
}
