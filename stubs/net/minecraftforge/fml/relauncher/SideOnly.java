// Stand-in for the loader's annotation of this name: code that exists on one side only.
package net.minecraftforge.fml.relauncher;

/**
 * Nothing is stripped here, unlike Forge, which removes such code on the other side.
 */
public @interface SideOnly {
    Side value();
}
