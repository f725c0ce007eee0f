// Stand-in mod loader: the system class loader, which has Mixin transform what it defines.
package net.fabricmc.loader;

import com.google.gson.Gson;
import com.llamalad7.mixinextras.MixinExtrasBootstrap;
import java.io.*;
import java.net.URL;
import java.util.*;
import net.fabricmc.api.ModInitializer;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;
import org.spongepowered.asm.util.IConsumer;

public class StandInLoader extends ClassLoader {
    public static final Map<String, String> TRANSLATIONS = new HashMap<>();
    private static final List<String> ENTRYPOINTS = new ArrayList<>();
    private IMixinTransformer transformer;

    public StandInLoader(ClassLoader parent) { super(parent); }

    // Child-first for classes in class-path folders.
    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        Class<?> c = findLoadedClass(name);
        URL url = c != null || name.startsWith("net.fabricmc.") ? null : getResource(name.replace('.', '/') + ".class");
        // Only classes read from class-path folders go through Mixin here, while jar classes and
        // net.fabricmc ones load from the parent untouched; Fabric Loader also applies mixins to
        // the game's jar.
        if (url == null || !url.getProtocol().equals("file")) return c != null ? c : super.loadClass(name, resolve);
        try (InputStream in = url.openStream()) {
            if (transformer == null) start();
            byte[] bytes = transformer.transformClassBytes(name, name, in.readAllBytes());
            return defineClass(name, bytes, 0, bytes.length);
        } catch (IOException e) {
            throw new ClassNotFoundException(name, e);
        }
    }

    private void start() throws IOException {
        MixinBootstrap.init();
        Service service = (Service) MixinService.getService();
        transformer = service.createTransformer();
        MixinExtrasBootstrap.init();
        for (URL url : Collections.list(getResources("fabric.mod.json"))) {
            Map<String, Object> mod = read(url);
            ((List<String>) mod.get("mixins")).forEach(Mixins::addConfiguration);
            ENTRYPOINTS.addAll(((Map<String, List<String>>) mod.get("entrypoints")).get("main"));
            URL lang = getResource("assets/" + mod.get("id") + "/lang/en_us.json");
            // The mod's en_us translations are read here into TRANSLATIONS, whereas the game loads
            // them from its resources, not through the loader.
            if (lang != null) TRANSLATIONS.putAll(read(lang));
        }
        service.phases.accept(Phase.DEFAULT);
    }

    private static <T> Map<String, T> read(URL url) throws IOException {
        try (Reader in = new InputStreamReader(url.openStream())) { return new Gson().fromJson(in, Map.class); }
    }

    public static void startGame() throws ReflectiveOperationException {
        // Only main entrypoints are run, though Fabric Loader also has client and server ones.
        for (String name : ENTRYPOINTS) ((ModInitializer) Class.forName(name, true, getSystemClassLoader()).getConstructor().newInstance()).onInitialize();
    }

    public static class Service extends MixinServiceAbstract implements IClassBytecodeProvider, IGlobalPropertyService {
        private final Map<IPropertyKey, Object> properties = new HashMap<>();
        private IConsumer<Phase> phases;

        record Key(String name) implements IPropertyKey {}

        IMixinTransformer createTransformer() { return getInternal(IMixinTransformerFactory.class).createTransformer(); }
        public void wire(Phase phase, IConsumer<Phase> phases) { this.phases = phases; }
        public String getName() { return "StandInLoader"; }
        public boolean isValid() { return true; }
        public IClassProvider getClassProvider() { return null; }
        public IClassBytecodeProvider getBytecodeProvider() { return this; }
        public ITransformerProvider getTransformerProvider() { return null; }
        public IClassTracker getClassTracker() { return null; }
        public IMixinAuditTrail getAuditTrail() { return null; }
        public Collection<String> getPlatformAgents() { return List.of(); }
        public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
        public InputStream getResourceAsStream(String name) { return getSystemResourceAsStream(name); }
        public ClassNode getClassNode(String name) throws IOException { return getClassNode(name, true, 0); }
        public ClassNode getClassNode(String name, boolean transform) throws IOException { return getClassNode(name, transform, 0); }
        public ClassNode getClassNode(String name, boolean transform, int flags) throws IOException {
            ClassNode node = new ClassNode();
            new ClassReader(name).accept(node, flags);
            return node;
        }
        public IPropertyKey resolveKey(String name) { return new Key(name); }
        public void setProperty(IPropertyKey key, Object value) { properties.put(key, value); }
        public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
        public String getPropertyString(IPropertyKey key, String value) { return getProperty(key, value); }
        public <T> T getProperty(IPropertyKey key, T value) { return (T) properties.getOrDefault(key, value); }
    }
}
