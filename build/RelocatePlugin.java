import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

/**
 * The build's step for the parcelize and Realm compiler plugins (pom.xml runs it in initialize).
 * Maven Central's kotlin-parcelize-compiler and Realm's plugin-compiler are built for the embeddable compiler, whose IntelliJ
 * classes live under org.jetbrains.kotlin.com.intellij; kotlin-maven-plugin runs the plain compiler,
 * whose classes are com.intellij. This copies the jar with those references moved back.
 * Usage: java -cp asm.jar:asm-commons.jar RelocatePlugin.java in.jar out.jar
 */
public class RelocatePlugin {
    private static final String FROM = "org/jetbrains/kotlin/com/intellij/";
    private static final String TO = "com/intellij/";

    public static void main(String[] args) throws Exception {
        Remapper remapper = new Remapper() {
            @Override
            public String map(String internalName) {
                return internalName.startsWith(FROM) ? TO + internalName.substring(FROM.length()) : internalName;
            }
        };
        try (ZipFile in = new ZipFile(args[0]); OutputStream file = Files.newOutputStream(Paths.get(args[1])); ZipOutputStream out = new ZipOutputStream(file)) {
            for (Enumeration<? extends ZipEntry> entries = in.entries(); entries.hasMoreElements(); ) {
                ZipEntry entry = entries.nextElement();
                byte[] bytes;
                try (InputStream stream = in.getInputStream(entry)) {
                    bytes = stream.readAllBytes();
                }
                if (entry.getName().endsWith(".class")) {
                    ClassWriter writer = new ClassWriter(0);
                    new ClassReader(bytes).accept(new ClassRemapper(writer, remapper), 0);
                    bytes = writer.toByteArray();
                }
                out.putNextEntry(new ZipEntry(entry.getName()));
                out.write(bytes);
                out.closeEntry();
            }
        }
    }
}
