/*
 * Draws the client side of the custom enchanting menu: the panel, an animated book, three option
 * rows with their costs, and a tooltip for the row under the mouse. Clicks on a row are passed
 * back through the menu. tickBook runs once per tick and updates the book's open and flip values.
 * renderBook blends each value with its copy from the previous tick using the partial tick. Costs,
 * clues, fuel and the item in slot 2 are read from the menu on every frame, so the display always
 * shows the menu's latest synced values.
 */
package net.mcreator.durability;

import com.google.common.collect.Lists;
import com.mojang.blaze3d.platform.Lighting;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.EnchantmentNames;
import net.minecraft.client.model.BookModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentInstance;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class CustomEnchantmentScreen extends AbstractContainerScreen<CustomEnchantmentMenu> {

	private static final ResourceLocation ENCHANTING_TABLE_LOCATION =
			new ResourceLocation("durability", "textures/screens/enchanting_table.png");

	private static final ResourceLocation ENCHANTING_BOOK_LOCATION =
			new ResourceLocation("textures/entity/enchanting_table_book.png");

	/**
	 * Used only by tickBook to pick new page-flip targets.
	 */
	private final RandomSource random = RandomSource.m_216327_();
	private BookModel bookModel;

	public int time;
	/**
	 * The o-prefixed fields keep the previous tick's values, saved at the start of tickBook, so
	 * renderBook can interpolate between ticks.
	 */
	public float flip;
	public float oFlip;
	public float flipT;
	public float flipA;
	/**
	 * Kept within 0 to 1 by the clamp in tickBook.
	 */
	public float open;
	public float oOpen;

	/**
	 * The slot 0 item seen on the last tick; when it changes, tickBook picks a new flip target.
	 */
	private ItemStack last = ItemStack.f_41583_;

	public CustomEnchantmentScreen(CustomEnchantmentMenu pMenu, Inventory pPlayerInventory, Component pTitle) {
		super(pMenu, pPlayerInventory, pTitle);
	}

	@Override
	protected void m_280003_(GuiGraphics pGuiGraphics, int pMouseX, int pMouseY) {
	}

	@Override
	protected void m_7856_() {
		super.m_7856_();
		// renderBook uses this model, so it must be built here before the first frame.
		bookModel = new BookModel(f_96541_.m_167973_().m_171103_(ModelLayers.f_171271_));
	}

	@Override
	public void m_181908_() {
		super.m_181908_();
		tickBook();
	}

	@Override
	public boolean m_6375_(double pMouseX, double pMouseY, int pButton) {
		// i and j are the top-left corner of the centred panel.
		int i = (f_96543_ - f_97726_) / 2;
		int j = (f_96544_ - f_97727_) / 2;

		// Row k spans x from i+60 to i+167 and is 19 pixels high starting at j+14+19k, so k=1
		// covers j+33 to j+51. A click only counts when the menu's m_6366_ accepts that row, and
		// then the event is consumed.
		for (int k = 0; k < 3; ++k) {
			double dx = pMouseX - (i + 60);
			double dy = pMouseY - (j + 14 + 19 * k);

			if (dx >= 0.0D && dy >= 0.0D && dx < 108.0D && dy < 19.0D
					&& f_97732_.m_6366_(f_96541_.f_91074_, k)) {
				f_96541_.f_91072_.m_105208_(f_97732_.f_38840_, k);
				return true;
			}
		}
		return super.m_6375_(pMouseX, pMouseY, pButton);
	}

	@Override
	protected void m_7286_(GuiGraphics pGuiGraphics, float pPartialTick, int pMouseX, int pMouseY) {
		int i = (f_96543_ - f_97726_) / 2;
		int j = (f_96544_ - f_97727_) / 2;

		pGuiGraphics.m_280218_(ENCHANTING_TABLE_LOCATION, i, j, 0, 0, f_97726_, f_97727_);

		renderBook(pGuiGraphics, i, j, pPartialTick);
		// Seeding with the menu's seed on every frame keeps the random names the same while the
		// seed stays the same.
		EnchantmentNames.m_98734_().m_98735_(f_97732_.getEnchantmentSeed());
		int fuel = f_97732_.getFuelCount();

		for (int l = 0; l < 3; ++l) {
			int x = i + 60;
			int textX = x + 20;
			int cost = f_97732_.costs[l];
			// A zero cost means the row has no offer, so only the empty row texture is drawn.
			if (cost == 0) {
				pGuiGraphics.m_280218_(ENCHANTING_TABLE_LOCATION, x, j + 14 + 19 * l, 0, 185, 108, 19);
			} else {
				int requiredLevel = cost;
				ItemStack specialStack = f_97732_.m_38853_(2).m_7993_();
				if (!specialStack.m_41619_() && specialStack.m_150930_(Items.f_220224_)) {
					// When slot 2 holds Items.f_220224_, the level needed is halved but never
					// below 1: cost 7 needs 3 and cost 1 needs 1. The tooltip in m_88315_ repeats
					// this rule, so the two must stay in step.
					requiredLevel = Math.max(1, cost / 2);
				}

				String costStr = "" + requiredLevel;
				// The name gets 86 pixels minus the width of the cost text, so the right-aligned
				// number never overlaps it.
				int maxWidth = 86 - f_96547_.m_92895_(costStr);

				FormattedText randName =
						EnchantmentNames.m_98734_().m_98737_(f_96547_, maxWidth);

				int color = 6839882;
				// A row is usable when the fuel covers its lapis count (row index + 1) and the
				// player's level meets the required level, or when the creative flag is set. A
				// clue of -1 disables the row in every case.
				if (((fuel >= l + 1 && f_96541_.f_91074_.f_36078_ >= requiredLevel)
						|| f_96541_.f_91074_.m_150110_().f_35937_)
						&& f_97732_.enchantClue[l] != -1) {
					int dx = pMouseX - (i + 60);
					int dy = pMouseY - (j + 14 + 19 * l);
					if (dx >= 0 && dy >= 0 && dx < 108 && dy < 19) {
						pGuiGraphics.m_280218_(ENCHANTING_TABLE_LOCATION, x, j + 14 + 19 * l, 0, 204, 108, 19);
						color = 16777088;
					} else {
						pGuiGraphics.m_280218_(ENCHANTING_TABLE_LOCATION, x, j + 14 + 19 * l, 0, 166, 108, 19);
					}

					// Row icons sit 16 pixels apart on the texture, with the enabled set at v 223
					// and the disabled set at v 239.
					pGuiGraphics.m_280218_(ENCHANTING_TABLE_LOCATION, x + 1, j + 15 + 19 * l, 16 * l, 223, 16, 16);
					pGuiGraphics.m_280554_(f_96547_, randName, textX, j + 16 + 19 * l, maxWidth,
							color);
					// color is reused from here on for the cost number drawn below.
					color = 8453920;
				} else {
					pGuiGraphics.m_280218_(ENCHANTING_TABLE_LOCATION, x, j + 14 + 19 * l, 0, 185, 108, 19);
					pGuiGraphics.m_280218_(ENCHANTING_TABLE_LOCATION, x + 1, j + 15 + 19 * l, 16 * l, 239, 16, 16);
					pGuiGraphics.m_280554_(f_96547_, randName, textX, j + 16 + 19 * l, maxWidth,
							(color & 16711422) >> 1);
					color = 4226832;
				}

				// Right-aligned so the number ends at textX + 86, and drawn 7 pixels below the
				// name.
				pGuiGraphics.m_280488_(f_96547_, costStr, textX + 86 - f_96547_.m_92895_(costStr),
						j + 16 + 19 * l + 7, color);
			}
		}
	}

	private void renderBook(GuiGraphics pGuiGraphics, int pOffsetX, int pOffsetY, float pPartialTicks) {
		// Blends the previous and current tick values so the book moves smoothly between ticks.
		float openness = Mth.m_14179_(pPartialTicks, oOpen, open);
		float flipProgress = Mth.m_14179_(pPartialTicks, oFlip, flip);
		Lighting.m_166384_();
		pGuiGraphics.m_280168_().m_85836_();
		pGuiGraphics.m_280168_().m_252880_((float) pOffsetX + 33.0F, (float) pOffsetY + 21.0F, 100.0F);
		// The negative x scale mirrors the model while enlarging it 40 times.
		pGuiGraphics.m_280168_().m_85841_(-40.0F, 40.0F, 40.0F);
		pGuiGraphics.m_280168_().m_252781_(Axis.f_252529_.m_252977_(25.0F));
		// This offset shrinks as the book opens. It is (0.2, 0.1, 0.25) when closed (openness=0)
		// and zero when fully open (openness=1).
		pGuiGraphics.m_280168_().m_252880_((1.0F - openness) * 0.2F, (1.0F - openness) * 0.1F, (1.0F - openness) * 0.25F);
		// Turns the book from -180 degrees when closed to -90 degrees when fully open.
		float rotY = -(1.0F - openness) * 90.0F - 90.0F;
		pGuiGraphics.m_280168_().m_252781_(Axis.f_252436_.m_252977_(rotY));
		pGuiGraphics.m_280168_().m_252781_(Axis.f_252529_.m_252977_(180.0F));
		// Each page angle is Mth.m_14187_ of the flip progress, offset by a quarter for the left
		// page and three quarters for the right. The result is scaled by 1.6, lowered by 0.3 and
		// clamped to 0..1, which staggers the two pages.
		float leftPage = Mth.m_14036_(Mth.m_14187_(flipProgress + 0.25F) * 1.6F - 0.3F, 0.0F, 1.0F);
		float rightPage = Mth.m_14036_(Mth.m_14187_(flipProgress + 0.75F) * 1.6F - 0.3F, 0.0F, 1.0F);
		bookModel.m_102292_(0.0F, leftPage, rightPage, openness);

		VertexConsumer vertexconsumer = pGuiGraphics.m_280091_()
				.m_6299_(bookModel.m_103119_(ENCHANTING_BOOK_LOCATION));
		bookModel.m_7695_(pGuiGraphics.m_280168_(),
				vertexconsumer, 15728880, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);

		pGuiGraphics.m_280262_();
		// Pairs with the push before the transforms; without it they would leak into everything
		// drawn later.
		pGuiGraphics.m_280168_().m_85849_();
		Lighting.m_84931_();
	}

	@Override
	public void m_88315_(GuiGraphics pGuiGraphics, int pMouseX, int pMouseY, float pPartialTick) {
		// The incoming partial tick is replaced with the client's own value before anything is
		// drawn.
		pPartialTick = f_96541_.m_91296_();
		m_280273_(pGuiGraphics);
		super.m_88315_(pGuiGraphics, pMouseX, pMouseY, pPartialTick);
		m_280072_(pGuiGraphics, pMouseX, pMouseY);

		boolean creative = f_96541_.f_91074_.m_150110_().f_35937_;
		int fuel = f_97732_.getFuelCount();
		ItemStack carriedStack = f_96541_.f_91074_.f_36096_.m_142621_();
		boolean hasSpyglass = !carriedStack.m_41619_() && carriedStack.m_150930_(Items.f_151059_);

		for (int j = 0; j < 3; ++j) {
			int cost = f_97732_.costs[j];
			if (cost <= 0) continue;

			int lapisCost = j + 1;
			// The hover box is 17 pixels high, two less than the click box, so a row's bottom two
			// pixels accept clicks but show no tooltip.
			if (!m_6774_(60, 14 + 19 * j, 108, 17, pMouseX, pMouseY)) continue;

			List<Component> list = Lists.newArrayList();

			// With a spyglass as the carried stack, the full enchantment list replaces the single
			// clue.
			if (hasSpyglass) {
				List<EnchantmentInstance> special = f_97732_.getInfluencedOptionEnchantments(j);
				// Fallback to normal options if there are no influenced enchantments
				if ((special == null || special.isEmpty())) {
					special = f_97732_.getNormalOptionEnchantments(j);
				}

				if (special != null && !special.isEmpty()) {
					for (EnchantmentInstance inst : special) {
						Enchantment ench = inst.f_44947_;
						int lvl = inst.f_44948_;
						Component comp = ench.m_44700_(lvl).m_6881_().m_130940_(ChatFormatting.GRAY);
						list.add(comp);
					}
				} else {
					list.add(Component.m_237115_("container.enchant.nooptions")
							.m_130940_(ChatFormatting.RED));
				}
			} else {
				// Base clue
				Enchantment enchantment = Enchantment.m_44697_(f_97732_.enchantClue[j]);
				int level = f_97732_.levelClue[j];
				list.add(Component.m_237110_("container.enchant.clue",
						enchantment == null ? "" : enchantment.m_44700_(level))
						.m_130940_(ChatFormatting.WHITE));

				// A null enchantment means the clue id matched nothing, so a
				// limited-enchantability warning is shown.
				if (enchantment == null) {
					list.add(Component.m_237113_(""));
					list.add(Component.m_237115_("forge.container.enchant.limitedEnchantability")
							.m_130940_(ChatFormatting.RED));
				} else if (!creative) {
					list.add(CommonComponents.f_237098_);
					int requiredLevel = cost;
					ItemStack specialStack = f_97732_.m_38853_(2).m_7993_();
					if (!specialStack.m_41619_() && specialStack.m_150930_(Items.f_220224_)) {
						requiredLevel = Math.max(1, cost / 2);
					}

					if (f_96541_.f_91074_.f_36078_ < requiredLevel) {
						list.add(Component.m_237110_("container.enchant.level.requirement",
								requiredLevel).m_130940_(ChatFormatting.RED));
					} else {
						MutableComponent lapisText;
						// A lapis count of 1 uses the singular key. The level line below also
						// shows the row number, so row 3 shows 3 lapis and 3 levels.
						if (lapisCost == 1) {
							lapisText = Component.m_237115_("container.enchant.lapis.one");
						} else {
							lapisText = Component.m_237110_("container.enchant.lapis.many", lapisCost);
						}

						list.add(lapisText
								.m_130940_(fuel >= lapisCost ? ChatFormatting.GRAY : ChatFormatting.RED));
						MutableComponent levelText;
						if (lapisCost == 1) {
							levelText = Component.m_237115_("container.enchant.level.one");
						} else {
							levelText = Component.m_237110_("container.enchant.level.many", lapisCost);
						}

						list.add(levelText.m_130940_(ChatFormatting.GRAY));
					}
				}
			}

			pGuiGraphics.m_280666_(f_96547_, list, pMouseX, pMouseY);
			// Only the first hovered row with a cost gets a tooltip.
			break;
		}
	}

	public void tickBook() {
		ItemStack itemstack = f_97732_.m_38853_(0).m_7993_();
		if (!ItemStack.m_41728_(itemstack, last)) {
			last = itemstack;

			// Moves the target by the difference of two random draws and repeats until it is more
			// than 1 away from the current flip, so every item change shows visible page movement.
			do {
				flipT += (float) (random.m_188503_(4) - random.m_188503_(4));
			} while (flip <= flipT + 1.0F && flip >= flipT - 1.0F);
		}

		++time;
		oFlip = flip;
		oOpen = open;
		boolean hasEnchant = false;

		// Any non-zero cost counts as an offer and opens the book.
		for (int i = 0; i < 3; ++i) {
			if (f_97732_.costs[i] != 0) {
				hasEnchant = true;
			}
		}

		if (hasEnchant) {
			// Steps of 0.2 with the clamp below take five ticks to go from closed to fully open.
			open += 0.2F;
		} else {
			open -= 0.2F;
		}

		open = Mth.m_14036_(open, 0.0F, 1.0F);
		// Eases the flip toward its target. For example, with flipT - flip = 3, delta is 1.2,
		// clamped to 0.2. Starting from flipA = 0, flipA becomes 0.18 and flip advances by 0.18.
		float delta = (flipT - flip) * 0.4F;
		delta = Mth.m_14036_(delta, -0.2F, 0.2F);
		flipA += (delta - flipA) * 0.9F;
		flip += flipA;
	}
}
