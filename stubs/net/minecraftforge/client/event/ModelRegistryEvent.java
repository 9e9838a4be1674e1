// Stand-in for the loader's event of this name: fired on the client when item models are set.
package net.minecraftforge.client.event;

public class ModelRegistryEvent {
}
