package com.custom.skeleton_spell.event;

import io.redspace.ironsspellbooks.api.item.IScroll;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDropsEvent;

@EventBusSubscriber(modid = "skeleton_spell")
public class SkeletonDropEvent {

    @SubscribeEvent
    public static void modifySkeletonDrops(LivingDropsEvent event) {
        if (!(event.getEntity() instanceof Skeleton skeleton)) return;
        // Unconverted skeletons keep their normal drops.
        if (!(skeleton.getMainHandItem().getItem() instanceof IScroll)) return;

        // Strips every bow, arrow and scroll from a caster's drops, so exactly one scroll is added
        // back below.
        event.getDrops().removeIf(itemEntity -> {
            ItemStack dropItem = itemEntity.getItem();
            return dropItem.is(Items.BOW) || dropItem.is(Items.ARROW) || dropItem.getItem() instanceof IScroll;
        });

        // Drops a copy of the held scroll only, reflecting any scroll swapped in by the casting
        // goal; a bow or custom weapon is not dropped again.
        ItemStack heldScroll = skeleton.getMainHandItem();
        if (heldScroll.getItem() instanceof IScroll) {
            ItemEntity scrollDrop = new ItemEntity(skeleton.level(),
                skeleton.getX(), skeleton.getY() + 0.5, skeleton.getZ(), heldScroll.copy());
            event.getDrops().add(scrollDrop);
        }
    }
}
