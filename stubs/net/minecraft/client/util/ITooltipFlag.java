// Stand-in for the game's interface of this name: whether advanced tooltips are shown.
package net.minecraft.client.util;

public interface ITooltipFlag {
}
