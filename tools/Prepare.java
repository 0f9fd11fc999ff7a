// Build step run by exec-maven-plugin in generate-sources (JDK only, started as `java tools/Prepare.java`).
// 1. Unzips each AAR's classes (and bundled jars) into target/classes (test-only AARs into target/test-classes).
// 2. Copies src/main/java into target/generated-sources/app, leaving out the files named in the pom's
//    build.excluded list (first-commit files that can't be compiled yet).
// 3. Copies each AAR's res with the rewrites that Debian's aapt (v1) needs, runs aapt over src/main/res and
//    them (app first), and writes the app's R, one R per library package (from its R.txt, with the merged
//    ids) and target/resources.apk for Robolectric.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

public class Prepare {
    /**
     * Both are set at the start of main and read by copySources, so main must run before any other
     * method.
     */
    static Path base, target;
    /**
     * This must equal the package in src/main/AndroidManifest.xml, because aapt's -m option writes
     * the app R.java under that package's folders and main reads it back from this path.
     */
    static final String APP_PACKAGE = "com.evvivex.tonyshop";

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = base.resolve("target");
        // An absent second argument means an empty exclusion list, so every source file is copied.
        String excluded = args.length > 1 ? args[1] : "";
        String framework = args.length > 2 ? args[2] : "/usr/share/android-framework-res/framework-res.apk";

        List<Path> mainAars = readList(target.resolve("aars-main.txt"));
        List<Path> testAars = new ArrayList<>(readList(target.resolve("aars-test.txt")));
        // An AAR listed for both main and test is unpacked only into target/classes, together with
        // its resources.
        testAars.removeAll(mainAars);

        Path classes = target.resolve("classes"), testClasses = target.resolve("test-classes");
        Files.createDirectories(classes);
        Files.createDirectories(testClasses);
        Path aarDir = target.resolve("aar");
        List<Path> resDirs = new ArrayList<>();
        // Keyed by the package in each AAR's manifest. Several AARs can share a package, so each
        // key keeps a list of R.txt files, in unpack order.
        Map<String, List<Path>> libRTxt = new LinkedHashMap<>();
        for (Path aar : mainAars) unpackAar(aar, classes, aarDir, resDirs, libRTxt);
        for (Path aar : testAars) unpackAar(aar, testClasses, aarDir, null, null);

        copySources(excluded);

        Path appRes = base.resolve("src/main/res");
        Path gen = target.resolve("generated-sources/r"), aaptGen = target.resolve("aapt-gen");
        // Cleared first so that a stale R.java from an earlier run can't be read below.
        deleteTree(aaptGen);
        Files.createDirectories(aaptGen);
        // -f overwrites old output, -m puts R.java in package folders under -J, and
        // --auto-add-overlay lets later -S folders add resources that the first one lacks.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", framework));
        // The app's res goes first, ahead of the library res folders in the order the AARs were
        // unpacked.
        if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        Path symbols = target.resolve("r-symbols");
        Files.createDirectories(symbols);
        cmd.addAll(List.of("-J", aaptGen.toString(), "--output-text-symbols", symbols.toString(),
                "-F", target.resolve("resources.apk").toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A non-zero exit stops the build before any R file is written.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        Map<String, String> merged = new HashMap<>();
        // Each R.txt line is "type class name value", for example "int string title 0x…". Limit 4
        // keeps a styleable's "{ …, … }" whole, and the map gets "string/title" mapped to "int
        // 0x…".
        for (String line : Files.readAllLines(symbols.resolve("R.txt"))) {
            String[] f = line.split(" ", 4);
            if (f.length == 4) merged.put(f[1] + "/" + f[2], f[0] + " " + f[3]);
        }
        Path appR = Paths.get(APP_PACKAGE.replace('.', '/'), "R.java");
        writeIfChanged(gen.resolve(appR), Files.readString(aaptGen.resolve(appR)));
        for (Map.Entry<String, List<Path>> e : libRTxt.entrySet())
            if (!e.getKey().equals(APP_PACKAGE)) writeLibraryR(e.getKey(), e.getValue(), merged, gen);
    }

    static List<Path> readList(Path file) throws IOException {
        List<Path> out = new ArrayList<>();
        if (!Files.exists(file)) return out;
        // The list is one line joined by the platform path separator (':' on Unix). A missing file
        // or a blank list gives an empty result.
        for (String s : Files.readString(file).trim().split(File.pathSeparator))
            if (!s.isBlank()) out.add(Paths.get(s.trim()));
        return out;
    }

    static void unpackAar(Path aar, Path classesOut, Path aarDir, List<Path> resDirs, Map<String, List<Path>> libRTxt)
            throws IOException {
        // Each AAR gets its own folder under target/aar, named after the file without ".aar".
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = aarDir.resolve(name);
        Path marker = dir.resolve(".unpacked");
        // The stamp includes the output folder, so an AAR that moves between the main and test
        // lists counts as changed and is unpacked again.
        String stamp = Files.size(aar) + " " + Files.getLastModifiedTime(aar) + " " + classesOut;
        boolean fresh = !(Files.exists(marker) && Files.readString(marker).equals(stamp));
        if (fresh) unzipAar(aar, classesOut, dir);
        // Test AARs add only classes; their resources and R.txt are never used.
        if (resDirs == null) { if (fresh) Files.writeString(marker, stamp); return; }
        Path res = dir.resolve("res");
        if (Files.isDirectory(res)) {
            // The resource rewrites run only on a fresh unpack, because rewriting
            // already-rewritten files again is not needed.
            if (fresh) rewriteRes(res);
            resDirs.add(res);
        }
        // The marker is written only after unzipping and rewriting finish, so a run that fails
        // partway unpacks again next time.
        if (fresh) Files.writeString(marker, stamp);
        Path rtxt = dir.resolve("R.txt");
        Path manifest = dir.resolve("AndroidManifest.xml");
        // An AAR without a non-empty R.txt or a manifest package gets no library R class.
        if (Files.exists(rtxt) && Files.size(rtxt) > 0 && Files.exists(manifest)) {
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
            if (m.find()) {
                String pkg = m.group(1);
                libRTxt.computeIfAbsent(pkg, k -> new ArrayList<>()).add(rtxt);
            }
        }
    }

    static void unzipAar(Path aar, Path classesOut, Path dir) throws IOException {
        // The folder is cleared so that resources dropped from a newer AAR don't linger.
        deleteTree(dir);
        Files.createDirectories(dir);
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                // Jars go straight into the class output. Only res/, R.txt and the manifest are
                // kept under the AAR's folder, and all other entries are ignored.
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    try (InputStream in = zip.getInputStream(e)) { unzipJar(in, classesOut); }
                } else if (n.startsWith("res/") || n.equals("R.txt") || n.equals("AndroidManifest.xml")) {
                    Path out = dir.resolve(n);
                    Files.createDirectories(out.getParent());
                    try (InputStream in = zip.getInputStream(e)) { Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING); }
                }
            }
        }
    }

    static void unzipJar(InputStream in, Path out) throws IOException {
        ZipInputStream zin = new ZipInputStream(in);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            // Directories and signature files under META-INF/ ending in ".SF" are skipped.
            if (e.isDirectory() || e.getName().startsWith("META-INF/") && e.getName().endsWith(".SF")) continue;
            Path f = out.resolve(e.getName()).normalize();
            // An entry whose normalized path lands outside the output folder is not written.
            if (!f.startsWith(out)) continue;
            Files.createDirectories(f.getParent());
            byte[] bytes = zin.readAllBytes();
            if (e.getName().endsWith(".class")) bytes = jetify(bytes);
            Files.write(f, bytes);
        }
    }

    static void copySources(String excluded) throws IOException {
        Set<String> skip = new HashSet<>();
        // Entries are split on commas or whitespace and compared with paths relative to
        // src/main/java using '/', such as "com/evvivex/tonyshop/X.java".
        for (String s : excluded.split("[\\s,]+")) if (!s.isBlank()) skip.add(s.trim());
        Path src = base.resolve("src/main/java"), out = target.resolve("generated-sources/app");
        Set<Path> wanted = new HashSet<>();
        try (var files = Files.walk(src)) {
            for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                String rel = src.relativize(f).toString().replace(File.separatorChar, '/');
                if (skip.contains(rel)) continue;
                Path o = out.resolve(rel);
                wanted.add(o);
                // A copy with the same size and modification time is left alone. COPY_ATTRIBUTES
                // below keeps the source's time, which is what makes this check work on the next
                // run.
                if (Files.exists(o) && Files.size(o) == Files.size(f)
                        && Files.getLastModifiedTime(o).equals(Files.getLastModifiedTime(f))) continue;
                Files.createDirectories(o.getParent());
                Files.copy(f, o, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
            }
        }
        // Copies whose source was deleted or newly excluded are removed. Only files are deleted,
        // so empty folders stay.
        if (Files.isDirectory(out)) try (var files = Files.walk(out)) {
            for (Path f : files.filter(Files::isRegularFile).toList()) if (!wanted.contains(f)) Files.delete(f);
        }
    }

    // Support-library names that some served AARs (SmartRefreshLayout) still use, and their AndroidX
    // classes; a normal Android build rewrites them the same way (jetifier).
    static final String[][] SUPPORT_TO_ANDROIDX = {
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
        {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
        {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
        {"android/support/v4/view/NestedScrolling", "androidx/core/view/NestedScrolling"},
        {"android/support/v4/view/ScrollingView", "androidx/core/view/ScrollingView"},
        {"android/support/v4/view/ViewCompat", "androidx/core/view/ViewCompat"},
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
    };

    /** Rewrites the support-library names in a class file's constant pool to their AndroidX names. */
    static byte[] jetify(byte[] b) throws IOException {
        // ISO_8859_1 maps each byte to one char, so this finds the ASCII text in the raw bytes. A
        // class without it is returned untouched.
        if (!new String(b, StandardCharsets.ISO_8859_1).contains("android/support/")) return b;
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(b));
        ByteArrayOutputStream bos = new ByteArrayOutputStream(b.length + 256);
        DataOutputStream out = new DataOutputStream(bos);
        // These copy the magic number and then the minor and major version.
        out.writeInt(in.readInt());
        out.writeInt(in.readInt());
        // Constant pool entries are numbered 1 to count-1, so the loop starts at 1.
        int count = in.readUnsignedShort();
        out.writeShort(count);
        boolean changed = false;
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                // Tag 1 is a Utf8 entry. readUTF and writeUTF use the same length-prefixed
                // modified UTF-8 as the class file format. Prefix entries such as
                // ".../view/NestedScrolling" also rewrite NestedScrollingChild, inner classes and
                // descriptors like "Landroid/support/v7/widget/RecyclerView;".
                case 1 -> {
                    String v = in.readUTF(), w = v;
                    for (String[] m : SUPPORT_TO_ANDROIDX) w = w.replace(m[0], m[1]);
                    changed |= !w.equals(v);
                    out.writeUTF(w);
                }
                // Integer and Float hold 4 bytes.
                case 3, 4 -> out.writeInt(in.readInt());
                // Long and Double take two pool slots, so the index skips one.
                case 5, 6 -> { out.writeLong(in.readLong()); i++; }
                // Class, String, MethodType, Module and Package hold one 2-byte index.
                case 7, 8, 16, 19, 20 -> out.writeShort(in.readUnsignedShort());
                // Field, method and interface-method refs, NameAndType, Dynamic and InvokeDynamic
                // hold two 2-byte indexes.
                case 9, 10, 11, 12, 17, 18 -> out.writeInt(in.readInt());
                // MethodHandle holds a kind byte and a 2-byte index.
                case 15 -> { out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); }
                default -> throw new IOException("constant pool tag " + tag);
            }
        }
        // If no string changed, the original array is returned and the partial copy is dropped.
        if (!changed) return b;
        // The rest of the class refers to the pool only by index and the entry count is unchanged,
        // so longer strings don't disturb it and it is copied byte for byte.
        out.write(in.readAllBytes());
        out.flush();
        return bos.toByteArray();
    }

    /** Writes [text] to [out] only when it differs, so that unchanged sources keep their time stamps. */
    static void writeIfChanged(Path out, String text) throws IOException {
        // An identical existing file is not rewritten, so its time stamp stays.
        if (Files.exists(out) && Files.readString(out).equals(text)) return;
        Files.createDirectories(out.getParent());
        Files.writeString(out, text, StandardCharsets.UTF_8);
    }

    // The rewrites of library resources that aapt v1 (framework of API 29) needs.
    static void rewriteRes(Path res) throws IOException {
        List<Path> dirs;
        try (var s = Files.list(res)) { dirs = s.toList(); }
        Pattern api = Pattern.compile("-v(\\d+)$");
        Map<String, String> macros = new HashMap<>();
        for (Path d : dirs) {
            Matcher m = api.matcher(d.getFileName().toString());
            // Qualifiers such as "-v30" or "-v31" at the end of a folder name are above API 29, so
            // the whole folder is deleted.
            if (m.find() && Integer.parseInt(m.group(1)) >= 30) { deleteTree(d); continue; }
            // Macros are gathered from every values folder before any file is changed, so a
            // reference in any file can be inlined.
            if (!d.getFileName().toString().startsWith("values")) continue;
            try (var s = Files.list(d)) {
                for (Path f : s.toList()) {
                    String x = Files.readString(f);
                    Matcher mm = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>\\s*").matcher(x);
                    while (mm.find()) macros.put(mm.group(1), mm.group(2).trim());
                }
            }
        }
        try (var all = Files.walk(res)) {
            for (Path f : all.filter(p -> Files.isRegularFile(p) && p.toString().endsWith(".xml")).toList()) {
                String x = Files.readString(f), y = x;
                boolean values = f.getParent().getFileName().toString().startsWith("values");
                // A reference is replaced only when a quote or '<' follows it, so a macro "foo"
                // does not match "@macro/foobar".
                for (Map.Entry<String, String> e : macros.entrySet())
                    y = y.replace("@macro/" + e.getKey() + "\"", e.getValue() + "\"")
                         .replace("@macro/" + e.getKey() + "<", e.getValue() + "<");
                if (values) {
                    // Once inlined, the macro definitions are removed.
                    y = y.replaceAll("<macro name=\"[^\"]+\">[^<]*</macro>\\s*", "");
                    // Both the self-closing and the empty-element forms of <id> become an id
                    // <item>.
                    y = y.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                    y = y.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                    // For example, <dimen name="w">50%</dimen> becomes <item type="dimen"
                    // format="fraction" name="w">50%</item>.
                    y = y.replaceAll("<dimen name=\"([^\"]+)\">([0-9.]+%)</dimen>",
                            "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
                    // A redeclared android: attribute loses its format, whichever of name or
                    // format comes first.
                    y = y.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
                    y = y.replaceAll("<attr\\s+format=\"[^\"]*\"\\s+(name=\"android:[^\"]+\")", "<attr $1");
                    // Bare android:lStar declarations are dropped, and styleables that still list
                    // it use a local lStar attribute instead.
                    y = y.replaceAll("<attr name=\"android:lStar\"\\s*/>", "");
                    y = y.replace("name=\"android:lStar\"", "name=\"lStar\"");
                } else {
                    // "@id/" becomes "@+id/", so an id referenced before it is declared gets
                    // created.
                    y = y.replaceAll("\"@id/", "\"@+id/");
                    if (y.contains("android:lStar=")) {
                        // The attribute moves to the res-auto namespace, and that namespace is
                        // declared before the first xmlns:android if the file lacks it.
                        y = y.replace("android:lStar=", "app:lStar=");
                        if (!y.contains("xmlns:app="))
                            y = y.replaceFirst("xmlns:android=", "xmlns:app=\"http://schemas.android.com/apk/res-auto\" xmlns:android=");
                    }
                }
                // Only files whose text changed are written.
                if (!y.equals(x)) Files.writeString(f, y);
            }
        }
    }

    static void writeLibraryR(String pkg, List<Path> rtxts, Map<String, String> merged, Path gen) throws IOException {
        // A TreeMap sorts the inner classes by resource type name.
        Map<String, StringBuilder> types = new TreeMap<>();
        Set<String> seen = new HashSet<>();
        List<String> lines = new ArrayList<>();
        for (Path rtxt : rtxts) lines.addAll(Files.readAllLines(rtxt));
        for (String line : lines) {
            String[] f = line.split(" ", 4);
            // Short lines are skipped. For a type/name pair that appears in several R.txt files of
            // one package, only the first is kept.
            if (f.length < 4 || !seen.add(f[1] + "/" + f[2])) continue;
            String m = merged.get(f[1] + "/" + f[2]);
            String value;
            if (f[0].equals("int[]")) {
                // "int[] " is 6 characters, so a merged "int[] { a, b }" yields "new int[]{ a, b
                // }". A missing or differently typed entry gives an empty array.
                value = m != null && m.startsWith("int[] ") ? "new int[]" + m.substring(6) : "new int[]{}";
            } else {
                // The merged aapt value is used so ids match resources.apk. A missing entry, or
                // one that isn't an int, becomes 0.
                value = m != null && m.startsWith("int ") ? m.substring(4) : "0";
            }
            types.computeIfAbsent(f[1], k -> new StringBuilder())
                 .append("    public static ").append(f[0]).append(' ').append(f[2]).append(" = ").append(value).append(";\n");
        }
        StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> e : types.entrySet())
            sb.append("  public static final class ").append(e.getKey()).append(" {\n").append(e.getValue()).append("  }\n");
        sb.append("}\n");
        writeIfChanged(gen.resolve(pkg.replace('.', '/')).resolve("R.java"), sb.toString());
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (var s = Files.walk(p)) {
            // Reverse order puts children before their parents, so each folder is empty when it is
            // deleted.
            for (Path f : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(f);
        }
    }
}
