// Build step run by Maven at generate-sources (JDK single-file launcher): puts the AAR libraries'
// classes on the class path, links the app's and the libraries' resources with aapt into a resource
// apk and R classes, and writes the config through which Robolectric finds them.
// Args: <basedir> <main class path file> <test class path file> <framework-res.apk>
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class PrepareAndroid {
    /**
     * Both are set once at the start of main and read by every helper, so no helper works before
     * main has assigned them.
     */
    static Path base, target;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = base.resolve("target");
        // Each file holds one class path joined with the platform separator. The main one is only
        // tested for membership, to sort each AAR found on the test path.
        List<String> mainCp = readClasspath(Paths.get(args[1]));
        List<String> testCp = readClasspath(Paths.get(args[2]));
        Path frameworkRes = Paths.get(args[3]);
        // This runs before any extraction, so a shadowing shell stops the build before anything
        // under target is written.
        checkPendingShells();
        List<Path> resDirs = new ArrayList<>();
        Map<String, Path> rTxt = new LinkedHashMap<>();
        for (String entry : testCp) {
            if (!entry.endsWith(".aar")) continue;
            Path aar = Paths.get(entry);
            String name = folderName(aar);
            Path dir = target.resolve("aars").resolve(name);
            // The folder is named by group and artifact only, so an existing one is reused
            // whatever version of the AAR is now on the class path.
            if (!Files.exists(dir)) unzip(aar, dir);
            // An AAR on the main class path goes to target/classes and has its resources linked.
            // One found only on the test path goes to target/test-classes, and its res is ignored.
            Path classesOut = target.resolve(mainCp.contains(entry) ? "classes" : "test-classes");
            Path classesJar = dir.resolve("classes.jar");
            // Classes from classes.jar and from every jar under libs/ overwrite same-named files
            // already in the output folder, so a later AAR wins.
            if (Files.exists(classesJar)) unzipClasses(classesJar, classesOut);
            Path libs = dir.resolve("libs");
            if (Files.isDirectory(libs)) {
                try (Stream<Path> s = Files.list(libs)) {
                    for (Path jar : s.filter(p -> p.toString().endsWith(".jar")).collect(Collectors.toList())) unzipClasses(jar, classesOut);
                }
            }
            Path res = dir.resolve("res");
            if (Files.isDirectory(res) && mainCp.contains(entry)) {
                Path fixed = dir.resolve("res-fixed");
                // res-fixed is reused when present. fixResources creates folders only for files it
                // writes, so the check below is false when it wrote nothing.
                if (!Files.exists(fixed)) fixResources(res, fixed);
                if (Files.isDirectory(fixed)) resDirs.add(fixed); // an AAR with an empty res/ (storebox) has nothing to link
                // The map is keyed by the library's manifest package, so a second AAR with the
                // same package replaces the first one's R.txt.
                if (Files.exists(dir.resolve("R.txt"))) rTxt.put(manifestPackage(dir.resolve("AndroidManifest.xml")), dir.resolve("R.txt"));
            }
        }
        Path gen = target.resolve("generated-sources/r");
        Path symbols = target.resolve("r-txt");
        Files.createDirectories(gen);
        Files.createDirectories(symbols);
        // appRes() is evaluated here, which fills navGraphs before aliasNavigation reads it. The
        // app's res comes first in the -S list, with library folders after it.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-J", gen.toString(), "--output-text-symbols", symbols.toString(),
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", frameworkRes.toString(), "-F", target.resolve("resources.ap_").toString(),
                "-S", appRes().toString()));
        if (Files.isDirectory(base.resolve("src/main/assets"))) cmd.addAll(List.of("-A", base.resolve("src/main/assets").toString()));
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        // aapt's output is shown through the inherited streams. A non-zero exit stops the step
        // before R.java is edited or any library R class is written.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        aliasNavigation(gen);
        // Keys are type/name and values are the Java type and value. For example, "int string
        // title 0x7f010000" gives key "string/title" and value "int 0x7f010000".
        Map<String, String> ids = readSymbols(symbols.resolve("R.txt"));
        String appPackage = manifestPackage(base.resolve("src/main/AndroidManifest.xml"));
        for (Map.Entry<String, Path> lib : rTxt.entrySet()) {
            // A library sharing the app's package is skipped, because aapt already wrote that
            // package's R.java and writeLibraryR would overwrite it.
            if (!lib.getKey().equals(appPackage)) writeLibraryR(lib.getKey(), lib.getValue(), ids, gen);
        }
        // The config is written last, so it exists only once aapt has produced resources.ap_. The
        // manifest and assets entries point at the app's source paths.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_merged_assets=" + base.resolve("src/main/assets") + "\n"
                + "android_custom_package=" + appPackage + "\n");
    }

    // aapt 1 knows no res/navigation: the graphs are linked as res/xml (references "@navigation/"
    // become "@xml/") and R gets a navigation class with the same ids.
    static List<String> navGraphs = new ArrayList<>();

    /**
     * Without a navigation folder the source res is linked as is. Otherwise every file is copied
     * into target/app-res, with the navigation graphs moved under xml/.
     */
    static Path appRes() throws IOException {
        Path res = base.resolve("src/main/res");
        if (!Files.isDirectory(res.resolve("navigation"))) return res;
        Path staged = target.resolve("app-res");
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
        for (Path f : files) {
            Path rel = res.relativize(f);
            String text = f.toString().endsWith(".xml") ? Files.readString(f).replace("\"@navigation/", "\"@xml/") : null;
            if (rel.getName(0).toString().equals("navigation")) {
                // The graph name is the file name less .xml. For example,
                // navigation/auth_nav_graph.xml is staged as xml/auth_nav_graph.xml and recorded
                // as auth_nav_graph.
                navGraphs.add(f.getFileName().toString().replaceFirst("\\.xml$", ""));
                rel = Paths.get("xml").resolve(rel.getFileName());
                text = text.replace("\"@id/", "\"@+id/"); // aapt 1 wants an id declared before its use
            }
            Path out = staged.resolve(rel);
            Files.createDirectories(out.getParent());
            if (text != null) Files.writeString(out, text);
            else Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING);
        }
        return staged;
    }

    /**
     * Splices a nested navigation class into the app's R.java just before its last closing brace,
     * so it lands inside class R. Each field reads the xml id, e.g. auth_nav_graph =
     * xml.auth_nav_graph, so both classes share one id.
     */
    static void aliasNavigation(Path gen) throws IOException {
        if (navGraphs.isEmpty()) return;
        Path r = gen.resolve(manifestPackage(base.resolve("src/main/AndroidManifest.xml")).replace('.', '/')).resolve("R.java");
        StringBuilder nav = new StringBuilder("    public static final class navigation {\n");
        for (String g : navGraphs) nav.append("        public static final int ").append(g).append(" = xml.").append(g).append(";\n");
        String text = Files.readString(r);
        Files.writeString(r, text.substring(0, text.lastIndexOf('}')) + nav + "    }\n}\n");
    }

    // A shell in build-support/pending whose real class is selected would silently take its place in target/app-src.
    static void checkPendingShells() throws IOException {
        // For each shell, its path under pending, less its .kt or .java ending, is tried with both
        // endings under src/main/java. For example, pending/a/B.java checks a/B.kt and a/B.java.
        Path pending = base.resolve("build-support/pending"), src = base.resolve("src/main/java");
        if (!Files.isDirectory(pending)) return;
        List<PathMatcher> in = matchers("sources.txt"), out = matchers("excluded.txt");
        try (Stream<Path> s = Files.walk(pending)) {
            for (Path shell : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                String name = pending.relativize(shell).toString().replaceAll("\\.(kt|java)$", "");
                for (Path rel : List.of(Paths.get(name + ".kt"), Paths.get(name + ".java"))) {
                    // A real file counts as built when it matches any glob from sources.txt and
                    // none from excluded.txt.
                    if (Files.exists(src.resolve(rel)) && in.stream().anyMatch(m -> m.matches(rel)) && out.stream().noneMatch(m -> m.matches(rel)))
                        throw new IllegalStateException("build-support/pending/" + pending.relativize(shell) + " shadows its real class, which is in the build: delete the shell");
                }
            }
        }
    }

    static List<PathMatcher> matchers(String listFile) throws IOException {
        List<PathMatcher> result = new ArrayList<>();
        for (String line : Files.readAllLines(base.resolve("build-support").resolve(listFile))) {
            if (!line.isBlank()) result.add(FileSystems.getDefault().getPathMatcher("glob:" + line.trim()));
        }
        return result;
    }

    static List<String> readClasspath(Path file) throws IOException {
        String text = Files.readString(file).trim();
        return text.isEmpty() ? List.of() : Arrays.asList(text.split(File.pathSeparator));
    }

    // ~/.m2/repository/<group path>/<artifact>/<version>/<file> -> group.artifact
    static String folderName(Path aar) {
        Path versionDir = aar.getParent(), artifactDir = versionDir.getParent();
        Path repo = Paths.get(System.getProperty("user.home"), ".m2", "repository");
        Path group = artifactDir.getParent();
        // Inside the local Maven repository the group is its relative folder path joined with
        // dots, so .../repository/androidx/core/core/<version>/core.aar gives androidx.core.core.
        // Elsewhere only the group folder's own name is used.
        String g = group.startsWith(repo) ? repo.relativize(group).toString().replace(File.separatorChar, '.') : group.getFileName().toString();
        return g + "." + artifactDir.getFileName();
    }

    static void unzip(Path zip, Path dir) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path out = dir.resolve(e.getName()).normalize();
                if (!out.startsWith(dir)) continue;
                if (e.isDirectory()) { Files.createDirectories(out); continue; }
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void unzipClasses(Path jar, Path dir) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // && binds tighter than ||. Directory entries are skipped, and META-INF entries
                // are skipped unless they are under META-INF/services/ or end in .kotlin_module.
                if (e.isDirectory() || e.getName().startsWith("META-INF/") && !e.getName().startsWith("META-INF/services/") && !e.getName().endsWith(".kotlin_module")) continue;
                Path out = dir.resolve(e.getName()).normalize();
                if (!out.startsWith(dir)) continue;
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static String manifestPackage(Path manifest) throws IOException {
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        if (!m.find()) throw new IllegalStateException("no package in " + manifest);
        return m.group(1);
    }

    /**
     * Resource folders whose -vN qualifier is above this number are left out of the fixed copy.
     */
    static final int FRAMEWORK_API = 29;

    // Rewrites the resource syntax that aapt (version 1) rejects.
    static void fixResources(Path res, Path fixed) throws IOException {
        // This works in two passes. Macros from every XML file are collected first, so a use in
        // one file can be filled from a definition in another, and a later definition of the same
        // name replaces an earlier one.
        Map<String, String> macros = new HashMap<>();
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
        for (Path f : files) {
            if (!f.toString().endsWith(".xml")) continue;
            Matcher m = macro.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        for (Path f : files) {
            String folder = f.getParent().getFileName().toString();
            Matcher v = Pattern.compile("-v(\\d+)").matcher(folder);
            // find() takes the first -v followed by digits in the folder name. For example,
            // values-v31 is dropped and drawable-v21 is kept.
            if (v.find() && Integer.parseInt(v.group(1)) > FRAMEWORK_API) continue;
            Path out = fixed.resolve(res.relativize(f));
            Files.createDirectories(out.getParent());
            // Non-XML files are copied unchanged. Copying without replace is enough here, since
            // main calls this only when res-fixed does not exist.
            if (!f.toString().endsWith(".xml")) { Files.copy(f, out); continue; }
            String text = Files.readString(f);
            text = macro.matcher(text).replaceAll("");
            // Only a reference ending in a quote is replaced, so "@macro/m" becomes the value of m
            // in quotes. The macro definitions themselves were removed on the line before.
            for (Map.Entry<String, String> e : macros.entrySet()) text = text.replace("@macro/" + e.getKey() + "\"", e.getValue() + "\"");
            if (folder.startsWith("values")) {
                // In values folders, <id name="x"/> becomes <item type="id" name="x"/>. The next
                // step drops format from android: attr declarations, in either attribute order.
                text = text.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                text = text.replaceAll("(<attr name=\"android:[^\"]+\") format=\"[^\"]+\"", "$1")
                        .replaceAll("<attr format=\"[^\"]+\" (name=\"android:[^\"]+\")", "<attr $1");
                // A fraction dimen becomes an item of type dimen. The second replace swaps its
                // closing </dimen> for </item>, matching only text with no '<' between the tags.
                text = text.replaceAll("<dimen name=\"([^\"]+)\" format=\"fraction\">", "<item name=\"$1\" type=\"dimen\" format=\"fraction\">")
                        .replaceAll("(<item name=\"[^\"]+\" type=\"dimen\" format=\"fraction\">[^<]*)</dimen>", "$1</item>");
            } else {
                text = text.replaceAll("\"@id/", "\"@+id/");
            }
            Files.writeString(out, text);
        }
    }

    // R.txt lines: "int id name 0x7f..." or "int[] styleable name { ... }"
    static Map<String, String> readSymbols(Path file) throws IOException {
        Map<String, String> ids = new HashMap<>();
        for (String line : Files.readAllLines(file)) {
            // Splitting into at most four parts keeps a styleable's braced list whole. For
            // example, "int[] styleable Foo { 0x1, 0x2 }" maps styleable/Foo to "int[] { 0x1, 0x2
            // }". Shorter lines are ignored.
            String[] parts = line.split(" ", 4);
            if (parts.length == 4) ids.put(parts[1] + "/" + parts[2], parts[0] + " " + parts[3]);
        }
        return ids;
    }

    static void writeLibraryR(String pkg, Path libRTxt, Map<String, String> ids, Path gen) throws IOException {
        Map<String, StringBuilder> classes = new TreeMap<>();
        for (String line : Files.readAllLines(libRTxt)) {
            String[] parts = line.split(" ", 4);
            if (parts.length < 3) continue;
            // Each library symbol takes the app's id for the same type and name. Symbols the app
            // table lacks are left out.
            String value = ids.get(parts[1] + "/" + parts[2]);
            if (value == null) continue;
            int space = value.indexOf(' ');
            String type = value.substring(0, space), v = value.substring(space + 1);
            // int[] values get new int[] before the braces, giving new int[]{ 0x1, 0x2 }. The
            // fields are static but not final, and the TreeMap writes the nested classes in name
            // order.
            classes.computeIfAbsent(parts[1], k -> new StringBuilder())
                    .append("    public static ").append(type).append(' ').append(parts[2]).append(" = ")
                    .append(type.equals("int[]") ? "new int[]" + v : v).append(";\n");
        }
        StringBuilder src = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> c : classes.entrySet())
            src.append("  public static final class ").append(c.getKey()).append(" {\n").append(c.getValue()).append("  }\n");
        src.append("}\n");
        Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(out.getParent());
        Files.writeString(out, src);
    }
}
