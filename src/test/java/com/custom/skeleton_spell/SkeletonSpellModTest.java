package com.custom.skeleton_spell;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

/** Job 1: the loader constructing the mod registers its COMMON config and its config screen. */
class SkeletonSpellModTest {

    @Test
    void constructionRegistersCommonConfigAndConfigScreen() {
        ModContainer container = new ModContainer("skeleton_spell");
        new SkeletonSpellMod(BusBuilder.builder().build(), container);

        assertSame(com.custom.skeleton_spell.config.ModConfig.COMMON_SPEC, container.getConfigSpec(ModConfig.Type.COMMON));
        IConfigScreenFactory factory = container.getCustomExtension(IConfigScreenFactory.class).orElseThrow();
        ConfigurationScreen screen = assertInstanceOf(ConfigurationScreen.class, factory.createScreen(container, null));
        assertSame(container, screen.mod);
    }
}
