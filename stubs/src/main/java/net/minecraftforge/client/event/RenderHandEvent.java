// Stand-in for Forge's net.minecraftforge.client.event.RenderHandEvent: posted before a first-person hand item is drawn; cancelled: not drawn.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.*;

@Cancelable
public class RenderHandEvent extends Event {
	private final InteractionHand hand;
	private final PoseStack poseStack;
	private final ItemStack stack;

	/**
	 * Only three of the values Forge's event carries are kept here.
	 */
	public RenderHandEvent(InteractionHand hand, PoseStack poseStack, ItemStack stack) {
		this.hand = hand;
		this.poseStack = poseStack;
		this.stack = stack;
	}

	public InteractionHand getHand() {
		return hand;
	}

	public PoseStack getPoseStack() {
		return poseStack;
	}

	public ItemStack getItemStack() {
		return stack;
	}
}
