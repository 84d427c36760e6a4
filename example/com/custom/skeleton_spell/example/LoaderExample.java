/*
 * Runs the mod once through without a game. It loads the spellbook items, constructs the mod as
 * the loader would, and subscribes both event handler classes to a separate game bus. It then
 * posts join events for three bow skeletons and prints what each holds and wears. The first
 * skeleton fights a 100-health target for 200 goal ticks, and a drops event shows what it leaves
 * behind. The items are loaded first, so the scroll and wizard armor items are registered before
 * any skeleton can be converted.
 */
package com.custom.skeleton_spell.example;

import com.custom.skeleton_spell.SkeletonSpellMod;
import com.custom.skeleton_spell.event.MobSpawnEvents;
import com.custom.skeleton_spell.event.SkeletonDropEvent;

import io.redspace.ironsspellbooks.IronsSpellbooks;
import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.spells.ISpellContainer;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.living.LivingDropsEvent;

/** Does the loader's part, then plays three skeletons through spawn, casting and drops. */
public class LoaderExample {

    public static void main(String[] args) {
        IronsSpellbooks.load();
        // Construction registers the common config and the config screen on the container, as the
        // test checks; its mod bus is not used again.
        new SkeletonSpellMod(BusBuilder.builder().build(), new ModContainer(SkeletonSpellMod.class.getAnnotation(Mod.class).value()));
        IEventBus gameBus = BusBuilder.builder().build();
        // Registering a class rather than an instance subscribes its static handlers, which is how
        // game-bus subscribers are attached.
        gameBus.register(MobSpawnEvents.class);
        gameBus.register(SkeletonDropEvent.class);

        // False makes this a server level; the test shows that skeletons joining a client level
        // are left unconverted.
        Level level = new Level(false);
        Skeleton caster = null;
        for (int i = 1; i <= 3; i++) {
            Skeleton skeleton = new Skeleton(level);
            skeleton.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.BOW));
            gameBus.post(new EntityJoinLevelEvent(skeleton, level));
            // Only the first skeleton fights and dies; the later ones are just printed.
            caster = caster == null ? skeleton : caster;
            System.out.println("Skeleton " + i + " holds " + scroll(skeleton) + ", wears "
                + Stream.of(ArmorItem.Type.values()).map(type -> skeleton.getItemBySlot(type.getSlot()).getItem()).toList());
        }

        // The class is abstract, hence the empty subclass; at 100 health the target outlasts
        // several casts at 2 damage a level.
        LivingEntity target = new LivingEntity(level) { };
        target.setHealth(100.0F);
        caster.setTarget(target);
        // This is the same per-entity record the casting goal updates, so its state can be watched
        // between ticks.
        MagicData magicData = MagicData.getPlayerMagicData(caster);
        for (int tick = 1; tick <= 200; tick++) {
            boolean wasCasting = magicData.isCasting();
            float health = target.getHealth();
            caster.goalSelector.tick();
            // Prints only when casting turns on, so a cast lasting many ticks is reported once.
            if (!wasCasting && magicData.isCasting()) System.out.println("Tick " + tick + ": casts " + scroll(caster));
            if (target.getHealth() != health) System.out.println("Tick " + tick + ": target health " + target.getHealth());
        }

        // Copied into an ArrayList because toList gives an unmodifiable list, and the drop handler
        // removes entries.
        List<ItemEntity> drops = new ArrayList<>(Stream.of(Items.BOW, Items.ARROW, Items.BONE)
            .map(item -> new ItemEntity(level, 0.0, 0.0, 0.0, new ItemStack(item))).toList());
        gameBus.post(new LivingDropsEvent(caster, drops));
        // After the handler, the list reads bone then scroll, so index 1 is the copy of the held
        // scroll.
        System.out.println("Skeleton 1 drops " + drops.stream().map(drop -> drop.getItem().getItem()).toList()
            + ", the scroll with " + ISpellContainer.get(drops.get(1).getItem()).getSpellAtIndex(0));
    }

    /**
     * A scroll keeps its one spell at index 0 of the held stack's container.
     */
    private static Object scroll(Skeleton skeleton) {
        return ISpellContainer.get(skeleton.getMainHandItem()).getSpellAtIndex(0);
    }
}
