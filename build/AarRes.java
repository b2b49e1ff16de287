/*
 * Generates the Android resource inputs for a Maven build that has no Android plugin, using plain
 * file I/O and regular expressions. main unpacks each AAR's jars into the class folders and copies
 * its res tree. It then rewrites those resource XML files in two passes so the old aapt can read
 * them. Next it runs aapt once over the app and library resources and copies the generated R
 * classes into a source folder. Last it writes the properties file that points tests at the
 * results. The macros map is shared between the two rewrite passes, and all macros must be
 * collected before any file is rewritten.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by Maven (exec-maven-plugin, phase generate-sources) with `java AarRes.java <basedir> <framework-res.apk> <build dir>`.
 * 1. unpacks classes.jar (and libs/*.jar) of every AAR in target/aars into target/classes,
 *    and of target/test-aars into target/test-classes;
 * 2. copies each AAR's res/ into target/aar-res/NAME/res, rewriting what aapt1 (Android 10) rejects;
 * 3. runs aapt package: app res first, then the libraries' res as overlays;
 *    writes target/resources.ap_ and R.java of every library package (except packages whose R.java is in src/main/java);
 * 4. writes target/test-classes/com/android/tools/test_config.properties for Robolectric.
 */
public class AarRes {
    // libraries whose resources win over later ones (dependents before their dependencies); others follow, androidx core last
    static final List<String> PRIORITY = List.of("material", "media3-ui", "media3-exoplayer", "appcompat", "appcompat-resources",
            "constraintlayout", "coordinatorlayout", "recyclerview", "viewpager2", "fragment", "activity", "drawerlayout",
            "transition", "cardview", "circleimageview", "glide");
    // android.R.attr.lStar (API 31+), unknown to the Android 10 framework-res.apk that aapt1 links against
    static final String LSTAR_ID = "0x01010647";

    public static void main(String[] args) throws Exception {
        // Arguments are positional and not checked: project base dir, path of the
        // framework-res.apk passed to aapt -I, and the build output dir.
        Path base = Paths.get(args[0]).toAbsolutePath();
        String framework = args[1];
        Path target = Paths.get(args[2]).toAbsolutePath();
        Path classes = target.resolve("classes"), testClasses = target.resolve("test-classes");
        Files.createDirectories(classes);
        Files.createDirectories(testClasses);

        // 1 + 2
        Map<String, Path> resDirs = new TreeMap<>();
        // Package names of libraries that get their own R class; a TreeSet keeps the
        // --extra-packages list sorted and free of duplicates.
        Set<String> extraPackages = new TreeSet<>();
        Path aarRes = target.resolve("aar-res");
        // aar-res is wiped on every run so resources from an AAR that was removed, or files
        // dropped from a newer version, do not linger into the aapt run.
        deleteTree(aarRes);
        for (Path aar : list(target.resolve("aars"), ".aar")) {
            // The name keeps its version suffix, for example "appcompat-1.6.1"; the priority
            // ordering below depends on that suffix.
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            try (ZipFile z = new ZipFile(aar.toFile())) {
                unpackJars(z, classes);
                boolean hasRes = false;
                for (ZipEntry e : Collections.list(z.entries())) {
                    if (e.isDirectory() || !e.getName().startsWith("res/")) continue;
                    Path out = aarRes.resolve(name).resolve(e.getName());
                    Files.createDirectories(out.getParent());
                    try (InputStream in = z.getInputStream(e)) { Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING); }
                    hasRes = true;
                }
                // Only AARs that contain at least one res/ file become an aapt -S folder; jar-only
                // AARs still had their classes unpacked above.
                if (hasRes) resDirs.put(name, aarRes.resolve(name).resolve("res"));
                ZipEntry rtxt = z.getEntry("R.txt");
                ZipEntry mf = z.getEntry("AndroidManifest.xml");
                // A library gets an R class only if it ships a non-empty R.txt and a manifest with
                // a package attribute; getSize() can be -1 when the size is unknown, which still
                // passes this check.
                if (rtxt != null && rtxt.getSize() != 0 && mf != null) {
                    String m = new String(z.getInputStream(mf).readAllBytes(), StandardCharsets.UTF_8);
                    Matcher pm = Pattern.compile("package=\"([^\"]+)\"").matcher(m);
                    if (pm.find()) extraPackages.add(pm.group(1));
                }
            }
        }
        // Test AARs contribute only classes; their resources are not copied or linked.
        for (Path aar : list(target.resolve("test-aars"), ".aar")) {
            try (ZipFile z = new ZipFile(aar.toFile())) { unpackJars(z, testClasses); }
        }
        // Macros from every library go into one map before any file is rewritten, because fixRes
        // deletes the <macro> definitions it inlines and a macro may be used in a library other
        // than the one defining it.
        Map<String, String> macros = new HashMap<>();
        for (Path r : resDirs.values()) collectMacros(r, macros);
        for (Path r : resDirs.values()) fixRes(r, macros);

        // 3
        List<Path> ordered = new ArrayList<>();
        // The pattern needs a digit right after "name-", so "appcompat" matches "appcompat-1.6.1"
        // but not "appcompat-resources-1.6.1", which is picked up by its own entry later in
        // PRIORITY.
        for (String p : PRIORITY)
            resDirs.entrySet().stream().filter(e -> e.getKey().matches(Pattern.quote(p) + "-\\d.*")).forEach(e -> ordered.add(e.getValue()));
        // Second tier: every library not in PRIORITY, in the TreeMap's alphabetical order, except
        // core-* libraries.
        resDirs.entrySet().stream().filter(e -> !ordered.contains(e.getValue()) && !e.getKey().matches("core-\\d.*")).forEach(e -> ordered.add(e.getValue()));
        // Whatever is left, the core-* folders, is appended last so they lose to every other
        // library.
        resDirs.entrySet().stream().filter(e -> !ordered.contains(e.getValue())).forEach(e -> ordered.add(e.getValue()));

        // aapt writes R.java into aapt-r; only the selected files are copied on to
        // generated-sources/aapt-r, so both are cleared first to drop R classes of packages no
        // longer present.
        Path rGen = target.resolve("aapt-r"), rOut = target.resolve("generated-sources/aapt-r");
        deleteTree(rGen);
        deleteTree(rOut);
        Files.createDirectories(rGen);
        // The app's own package is taken from its manifest and removed from the extras, so aapt is
        // not asked for the same R class twice.
        String appPackage = manifestPackage(base.resolve("src/main/AndroidManifest.xml"));
        extraPackages.remove(appPackage);
        // The app's res folder is the first -S, then the ordered library folders;
        // --auto-add-overlay lets overlays add new resources instead of only overriding existing
        // ones.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--max-res-version", "29",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", framework,
                "-S", base.resolve("src/main/res").toString()));
        for (Path p : ordered) { cmd.add("-S"); cmd.add(p.toString()); }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        cmd.addAll(List.of("-J", rGen.toString(), "--output-text-symbols", target.toString(),
                "-F", target.resolve("resources.ap_").toString()));
        if (!extraPackages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", extraPackages)); }
        // The exact command line is saved so a failed link can be rerun by hand.
        Files.writeString(target.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
        // stderr is merged into stdout and read fully before waitFor, so a full output pipe cannot
        // stall aapt; the log is written whether or not aapt succeeds.
        Process pr = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String log = new String(pr.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = pr.waitFor();
        Files.writeString(target.resolve("aapt.log"), log);
        if (rc != 0) { System.err.println(log); throw new RuntimeException("aapt failed, rc=" + rc); }

        // copy generated R.java of library packages; R of packages committed in src/main/java is left out
        Path src = base.resolve("src/main/java");
        try (Stream<Path> s = Files.walk(rGen)) {
            for (Path r : s.filter(p -> p.getFileName().toString().equals("R.java")).collect(Collectors.toList())) {
                Path rel = rGen.relativize(r);
                // A committed R.java at the same package path in src/main/java takes precedence,
                // so the generated one is skipped.
                if (Files.exists(src.resolve(rel))) continue;
                Path out = rOut.resolve(rel);
                Files.createDirectories(out.getParent());
                Files.writeString(out, addLStar(Files.readString(r)));
            }
        }

        // 4
        Path tc = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(tc.getParent());
        // Created even when unused, so android_merged_assets always names an existing directory.
        Files.createDirectories(target.resolve("empty-assets"));
        Files.writeString(tc, "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_merged_assets=" + (Files.isDirectory(assets) ? assets : target.resolve("empty-assets")) + "\n"
                + "android_custom_package=" + appPackage + "\n");
        System.out.println("AarRes: " + resDirs.size() + " res folders, R for " + extraPackages.size() + " library packages");
    }

    /**
     * Files in dir ending with suffix, sorted by path so AARs are handled in a stable order;
     * returns an empty list when dir does not exist.
     */
    static List<Path> list(Path dir, String suffix) throws IOException {
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) { return s.filter(p -> p.toString().endsWith(suffix)).sorted().collect(Collectors.toList()); }
    }

    static void unpackJars(ZipFile aar, Path dest) throws IOException {
        for (ZipEntry e : Collections.list(aar.entries())) {
            String n = e.getName();
            if (!(n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar")))) continue;
            try (ZipInputStream zin = new ZipInputStream(aar.getInputStream(e))) {
                for (ZipEntry c; (c = zin.getNextEntry()) != null; ) {
                    // META-INF entries are skipped so jar manifests and signatures from different
                    // libraries do not overwrite one another in the class folder.
                    if (c.isDirectory() || c.getName().startsWith("META-INF/")) continue;
                    Path out = dest.resolve(c.getName()).normalize();
                    // After normalize, any entry whose path leads outside dest, such as one
                    // starting with "../", is skipped.
                    if (!out.startsWith(dest)) continue;
                    Files.createDirectories(out.getParent());
                    // Files.copy reads the ZipInputStream only up to the end of the current entry,
                    // so the loop moves on to the next entry.
                    Files.copy(zin, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    static String manifestPackage(Path manifest) throws IOException {
        // Takes the first package="..." found anywhere in the text; the file is not parsed as XML.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        if (!m.find()) throw new IllegalStateException("no package in " + manifest);
        return m.group(1);
    }

    /**
     * DOTALL lets a macro body span lines, and the trailing \s* is consumed so removing a
     * definition also removes its line break.
     */
    static final Pattern MACRO = Pattern.compile("<macro name=\"([^\"]+)\">(.*?)</macro>\\s*", Pattern.DOTALL);

    static void collectMacros(Path res, Map<String, String> macros) throws IOException {
        for (Path f : xmlFiles(res)) {
            // Only files under a folder whose name starts with "values" (values, values-v21, ...)
            // are searched for macro definitions.
            if (!f.getParent().getFileName().toString().startsWith("values")) continue;
            Matcher m = MACRO.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
    }

    static String resolveMacro(String v, Map<String, String> macros) {
        // Follows a chain of macros, up to 10 hops; for example @macro/a defined as @macro/b,
        // defined as ?attr/x, resolves to ?attr/x, while an unknown @macro/c is returned
        // unchanged.
        for (int i = 0; i < 10 && v.startsWith("@macro/") && macros.containsKey(v.substring(7)); i++) v = macros.get(v.substring(7));
        return v;
    }

    /** Rewrites what aapt1 of Android 10 rejects in newer libraries' resources. */
    static void fixRes(Path res, Map<String, String> macros) throws IOException {
        for (Path f : xmlFiles(res)) {
            String s = Files.readString(f), o = s;
            boolean values = f.getParent().getFileName().toString().startsWith("values");
            // Definitions are dropped here; their values were already gathered into macros by
            // collectMacros.
            s = MACRO.matcher(s).replaceAll("");                                   // <macro> (aapt2 only): inline it
            // The whole match, such as "@macro/m3_comp_x", is looked up; quoteReplacement keeps a
            // $ or backslash in the value literal.
            s = Pattern.compile("@macro/([\\w.]+)").matcher(s).replaceAll(m -> Matcher.quoteReplacement(resolveMacro(m.group(), macros)));
            s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");  // <id> tag (aapt2 only)
            s = s.replaceAll("<id name=\"([^\"]+)\">\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
            // Only the order format-then-name is matched, for attrs in the android: namespace.
            s = s.replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");  // format on a framework attr
            // For example <dimen name="x">50%</dimen> becomes an <item> of type dimen with format
            // fraction holding 50%.
            s = s.replaceAll("<dimen name=\"([^\"]+)\">([0-9.]+%p?)</dimen>", "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
            s = s.replaceAll("\\s*<attr name=\"android:lStar\"\\s*/>", "");          // API 31 attr, re-added to R below
            if (values) s = dedupeStyleables(s);
            else s = s.replace("\"@id/", "\"@+id/");                                   // forward @id references (aapt2 allows)
            // Files are rewritten only when a substitution changed them.
            if (!s.equals(o)) Files.writeString(f, s);
        }
    }

    static String dedupeStyleables(String s) {
        // Each declare-styleable is split into opening tag, body and closing tag; the closing
        // group includes the whitespace before it so indentation is kept.
        Matcher m = Pattern.compile("(<declare-styleable [^>]*>)(.*?)(\\s*</declare-styleable>)", Pattern.DOTALL).matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            Set<String> seen = new HashSet<>();
            StringBuilder body = new StringBuilder();
            // An attr is either self-closing or runs to its </attr>, so an attr with enum or flag
            // children counts as one unit; text between attrs is not carried into the rebuilt
            // body.
            Matcher a = Pattern.compile("\\s*<attr [^>]*?(?:/>|>.*?</attr>)", Pattern.DOTALL).matcher(m.group(2));
            while (a.find()) {
                Matcher n = Pattern.compile("name=\"([^\"]+)\"").matcher(a.group());
                n.find();
                // The first attr with a given name is kept and later ones are dropped; for example
                // two <attr name="android:color"/> in one styleable leave one.
                if (seen.add(n.group(1))) body.append(a.group());
            }
            m.appendReplacement(sb, Matcher.quoteReplacement(m.group(1) + body + m.group(3)));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /** Puts android:lStar back into styleable ColorStateListItem of a generated R.java (ids stay sorted, indices shift). */
    static String addLStar(String r) {
        Matcher m = Pattern.compile("(public static final int\\[\\] ColorStateListItem = \\{)([^}]*)(\\};)").matcher(r);
        if (!m.find()) return r;
        // The array's id literals, in generated order, which the insertion below assumes is
        // ascending.
        List<String> ids = Arrays.stream(m.group(2).split(",")).map(String::trim).filter(x -> !x.isEmpty()).collect(Collectors.toList());
        long l = Long.decode(LSTAR_ID);
        int at = 0;
        while (at < ids.size() && Long.decode(ids.get(at)) < l) at++;
        ids.add(at, LSTAR_ID);
        final int pos = at;
        String out = r.substring(0, m.start()) + m.group(1) + "\n            " + String.join(", ", ids) + "\n        " + m.group(3) + r.substring(m.end());
        Matcher f = Pattern.compile("(public static final int ColorStateListItem_\\w+ = )(\\d+);").matcher(out);
        StringBuilder sb = new StringBuilder();
        while (f.find()) {
            // Index constants at or after pos move up by one to follow the inserted id; continuing
            // the example, an index of 2 becomes 3 and an index of 1 stays 1.
            int i = Integer.parseInt(f.group(2));
            f.appendReplacement(sb, Matcher.quoteReplacement(f.group(1) + (i >= pos ? i + 1 : i) + ";"));
        }
        f.appendTail(sb);
        out = sb.toString();
        int anchor = out.indexOf("public static final int ColorStateListItem_");
        // The new constant is placed before the first ColorStateListItem_ index field.
        return out.substring(0, anchor) + "public static final int ColorStateListItem_android_lStar = " + pos + ";\n        " + out.substring(anchor);
    }

    static List<Path> xmlFiles(Path dir) throws IOException {
        // Walks the whole tree, so .xml files in every subfolder are returned, not only direct
        // children.
        try (Stream<Path> s = Files.walk(dir)) { return s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList()); }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        // Paths are deleted in reverse order so a directory's contents go before the directory
        // itself.
        try (Stream<Path> s = Files.walk(p)) { for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x); }
    }
}
