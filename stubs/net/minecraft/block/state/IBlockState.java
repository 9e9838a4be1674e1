// Stand-in for the game's interface of this name: a block in a given state.
package net.minecraft.block.state;

public interface IBlockState {
}
