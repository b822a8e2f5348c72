// Stand-in for Minecraft 1.21.1 Language (class_2477).
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public abstract class class_2477 {
    private static volatile class_2477 field_11486;

    /**
     * Builds the table on the first call, with double-checked locking over the volatile field,
     * where Minecraft's Language fills it when the class loads.
     */
    public static class_2477 method_10517() {
        class_2477 language = field_11486;
        if (language == null) {
            synchronized (class_2477.class) {
                if (field_11486 == null) {
                    field_11486 = method_29429();
                }
                language = field_11486;
            }
        }
        return language;
    }

    /** create: every assets/<namespace>/lang/en_us.json on the classpath. */
    private static class_2477 method_29429() {
        Map<String, String> translations = new HashMap<>();
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) {
            loader = class_2477.class.getClassLoader();
        }
        // Reads the en_us.json of every namespace found under assets, where Minecraft's
        // server-side Language loads only its own namespace's file.
        for (String namespace : findNamespaces(loader)) {
            try {
                for (URL url : Collections.list(loader.getResources("assets/" + namespace + "/lang/en_us.json"))) {
                    try (InputStream in = url.openStream();
                         Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                        JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                        for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                            translations.put(e.getKey(), e.getValue().getAsString());
                        }
                    }
                }
            } catch (IOException | RuntimeException e) {
                System.err.println("Couldn't read language file for " + namespace + ": " + e);
            }
        }
        Map<String, String> map = Map.copyOf(translations);
        return new class_2477() {
            @Override
            public String method_4679(String key, String fallback) {
                return map.getOrDefault(key, fallback);
            }
        };
    }

    private static Set<String> findNamespaces(ClassLoader loader) {
        Set<String> namespaces = new TreeSet<>();
        try {
            for (URL url : Collections.list(loader.getResources("assets"))) {
                if ("file".equals(url.getProtocol())) {
                    scanDirectory(new File(url.toURI()), namespaces);
                } else if ("jar".equals(url.getProtocol())) {
                    JarURLConnection connection = (JarURLConnection) url.openConnection();
                    connection.setUseCaches(false);
                    try (JarFile jar = connection.getJarFile()) {
                        scanJar(jar, namespaces);
                    }
                }
            }
        } catch (IOException | URISyntaxException | RuntimeException e) {
            // fall through to the class path entries
        }
        for (String entry : System.getProperty("java.class.path", "").split(File.pathSeparator)) {
            if (entry.isEmpty()) {
                continue;
            }
            File file = new File(entry);
            if (file.isDirectory()) {
                scanDirectory(new File(file, "assets"), namespaces);
            } else if (file.isFile() && entry.endsWith(".jar")) {
                try (JarFile jar = new JarFile(file)) {
                    scanJar(jar, namespaces);
                } catch (IOException e) {
                    // not a readable jar
                }
            }
        }
        return namespaces;
    }

    private static void scanDirectory(File assets, Set<String> namespaces) {
        File[] children = assets.listFiles();
        if (children != null) {
            for (File child : children) {
                if (new File(child, "lang/en_us.json").isFile()) {
                    namespaces.add(child.getName());
                }
            }
        }
    }

    private static void scanJar(JarFile jar, Set<String> namespaces) {
        Enumeration<JarEntry> entries = jar.entries();
        while (entries.hasMoreElements()) {
            String name = entries.nextElement().getName();
            if (name.startsWith("assets/") && name.endsWith("/lang/en_us.json")) {
                String rest = name.substring("assets/".length(), name.length() - "/lang/en_us.json".length());
                if (!rest.contains("/")) {
                    namespaces.add(rest);
                }
            }
        }
    }

    public abstract String method_4679(String key, String fallback);

    public String method_48307(String key) {
        return method_4679(key, key);
    }
}
