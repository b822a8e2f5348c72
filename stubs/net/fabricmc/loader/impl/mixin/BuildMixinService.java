// Stand-in for Fabric Loader's Mixin service (applies the mod's mixins at build time).
package net.fabricmc.loader.impl.mixin;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;
import org.spongepowered.asm.logging.ILogger;
import org.spongepowered.asm.logging.Level;
import org.spongepowered.asm.logging.LoggerAdapterConsole;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.IClassBytecodeProvider;
import org.spongepowered.asm.service.IClassProvider;
import org.spongepowered.asm.service.IClassTracker;
import org.spongepowered.asm.service.IMixinAuditTrail;
import org.spongepowered.asm.service.ITransformerProvider;
import org.spongepowered.asm.service.MixinServiceAbstract;

/** Serves class bytes from the classes folder being woven (then the class path) and records each applied mixin. */
public class BuildMixinService extends MixinServiceAbstract
        implements IClassProvider, IClassBytecodeProvider, IMixinAuditTrail {
    static Path classesDir = Path.of("target/classes");
    /** "target/internal/Name config.json:MixinName" for every mixin applied so far. */
    final List<String> applied = new ArrayList<>();
    /** Failures Mixin logged (see {@link #note}). */
    int problems;

    private final ClassLoader loader = BuildMixinService.class.getClassLoader();

    @Override
    public String getName() {
        return "Fabric build-time weaver";
    }

    @Override
    public boolean isValid() {
        return true;
    }

    IMixinTransformer createTransformer() {
        return getInternal(IMixinTransformerFactory.class).createTransformer();
    }

    @Override
    public IClassProvider getClassProvider() {
        return this;
    }

    @Override
    public IClassBytecodeProvider getBytecodeProvider() {
        return this;
    }

    @Override
    public ITransformerProvider getTransformerProvider() {
        return null;
    }

    @Override
    public IClassTracker getClassTracker() {
        return null;
    }

    @Override
    public IMixinAuditTrail getAuditTrail() {
        // Fabric Loader's service returns no audit trail; this one does, and onApply adds each
        // applied mixin to applied, which MixinWeaver.weave checks against the mixins each target
        // should receive.
        return this;
    }

    @Override
    public Collection<String> getPlatformAgents() {
        return List.of();
    }

    @Override
    public IContainerHandle getPrimaryContainer() {
        return new ContainerHandleVirtual(getName());
    }

    @Override
    public InputStream getResourceAsStream(String name) {
        Path file = classesDir.resolve(name);
        try {
            return Files.isRegularFile(file) ? Files.newInputStream(file) : loader.getResourceAsStream(name);
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    protected ILogger createLogger(String name) {
        // Fabric Loader's Mixin logger just writes to its log; this console logger also passes
        // each message to note, and the problems it counts make MixinWeaver.weave return 1.
        return new LoggerAdapterConsole(name) {
            @Override
            public void log(Level level, String message, Object... params) {
                note(level, params.length > 0 && params[params.length - 1] instanceof Throwable);
                super.log(level, message, params);
            }

            @Override
            public void log(Level level, String message, Throwable t) {
                note(level, t != null);
                super.log(level, message, t);
            }

            @Override
            public void catching(Level level, Throwable t) {
                note(level, true);
                super.catching(level, t);
            }
        };
    }

    /** Counts what Mixin reports as failed: errors, and warnings carrying an exception (a non-required mixin that failed). */
    private void note(Level level, boolean withThrowable) {
        if (level == Level.ERROR || level == Level.FATAL || level == Level.WARN && withThrowable) {
            problems++;
        }
    }

    @Override
    @Deprecated
    public URL[] getClassPath() {
        return new URL[0];
    }

    @Override
    public Class<?> findClass(String name) throws ClassNotFoundException {
        return findClass(name, false);
    }

    @Override
    public Class<?> findClass(String name, boolean initialize) throws ClassNotFoundException {
        return Class.forName(name, initialize, loader);
    }

    @Override
    public Class<?> findAgentClass(String name, boolean initialize) throws ClassNotFoundException {
        return findClass(name, initialize);
    }

    @Override
    public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException {
        return getClassNode(name, true);
    }

    @Override
    public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException, IOException {
        return getClassNode(name, runTransformers, 0);
    }

    @Override
    public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags)
            throws ClassNotFoundException, IOException {
        // runTransformers is ignored here: the bytes come unchanged from the classes folder, else
        // the class path, whereas Fabric Loader's service can hand back bytes after its own
        // transformations.
        String path = name.replace('.', '/') + ".class";
        try (InputStream in = getResourceAsStream(path)) {
            if (in == null) {
                throw new ClassNotFoundException(name);
            }
            ClassNode node = new ClassNode();
            new ClassReader(in).accept(node, readerFlags);
            return node;
        }
    }

    @Override
    public void onApply(String className, String mixinName) {
        applied.add(className.replace('.', '/') + " " + mixinName.split(" ", 2)[0]);
    }

    @Override
    public void onPostProcess(String className) {
    }

    @Override
    public void onGenerate(String className, String generatorName) {
    }
}
