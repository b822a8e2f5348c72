// Stand-in for Fabric Loader FabricLoader.
package net.fabricmc.loader.api;

import java.nio.file.Path;

import net.fabricmc.loader.impl.FabricLoaderImpl;

public interface FabricLoader {
    static FabricLoader getInstance() {
        return FabricLoaderImpl.INSTANCE;
    }

    /** {@code <gameDir>/config}, created if missing. */
    Path getConfigDir();
}
