import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * Lets Debian's aapt1 build a resource table whose ids follow committed R classes that give
 * "attr" a type id other than 0x01 (aapt2 layout: anim=0x7f01, attr=0x7f04). aapt1 aborts with
 * "First type is not attr!" for such a public.xml, so the attr type id T and 0x01 are swapped
 * for aapt and swapped back afterwards. Run with "java AaptRetype.java ..." (JDK 11+).
 *
 *   pre  PUBLIC_XML OUT_XML
 *       copy public.xml with the type ids T and 0x01 swapped (T = type id of its attr entries)
 *   post PUBLIC_XML APK R_DIR [COMMITTED_R_JAVA...] [--sources DIR...]
 *       swap them back in APK (resources.arsc, compiled XML) and in every .java under R_DIR,
 *       then check that every public.xml entry, and every id of the given committed R.java files
 *       that code uses, names a resource of that type and name in the final table (exit 1 if
 *       not). An R class whose package has sources under the DIRs is used where those sources
 *       name R.type.name; the R of a library (no sources here) is used whole by its classes.
 */
public class AaptRetype {
  static int attrType = 1;

  static int remapType(int t) {
    return t == 1 ? attrType : t == attrType ? 1 : t;
  }

  static int remap(int id) {
    if ((id >>> 24) != 0x7f) return id;
    return (id & 0xff00ffff) | (remapType((id >>> 16) & 0xff) << 16);
  }

  public static void main(String[] a) throws IOException {
    List<String[]> pub = readPublic(Paths.get(a[1]));
    for (String[] p : pub) {
      if (p[0].equals("attr")) {
        int t = (Integer.parseUnsignedInt(p[2].substring(2), 16) >>> 16) & 0xff;
        if (attrType != 1 && attrType != t) throw new IllegalStateException("attr pinned to two type ids");
        attrType = t;
      }
    }
    if (a[0].equals("pre")) {
      Matcher m = Pattern.compile("(\\bid\\s*=\\s*\")0x([0-9a-fA-F]{8})\"").matcher(Files.readString(Paths.get(a[1])));
      StringBuilder sb = new StringBuilder();
      while (m.find()) {
        int id = remap(Integer.parseUnsignedInt(m.group(2), 16));
        m.appendReplacement(sb, m.group(1) + String.format("0x%08x\"", id));
      }
      m.appendTail(sb);
      Files.createDirectories(Paths.get(a[2]).getParent());
      Files.writeString(Paths.get(a[2]), sb);
      System.out.printf("AaptRetype: attr type 0x%02x <-> 0x01 for aapt%n", attrType);
      return;
    }
    Path apk = Paths.get(a[2]);
    if (attrType != 1) {
      rewriteApk(apk);
      try (Stream<Path> s = Files.walk(Paths.get(a[3]))) {
        for (Path p : (Iterable<Path>) s.filter(f -> f.toString().endsWith(".java"))::iterator) {
          Matcher m = Pattern.compile("0x7f([0-9a-fA-F]{6})").matcher(Files.readString(p));
          StringBuilder sb = new StringBuilder();
          while (m.find()) m.appendReplacement(sb, String.format("0x%08x", remap(0x7f000000 | Integer.parseInt(m.group(1), 16))));
          m.appendTail(sb);
          Files.writeString(p, sb);
        }
      }
    }
    // Check the final table.
    Map<Integer, String> table;
    try (ZipFile zf = new ZipFile(apk.toFile())) {
      table = names(le(zf.getInputStream(zf.getEntry("resources.arsc")).readAllBytes()));
    }
    List<String> bad = new ArrayList<>();
    for (String[] p : pub) {
      int id = Integer.parseUnsignedInt(p[2].substring(2), 16);
      if (!(p[0] + "/" + p[1]).equals(table.get(id))) bad.add("public.xml " + p[0] + "/" + p[1] + " " + p[2] + " -> " + table.get(id));
    }
    int checked = 0;
    int sources = java.util.Arrays.asList(a).indexOf("--sources");
    List<String> rFiles = java.util.Arrays.asList(a).subList(4, sources < 0 ? a.length : sources);
    List<String> srcDirs = sources < 0 ? List.of() : java.util.Arrays.asList(a).subList(sources + 1, a.length);
    java.util.Set<String> used = new java.util.HashSet<>();
    for (String dir : srcDirs) {
      try (Stream<Path> s = Files.walk(Paths.get(dir))) {
        for (Path p : (Iterable<Path>) s.filter(f -> f.toString().endsWith(".java") && !f.endsWith("R.java"))::iterator) {
          Matcher u = Pattern.compile("\\bR\\.(\\w+)\\.(\\w+)").matcher(Files.readString(p));
          while (u.find()) used.add(u.group(1) + "/" + u.group(2));
        }
      }
    }
    for (String rFile : rFiles) {
      String src = Files.readString(Paths.get(rFile));
      Matcher pk = Pattern.compile("package ([\\w.]+);").matcher(src);
      String pkg = pk.find() ? pk.group(1).replace('.', '/') : "";
      // the project's own R: only what its sources name; a library's R: all of it
      boolean own = false;
      for (String dir : srcDirs) {
        Path d = Paths.get(dir, pkg);
        if (Files.isDirectory(d)) {
          try (Stream<Path> s = Files.list(d)) {
            own |= s.anyMatch(f -> f.toString().endsWith(".java") && !f.endsWith("R.java"));
          }
        }
      }
      Matcher c = Pattern.compile("class (\\w+) \\{(.*?)\\n    \\}", Pattern.DOTALL).matcher(src);
      while (c.find()) {
        Matcher f = Pattern.compile("int(\\[\\])? (\\w+)(?: = ([^;]+))?;").matcher(c.group(2));
        while (f.find()) {
          String v = f.group(3) == null ? "0" : f.group(3).trim();
          if (own && !used.contains(c.group(1) + "/" + f.group(2))) continue;
          if (c.group(1).equals("styleable")) {
            if (f.group(1) == null) continue; // index constant
            for (String e : v.replaceAll("[{}\\s]", "").split(",")) {
              int id = Integer.decode(e);
              checked++;
              if ((id >>> 24) == 0x7f && !String.valueOf(table.get(id)).startsWith("attr/")) bad.add(rFile + " styleable " + f.group(2) + " " + e + " -> " + table.get(id));
            }
          } else {
            int id = Integer.decode(v);
            checked++;
            String t = table.get(id);
            if (t == null || !t.replace('.', '_').equals(c.group(1) + "/" + f.group(2))) bad.add(rFile + " " + c.group(1) + "." + f.group(2) + String.format(" 0x%08x", id) + " -> " + t);
          }
        }
      }
    }
    bad.forEach(s -> System.out.println("AaptRetype: MISMATCH " + s));
    System.out.printf("AaptRetype: %d resources in table, %d public.xml entries, %d committed R ids checked, %d mismatches%n",
        table.size(), pub.size(), checked, bad.size());
    if (!bad.isEmpty()) System.exit(1);
  }

  static List<String[]> readPublic(Path p) throws IOException {
    List<String[]> r = new ArrayList<>();
    Matcher m = Pattern.compile("<public\\b([^>]*)>").matcher(Files.readString(p));
    while (m.find()) r.add(new String[] {attr(m.group(1), "type"), attr(m.group(1), "name"), attr(m.group(1), "id")});
    return r;
  }

  static String attr(String s, String n) {
    Matcher m = Pattern.compile("\\b" + n + "\\s*=\\s*\"([^\"]*)\"").matcher(s);
    return m.find() ? m.group(1) : null;
  }

  static ByteBuffer le(byte[] d) {
    return ByteBuffer.wrap(d).order(ByteOrder.LITTLE_ENDIAN);
  }

  static int u16(ByteBuffer b, int o) {
    return b.getShort(o) & 0xffff;
  }

  static void rewriteApk(Path apk) throws IOException {
    Path tmp = apk.resolveSibling(apk.getFileName() + ".tmp");
    try (ZipFile zf = new ZipFile(apk.toFile());
        ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(tmp))) {
      for (Enumeration<? extends ZipEntry> en = zf.entries(); en.hasMoreElements(); ) {
        ZipEntry e = en.nextElement();
        byte[] d = zf.getInputStream(e).readAllBytes();
        ByteBuffer b = le(d);
        if (e.getName().equals("resources.arsc")) fixArsc(b);
        else if (e.getName().endsWith(".xml") && d.length > 8 && u16(b, 0) == 0x0003 && u16(b, 2) == 8) fixXml(b);
        ZipEntry o = new ZipEntry(e.getName());
        o.setTime(e.getTime());
        if (e.getMethod() == ZipEntry.STORED) {
          CRC32 crc = new CRC32();
          crc.update(d);
          o.setMethod(ZipEntry.STORED);
          o.setSize(d.length);
          o.setCompressedSize(d.length);
          o.setCrc(crc.getValue());
        }
        out.putNextEntry(o);
        out.write(d);
        out.closeEntry();
      }
    }
    Files.move(tmp, apk, StandardCopyOption.REPLACE_EXISTING);
  }

  /** Res_value: size u16, res0 u8, dataType u8, data u32. */
  static void fixValue(ByteBuffer b, int v) {
    int type = b.get(v + 3) & 0xff; // REFERENCE, ATTRIBUTE, DYNAMIC_REFERENCE, DYNAMIC_ATTRIBUTE
    if (type == 1 || type == 2 || type == 7 || type == 8) b.putInt(v + 4, remap(b.getInt(v + 4)));
  }

  static void fixXml(ByteBuffer b) {
    for (int p = u16(b, 2), end = b.getInt(4); p < end; p += b.getInt(p + 4)) {
      int type = u16(b, p), hs = u16(b, p + 2), size = b.getInt(p + 4);
      if (type == 0x0180) { // resource map: attribute name ids
        for (int i = p + hs; i < p + size; i += 4) b.putInt(i, remap(b.getInt(i)));
      } else if (type == 0x0102) { // start element
        int ext = p + hs, start = u16(b, ext + 8), step = u16(b, ext + 10), count = u16(b, ext + 12);
        for (int i = 0; i < count; i++) fixValue(b, ext + start + i * step + 12);
      } else if (type == 0x0104) { // cdata
        fixValue(b, p + hs + 4);
      }
    }
  }

  /** Swaps the type ids in package 0x7f of a resources.arsc: type names, chunks, references. */
  static void fixArsc(ByteBuffer b) {
    for (int p = u16(b, 2), end = b.getInt(4); p < end; p += b.getInt(p + 4)) {
      if (u16(b, p) != 0x0200 || b.getInt(p + 8) != 0x7f) continue;
      int pool = p + b.getInt(p + 268), count = b.getInt(pool + 8), offs = pool + u16(b, pool + 2);
      if (count < attrType) throw new IllegalStateException("aapt wrote only " + count + " types");
      int t0 = b.getInt(offs), tn = b.getInt(offs + 4 * (attrType - 1)); // swap type names
      b.putInt(offs, tn);
      b.putInt(offs + 4 * (attrType - 1), t0);
      for (int q = p + u16(b, p + 2), pend = p + b.getInt(p + 4); q < pend; q += b.getInt(q + 4)) {
        int type = u16(b, q), hs = u16(b, q + 2);
        if (type == 0x0202) { // type spec
          b.put(q + 8, (byte) remapType(b.get(q + 8) & 0xff));
        } else if (type == 0x0201) { // type
          b.put(q + 8, (byte) remapType(b.get(q + 8) & 0xff));
          if ((b.get(q + 9) & 1) != 0) throw new IllegalStateException("sparse type not supported");
          int n = b.getInt(q + 12), entries = q + b.getInt(q + 16);
          for (int i = 0; i < n; i++) {
            int off = b.getInt(q + hs + 4 * i);
            if (off == -1) continue;
            int e = entries + off, esize = u16(b, e);
            if ((u16(b, e + 2) & 1) == 0) {
              fixValue(b, e + esize);
              continue;
            }
            b.putInt(e + 8, remap(b.getInt(e + 8))); // bag parent
            for (int j = 0, m = e + esize, c = b.getInt(e + 12); j < c; j++, m += 12) {
              b.putInt(m, remap(b.getInt(m))); // bag key (attr id)
              fixValue(b, m + 4);
            }
          }
        }
      }
    }
  }

  static String[] strings(ByteBuffer b, int sp) {
    int n = b.getInt(sp + 8), hs = u16(b, sp + 2), start = sp + b.getInt(sp + 20);
    boolean utf8 = (b.getInt(sp + 16) & 0x100) != 0;
    String[] r = new String[n];
    for (int i = 0; i < n; i++) {
      int o = start + b.getInt(sp + hs + 4 * i), len;
      if (utf8) {
        o += (b.get(o) & 0x80) != 0 ? 2 : 1;
        len = b.get(o) & 0xff;
        if ((len & 0x80) != 0) len = ((len & 0x7f) << 8) | (b.get(++o) & 0xff);
        o++;
        r[i] = new String(b.array(), o, len, StandardCharsets.UTF_8);
      } else {
        len = u16(b, o);
        o += 2;
        if ((len & 0x8000) != 0) {
          len = ((len & 0x7fff) << 16) | u16(b, o);
          o += 2;
        }
        r[i] = new String(b.array(), o, len * 2, StandardCharsets.UTF_16LE);
      }
    }
    return r;
  }

  /** id -> "type/name" for every entry of package 0x7f. */
  static Map<Integer, String> names(ByteBuffer b) {
    Map<Integer, String> r = new HashMap<>();
    for (int p = u16(b, 2), end = b.getInt(4); p < end; p += b.getInt(p + 4)) {
      if (u16(b, p) != 0x0200 || b.getInt(p + 8) != 0x7f) continue;
      String[] types = strings(b, p + b.getInt(p + 268)), keys = strings(b, p + b.getInt(p + 276));
      for (int q = p + u16(b, p + 2), pend = p + b.getInt(p + 4); q < pend; q += b.getInt(q + 4)) {
        if (u16(b, q) != 0x0201) continue;
        int t = b.get(q + 8) & 0xff, n = b.getInt(q + 12), entries = q + b.getInt(q + 16);
        for (int i = 0; i < n; i++) {
          int off = b.getInt(q + u16(b, q + 2) + 4 * i);
          if (off != -1) r.put(0x7f000000 | t << 16 | i, types[t - 1] + "/" + keys[b.getInt(entries + off + 4)]);
        }
      }
    }
    return r;
  }
}
