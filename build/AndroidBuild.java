// Build helper run by Maven (JDK only): does what the Android Gradle plugin would do for this app.
// 1. unpacks each AAR's classes into target/classes (test-only AARs into target/test-classes) and its res/ and R.txt;
// 2. rewrites library resources that Debian's aapt v1 (Android 10) cannot read;
// 3. packages all resources with aapt into target/aapt/resources.ap_, the app's ids fixed by res/values/public.xml;
// 4. swaps resource types 0x01 and 0x02 (aapt v1 insists on attr at 0x01, the app's R.java has anim there);
// 5. writes each library's R class with the final ids, and Robolectric's test_config.properties.
import java.io.*;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Runs as a single pass from main. The static paths below are set first in main, and helpers such
 * as unpackAar and writeLibraryR read them, so no helper may run before main has assigned them.
 */
public class AndroidBuild {
    /**
     * The project root comes from the first argument; the target directory and the aapt work
     * directory are resolved under it.
     */
    static Path base, target, aapt;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = base.resolve("target");
        aapt = target.resolve("aapt");
        List<Path> aars = list(target.resolve("aars.txt"));
        List<Path> testAars = list(target.resolve("aars-test.txt"));
        // An AAR listed in both files is unpacked only once, into target/classes, so its resources
        // and R class are kept.
        testAars.removeAll(aars);
        Map<String, Path> libRTxt = new LinkedHashMap<>();
        List<String> resDirs = new ArrayList<>();
        for (Path aar : aars) unpackAar(aar, target.resolve("classes"), libRTxt, resDirs);
        // The null map and list make unpackAar skip res/ and R.txt, so test-only libraries add
        // classes but nothing to the resource table.
        for (Path aar : testAars) unpackAar(aar, target.resolve("test-classes"), null, null);
        Path extra = aapt.resolve("extra/values");
        Files.createDirectories(extra);
        // This declares the attribute that rewriteRes renames android:lStar to, so the rewritten
        // library files refer to a resource that exists; its directory goes last, after every
        // library directory.
        Files.writeString(extra.resolve("attrs.xml"),
            "<resources><attr name=\"android_lStar\" format=\"float\"/></resources>\n");
        resDirs.add(aapt.resolve("extra").toString());
        Path gen = aapt.resolve("gen");
        Files.createDirectories(gen);
        Files.createDirectories(aapt.resolve("assets"));
        Path apk = aapt.resolve("resources.ap_");
        // The -S order is main res first, then each library res, then extra; --auto-add-overlay
        // lets a resource that appears only in a later directory be added.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors",
            "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
            "-I", "/usr/share/android-framework-res/framework-res.apk",
            "-S", base.resolve("src/main/res").toString()));
        for (String dir : resDirs) { cmd.add("-S"); cmd.add(dir); }
        // -J writes the app's R.java under gen, and --output-text-symbols writes R.txt into the
        // aapt directory, which is read below.
        cmd.addAll(List.of("-m", "-J", gen.toString(), "--output-text-symbols", aapt.toString(), "-F", apk.toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        // The apk is rewritten before the ids are read, and each R.txt line goes through swapText,
        // so the text ids match the swapped table.
        swapApk(apk);
        Map<String, String> ids = new HashMap<>();
        for (String line : Files.readAllLines(aapt.resolve("R.txt"))) {
            // A line such as "int anim fade 0x7f010000" splits into type, kind, name and value:
            // the key becomes "anim fade" and the value 0x7f020000 after the swap. The limit of 4
            // keeps a styleable line's whole brace list as one value.
            String[] f = swapText(line).split(" ", 4);
            ids.put(f[1] + " " + f[2], f[3]);
        }
        // Each library R class takes its names from its own R.txt but its ids from the app's final
        // table.
        for (Map.Entry<String, Path> lib : libRTxt.entrySet()) writeLibraryR(lib.getKey(), lib.getValue(), ids);
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
            + "android_resource_apk=" + apk + "\nandroid_merged_assets=" + aapt.resolve("assets") + "\n"
            + "android_custom_package=com.mibetia.android.mapme\n");
    }

    static List<Path> list(Path file) throws IOException {
        // A missing or blank file gives an empty list. Otherwise the text is split on the platform
        // path separator, e.g. "a.aar:b.aar" on Unix gives two paths.
        String text = Files.exists(file) ? Files.readString(file).trim() : "";
        return text.isEmpty() ? new ArrayList<>()
            : Arrays.stream(text.split(File.pathSeparator)).map(Paths::get).collect(Collectors.toList());
    }

    static void unpackAar(Path aar, Path classes, Map<String, Path> libRTxt, List<String> resDirs) throws IOException {
        // Each AAR gets its own work directory, named after the file without .aar; its res/ and
        // R.txt land there.
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path work = aapt.resolve("lib/" + name);
        String pkg = null;
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                // classes.jar and any jar under libs/ are read as nested zips straight from the
                // entry stream, without writing the jar to disk.
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    try (ZipInputStream in = new ZipInputStream(zip.getInputStream(e))) { unzipClasses(in, classes); }
                } else if (libRTxt != null && n.startsWith("res/")) {
                    // rewriteRes consumes this stream, so an unchanged file is copied from a fresh
                    // stream opened on the same entry.
                    String rewritten = rewriteRes(n, zip.getInputStream(e));
                    if (rewritten == null) continue;
                    Path out = work.resolve(n);
                    Files.createDirectories(out.getParent());
                    if (rewritten.isEmpty()) Files.copy(zip.getInputStream(e), out, StandardCopyOption.REPLACE_EXISTING);
                    else Files.writeString(out, rewritten);
                } else if (libRTxt != null && n.equals("R.txt")) {
                    Files.createDirectories(work);
                    Files.copy(zip.getInputStream(e), work.resolve("R.txt"), StandardCopyOption.REPLACE_EXISTING);
                } else if (n.equals("AndroidManifest.xml")) {
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"")
                        .matcher(new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8));
                    // Only the first package attribute is taken. A manifest without one leaves pkg
                    // null, and the library then gets no R class.
                    if (m.find()) pkg = m.group(1);
                }
            }
        }
        // Test-only AARs stop here: their classes are in place and nothing else is recorded.
        if (libRTxt == null) return;
        // The res directory exists only if at least one file was written, since rewriteRes can
        // drop every file.
        if (Files.isDirectory(work.resolve("res"))) resDirs.add(work.resolve("res").toString());
        // A missing package or an empty R.txt means no R class. A later AAR with the same package
        // replaces the earlier one's R.txt in the map.
        if (pkg != null && Files.exists(work.resolve("R.txt")) && Files.size(work.resolve("R.txt")) > 0)
            libRTxt.put(pkg, work.resolve("R.txt"));
    }

    static void unzipClasses(ZipInputStream in, Path classes) throws IOException {
        for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
            String n = e.getName();
            // Only .class files outside META-INF are kept, plus .kotlin_module files wherever they
            // lie. REPLACE_EXISTING lets a later jar overwrite a class with the same path.
            boolean keep = n.endsWith(".kotlin_module") || (n.endsWith(".class") && !n.startsWith("META-INF/"));
            if (e.isDirectory() || !keep) continue;
            Path out = classes.resolve(e.getName());
            Files.createDirectories(out.getParent());
            Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** null: leave the file out; "": copy unchanged; else the rewritten text. */
    static String rewriteRes(String name, InputStream in) throws IOException {
        // name looks like "res/values-v31/strings.xml", so index 1 is the qualifier directory.
        String dir = name.split("/")[1];
        Matcher v = Pattern.compile("-v(\\d+)$").matcher(dir);
        // A directory whose last qualifier is an API level above 29, e.g. values-v31, is dropped;
        // layout-v21 is kept.
        if (v.find() && Integer.parseInt(v.group(1)) > 29) return null;
        // Non-XML files such as images are always copied unchanged.
        if (!name.endsWith(".xml")) return "";
        String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        String out = text;
        if (dir.startsWith("values")) {
            // In values files, bare id tags become item tags and percentage dimens become dimen
            // items. The format is stripped from android: attrs whichever attribute comes first,
            // and lStar is declared under the local name android_lStar.
            out = out.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                .replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item type=\"dimen\" name=\"$1\">$2</item>")
                .replaceAll("(<attr name=\"android:[^\"]+\") format=\"[^\"]*\"", "$1")
                .replaceAll("<attr format=\"[^\"]*\" (name=\"android:)", "<attr $1")
                .replace("<attr name=\"android:lStar\"", "<attr name=\"android_lStar\"");
        } else {
            // In layouts and other XML, every id reference becomes a declaration, so an id that is
            // used but declared nowhere still gets a value.
            out = out.replace("@id/", "@+id/");
            if (out.contains("android:lStar")) {
                out = out.replace("android:lStar", "app:android_lStar");
                // The app prefix is bound to res-auto by inserting it before the android namespace
                // declaration, but only when the file has no app prefix yet.
                if (!out.contains("xmlns:app=")) out = out.replaceFirst("xmlns:android=",
                    "xmlns:app=\"http://schemas.android.com/apk/res-auto\" xmlns:android=");
            }
        }
        // Returns "" when nothing changed, so the caller copies the original bytes.
        return out.equals(text) ? "" : out;
    }

    // ---- type swap 0x01 <-> 0x02 in the compiled resources ----

    static int swapId(int id) {
        int type = (id >>> 16) & 0xff;
        // Only ids with top byte 0x7f and type 1 or 2 change, and 3 - type flips them: 0x7f010005
        // becomes 0x7f020005 and back. Ids with another top byte, e.g. 0x01010000, stay as they
        // are.
        if ((id >>> 24) == 0x7f && (type == 1 || type == 2)) return (id & 0xff00ffff) | ((3 - type) << 16);
        return id;
    }

    static String swapText(String line) {
        // The same swap on text: each lowercase 0x7f01xxxx or 0x7f02xxxx with four hex digits has
        // its type digit flipped, and other numbers stay.
        Matcher m = Pattern.compile("0x7f0([12])([0-9a-f]{4})").matcher(line);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, "0x7f0" + (m.group(1).equals("1") ? "2" : "1") + m.group(2));
        return m.appendTail(sb).toString();
    }

    static void swapValue(ByteBuffer b, int at) {  // Res_value: size u16, res0 u8, dataType u8, data u32
        int type = b.get(at + 3) & 0xff;
        // Only values of these four data types have their data word passed to swapId. Any other
        // value keeps its data even if it reads like 0x7f01xxxx.
        if (type == 0x01 || type == 0x02 || type == 0x07 || type == 0x08) b.putInt(at + 4, swapId(b.getInt(at + 4)));
    }

    static void swapApk(Path apk) throws IOException {
        // Entries are copied one by one into a sibling file that then replaces the apk. Every swap
        // overwrites bytes in place, so no entry changes length.
        Path tmp = apk.resolveSibling("swapped.ap_");
        try (ZipFile zip = new ZipFile(apk.toFile());
             ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(tmp))) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                byte[] data = zip.getInputStream(e).readAllBytes();
                ByteBuffer b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
                if (e.getName().equals("resources.arsc")) swapTable(b);
                else if (e.getName().endsWith(".xml") && data.length > 8 && b.getShort(0) == 0x0003) swapXml(b);
                ZipEntry n = new ZipEntry(e.getName());
                n.setMethod(e.getMethod());
                // A STORED entry must carry its size and CRC before putNextEntry, so both are
                // computed from the bytes; ZipOutputStream fills them in for deflated entries.
                if (e.getMethod() == ZipEntry.STORED) {
                    CRC32 crc = new CRC32();
                    crc.update(data);
                    n.setSize(data.length);
                    n.setCrc(crc.getValue());
                }
                out.putNextEntry(n);
                out.write(data);
                out.closeEntry();
            }
        }
        Files.move(tmp, apk, StandardCopyOption.REPLACE_EXISTING);
    }

    static void swapTable(ByteBuffer b) {
        // The walk starts after the table header, whose size is at +2, and steps chunk by chunk by
        // the size at +4. Only 0x0200 chunks are handed on.
        int pos = b.getShort(2) & 0xffff;
        while (pos < b.limit()) {
            int type = b.getShort(pos) & 0xffff, size = b.getInt(pos + 4);
            if (type == 0x0200) swapPackage(b, pos);
            pos += size;
        }
    }

    static void swapPackage(ByteBuffer b, int pkg) {
        int header = b.getShort(pkg + 2) & 0xffff, end = pkg + b.getInt(pkg + 4);
        // The pool is found through the word at +268, and its offset index follows the pool
        // header. Swapping the first two offsets makes strings 0 and 1 trade places, so the names
        // follow the swapped type ids.
        int typeStrings = pkg + b.getInt(pkg + 268);
        int offsets = typeStrings + (b.getShort(typeStrings + 2) & 0xffff);
        int first = b.getInt(offsets);
        b.putInt(offsets, b.getInt(offsets + 4));
        b.putInt(offsets + 4, first);
        // Inner chunks run from the end of the package header to the package end. In 0x0201 and
        // 0x0202 chunks the id byte at +8 is flipped between 1 and 2, and only 0x0201 chunks have
        // their entries rewritten.
        for (int pos = pkg + header; pos < end; pos += b.getInt(pos + 4)) {
            int type = b.getShort(pos) & 0xffff;
            if (type != 0x0201 && type != 0x0202) continue;
            int id = b.get(pos + 8) & 0xff;
            if (id == 1 || id == 2) b.put(pos + 8, (byte) (3 - id));
            if (type == 0x0201) swapTypeEntries(b, pos);
        }
    }

    static void swapTypeEntries(ByteBuffer b, int chunk) {
        // The entry count sits at +12 and the start of the entry data at +16, both relative to the
        // chunk. The offsets array follows the chunk header.
        int count = b.getInt(chunk + 12), entries = chunk + b.getInt(chunk + 16);
        int offsets = chunk + (b.getShort(chunk + 2) & 0xffff);
        for (int i = 0; i < count; i++) {
            int off = b.getInt(offsets + 4 * i);
            // An offset of -1 means this index has no entry in the chunk.
            if (off == -1) continue;
            int entry = entries + off, size = b.getShort(entry) & 0xffff, flags = b.getShort(entry + 2) & 0xffff;
            // Without flag bit 1, the entry is one Res_value right after its header. With it, the
            // word at +8 is an id passed to swapId, and +12 counts the 12-byte pairs that follow,
            // each a name id and a value.
            if ((flags & 1) == 0) { swapValue(b, entry + size); continue; }
            b.putInt(entry + 8, swapId(b.getInt(entry + 8)));
            int maps = b.getInt(entry + 12);
            for (int m = 0, at = entry + size; m < maps; m++, at += 12) {
                b.putInt(at, swapId(b.getInt(at)));
                swapValue(b, at + 4);
            }
        }
    }

    static void swapXml(ByteBuffer b) {
        int end = b.getInt(4);
        // Chunks are walked from the end of the file header up to the total size at +4.
        for (int pos = b.getShort(2) & 0xffff; pos < end; pos += b.getInt(pos + 4)) {
            int type = b.getShort(pos) & 0xffff, header = b.getShort(pos + 2) & 0xffff, size = b.getInt(pos + 4);
            if (type == 0x0180) {
                // Every 4-byte word after this chunk's header is an id and goes through swapId.
                for (int at = pos + header; at < pos + size; at += 4) b.putInt(at, swapId(b.getInt(at)));
            } else if (type == 0x0102) {
                int ext = pos + header;
                // In 0x0102 chunks, the bytes after the header give the attribute start, size and
                // count at +8, +10 and +12. Each attribute's Res_value sits 12 bytes into it.
                int start = b.getShort(ext + 8) & 0xffff, attrSize = b.getShort(ext + 10) & 0xffff;
                int count = b.getShort(ext + 12) & 0xffff;
                for (int i = 0; i < count; i++) swapValue(b, ext + start + i * attrSize + 12);
            } else if (type == 0x0104) {
                // In 0x0104 chunks, the Res_value follows a 4-byte word after the header.
                swapValue(b, pos + header + 4);
            }
        }
    }

    // ---- library R classes ----

    static void writeLibraryR(String pkg, Path rTxt, Map<String, String> ids) throws IOException {
        // TreeMap orders the nested classes by type name, e.g. attr before string.
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String line : Files.readAllLines(rTxt)) {
            String[] f = line.split(" ", 4);
            if (f.length < 4) continue;
            // Names missing from the app's table become 0, or an empty array for int[] fields, so
            // the generated class still compiles.
            String value = ids.getOrDefault(f[1] + " " + f[2], f[0].equals("int[]") ? "{ }" : "0");
            types.computeIfAbsent(f[1], k -> new StringBuilder())
                .append("    public static ").append(f[0]).append(' ').append(f[2]).append(" = ")
                .append(value).append(";\n");
        }
        StringBuilder java = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        types.forEach((type, body) -> java.append("  public static final class ").append(type).append(" {\n")
            .append(body).append("  }\n"));
        java.append("}\n");
        // Package androidx.core, for example, is written to
        // generated-sources/libr/androidx/core/R.java.
        Path out = target.resolve("generated-sources/libr/" + pkg.replace('.', '/') + "/R.java");
        Files.createDirectories(out.getParent());
        Files.writeString(out, java);
    }
}
