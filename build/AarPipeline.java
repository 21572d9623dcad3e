import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build step run by the pom (antrun, generate-sources): turns the AAR dependencies into what a
 * plain Maven build can use.
 * 1. AARs still written against the old support library are rewritten to AndroidX by Jetifier.
 * 2. Every AAR is unpacked; its classes.jar and libs/*.jar go into target/classes (AARs only the
 *    tests use go into target/test-classes).
 * 3. Library resources are fixed up for Debian's aapt (v1), which then links the app's manifest
 *    and resources with them, writing R.java for the app and each library package, and the
 *    resource apk that Robolectric loads.
 * 4. Robolectric's test_config.properties names the manifest, the apk and the package.
 * Arguments: the project's base directory, the build directory, framework-res.apk.
 */
public class AarPipeline {

    /** AARs compiled against the old support library (artifact file name prefixes). */
    static final List<String> SUPPORT_AARS =
            List.of("core-0.9.6.0", "ahbottomnavigation-", "calligraphy-", "picasso-");

    static final String PACKAGE = "com.obmeno.albcupid";

    public static void main(String[] args) throws Exception {
        Path base = Path.of(args[0]);
        Path target = Path.of(args[1]);
        String frameworkRes = args[2];
        Path aars = target.resolve("aars");
        Path unpacked = target.resolve("aar");
        Path classes = target.resolve("classes");
        Path testClasses = target.resolve("test-classes");

        Set<String> mainAars = names(aars.resolve("main"));
        Path jetified = aars.resolve("jetified");
        Files.createDirectories(jetified);
        List<String> resDirs = new ArrayList<>();
        Set<String> packages = new TreeSet<>();
        for (String name : names(aars.resolve("all"))) {
            Path aar = aars.resolve("all").resolve(name);
            if (SUPPORT_AARS.stream().anyMatch(name::startsWith)) {
                aar = jetify(aar, jetified.resolve(name));
            }
            Path dir = unpacked.resolve(name.replaceAll("\\.aar$", ""));
            deleteTree(dir);
            unzip(aar, dir);
            Path out = mainAars.contains(name) ? classes : testClasses;
            List<Path> jars = new ArrayList<>();
            jars.add(dir.resolve("classes.jar"));
            if (Files.isDirectory(dir.resolve("libs"))) {
                try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
                    s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
                }
            }
            for (Path jar : jars) {
                if (Files.exists(jar)) {
                    unzip(jar, out);
                }
            }
            if (!mainAars.contains(name)) {
                continue;
            }
            Path res = dir.resolve("res");
            if (Files.isDirectory(res) && hasFiles(res)) {
                fixResources(res);
                resDirs.add(res.toString());
            }
            Path rTxt = dir.resolve("R.txt");
            if (Files.exists(rTxt) && Files.size(rTxt) > 0) {
                packages.add(manifestPackage(dir.resolve("AndroidManifest.xml")));
            }
        }
        packages.remove(PACKAGE);

        Path generated = target.resolve("generated-sources/aapt");
        Files.createDirectories(generated);
        Path apk = target.resolve("resources.ap_");
        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m",
                "--auto-add-overlay", "--no-version-vectors",
                "-M", manifest.toString(), "-I", frameworkRes,
                "-S", base.resolve("src/main/res").toString()));
        for (String res : resDirs) {
            cmd.add("-S");
            cmd.add(res);
        }
        if (!packages.isEmpty()) {
            cmd.add("--extra-packages");
            cmd.add(String.join(":", packages));
        }
        cmd.addAll(List.of("-J", generated.toString(), "-F", apk.toString()));
        Process aapt = new ProcessBuilder(cmd).inheritIO().start();
        if (aapt.waitFor() != 0) {
            throw new IllegalStateException("aapt failed");
        }

        Path config = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + manifest.toAbsolutePath() + "\n"
                + "android_resource_apk=" + apk.toAbsolutePath() + "\n"
                + "android_custom_package=" + PACKAGE + "\n");
    }

    static Path jetify(Path from, Path to) {
        if (Files.exists(to)) {
            return to;
        }
        Processor processor = Processor.Companion.createProcessor3(
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, true, null);
        processor.transform2(Collections.singleton(new FileMapping(from.toFile(), to.toFile())),
                true, true);
        return to;
    }

    /** Rewrites library XML that aapt v1 rejects. */
    static void fixResources(Path res) throws IOException {
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) {
            files = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        Pattern id = Pattern.compile("<id name=\"([^\"]+)\"\\s*/>");
        Pattern androidAttr = Pattern.compile("<attr format=\"[^\"]*\" (name=\"android:)|<attr (name=\"android:[^\"]+\") format=\"[^\"]*\"");
        for (Path file : files) {
            String text = Files.readString(file, StandardCharsets.UTF_8);
            String fixed = text;
            if (file.getParent().getFileName().toString().startsWith("values")) {
                fixed = id.matcher(fixed).replaceAll("<item type=\"id\" name=\"$1\"/>");
                fixed = androidAttr.matcher(fixed).replaceAll("<attr $1$2");
            } else if (file.getParent().getFileName().toString().startsWith("layout")) {
                fixed = fixed.replace("\"@id/", "\"@+id/");
            }
            if (!fixed.equals(text)) {
                Files.writeString(file, fixed, StandardCharsets.UTF_8);
            }
        }
    }

    static String manifestPackage(Path manifest) throws IOException {
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        if (!m.find()) {
            throw new IllegalStateException("no package in " + manifest);
        }
        return m.group(1);
    }

    static Set<String> names(Path dir) throws IOException {
        try (Stream<Path> s = Files.list(dir)) {
            return s.map(p -> p.getFileName().toString()).filter(n -> n.endsWith(".aar"))
                    .collect(Collectors.toCollection(TreeSet::new));
        }
    }

    static boolean hasFiles(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) {
            return s.anyMatch(Files::isRegularFile);
        }
    }

    static void unzip(Path zip, Path to) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path out = to.resolve(e.getName()).normalize();
                if (!out.startsWith(to)) {
                    continue;
                }
                if (e.isDirectory()) {
                    Files.createDirectories(out);
                } else {
                    Files.createDirectories(out.getParent());
                    Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) {
            return;
        }
        try (Stream<Path> s = Files.walk(dir)) {
            for (Path p : s.sorted(Collections.reverseOrder()).collect(Collectors.toList())) {
                Files.delete(p);
            }
        }
    }
}
