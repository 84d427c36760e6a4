/*
 * Defines one common config spec with three range-checked values: a spell cooldown in whole
 * seconds and two probabilities from 0.0 to 1.0. All three are built in the static block, so they
 * exist as soon as COMMON_SPEC is read for registration, and each get() returns the currently
 * loaded value.
 */
package com.custom.skeleton_spell.config;

import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * Skeleton Spell - Common Config
 * Default values: spell cooldown 5s, wizard armor chance 50%, skip conversion chance 0%
 */
public class ModConfig {
    public static final ModConfigSpec COMMON_SPEC;
    public static final ModConfigSpec.IntValue SPELL_COOLDOWN_SEC;
    public static final ModConfigSpec.DoubleValue WIZARD_SET_CHANCE;
    public static final ModConfigSpec.DoubleValue SKIP_CONVERSION_CHANCE;

    static {
        ModConfigSpec.Builder builder = new ModConfigSpec.Builder();
        // The casting goal multiplies this by 20 ticks, so the default 5 gives a 100-tick wait
        // after each cast.
        SPELL_COOLDOWN_SEC = builder
            .comment("Skeleton spell cooldown in seconds (range 1~600)")
            .defineInRange("spellCooldown", 5, 1, 600);
        WIZARD_SET_CHANCE = builder
            .comment("Wizard armor spawn chance (0.0=never, 1.0=always)")
            .defineInRange("wizardSetChance", 0.5, 0.0, 1.0);
        SKIP_CONVERSION_CHANCE = builder
            .comment("Chance that a vanilla bow-skeleton will NOT be converted (0.0=always convert, 1.0=never convert)")
            .defineInRange("skipConversionChance", 0.0, 0.0, 1.0);
        COMMON_SPEC = builder.build();
    }
}
