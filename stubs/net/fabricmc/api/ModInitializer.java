// Stand-in: the loader API's mod entrypoint.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
