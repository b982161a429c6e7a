// Resolves the transitive closure of Android (AAR) dependencies the way Gradle would
// (highest version wins, [x] ranges = x, KMP root artifacts redirect to their -android variant),
// and writes the flattened result into pom.xml between the ANDROID-DEPS markers.
// Every AAR is emitted with <type>aar</type> and a *:* exclusion, so Maven never has to walk
// androidx POMs itself (they mix typed/untyped references and conflicting [x] ranges).
// Plain jar nodes are emitted as ordinary dependencies and Maven resolves *their* closure.
//
// Usage: java tools/AndroidDeps.java            (reads android-deps.txt, rewrites pom.xml)
// POMs are fetched with Maven itself (one mvn call per BFS level).
import java.io.*;
import java.nio.file.*;
import java.util.*;
import javax.xml.parsers.*;
import org.w3c.dom.*;

public class AndroidDeps {
  static final Path REPO = Paths.get(System.getProperty("user.home"), ".m2", "repository");

  record Dep(String g, String a, String v, String type, String scope, Set<String> excl) {}

  static final class Pom {
    String packaging = "jar";
    List<Dep> deps = new ArrayList<>();
  }

  static Path pomPath(String g, String a, String v) {
    return REPO.resolve(g.replace('.', '/')).resolve(a).resolve(v).resolve(a + "-" + v + ".pom");
  }

  static String text(Element e, String tag) {
    NodeList nl = e.getElementsByTagName(tag);
    for (int i = 0; i < nl.getLength(); i++)
      if (nl.item(i).getParentNode() == e) return nl.item(i).getTextContent().trim();
    return null;
  }

  static String normVersion(String v) {
    v = v.trim();
    if (v.startsWith("[") || v.startsWith("(")) {
      String inner = v.substring(1, v.length() - 1);
      String lo = inner.split(",")[0].trim();
      return lo;
    }
    return v;
  }

  static Pom parse(Path p) throws Exception {
    DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
    Element root = f.newDocumentBuilder().parse(p.toFile()).getDocumentElement();
    Pom pom = new Pom();
    String pk = text(root, "packaging");
    if (pk != null) pom.packaging = pk;
    NodeList depsNodes = root.getElementsByTagName("dependencies");
    for (int i = 0; i < depsNodes.getLength(); i++) {
      Element deps = (Element) depsNodes.item(i);
      if (deps.getParentNode() != root) continue; // skip dependencyManagement
      NodeList dl = deps.getElementsByTagName("dependency");
      for (int j = 0; j < dl.getLength(); j++) {
        Element d = (Element) dl.item(j);
        if (d.getParentNode() != deps) continue;
        String scope = Optional.ofNullable(text(d, "scope")).orElse("compile");
        if (!scope.equals("compile") && !scope.equals("runtime")) continue;
        if ("true".equals(text(d, "optional"))) continue;
        Set<String> ex = new HashSet<>();
        NodeList exl = d.getElementsByTagName("exclusion");
        for (int k = 0; k < exl.getLength(); k++) {
          Element x = (Element) exl.item(k);
          ex.add(text(x, "groupId") + ":" + text(x, "artifactId"));
        }
        String v = text(d, "version");
        if (v == null || v.contains("${")) {
          // a version left to a BOM (lottie-compose names Compose so): the direct list pins those
          continue; // jar POMs are resolved by Maven, not by this tool
        }
        pom.deps.add(new Dep(text(d, "groupId"), text(d, "artifactId"), normVersion(v),
            Optional.ofNullable(text(d, "type")).orElse("jar"), scope, ex));
      }
    }
    return pom;
  }

  /** Fetch the POMs of all given coordinates with one Maven invocation. */
  static void fetch(Collection<String> gavs, Path work) throws Exception {
    List<String> missing = new ArrayList<>();
    for (String gav : gavs) {
      String[] c = gav.split(":");
      if (!Files.exists(pomPath(c[0], c[1], c[2]))) missing.add(gav);
    }
    if (missing.isEmpty()) return;
    StringBuilder sb = new StringBuilder();
    sb.append("<project xmlns=\"http://maven.apache.org/POM/4.0.0\"><modelVersion>4.0.0</modelVersion>")
      .append("<groupId>tmp</groupId><artifactId>fetch</artifactId><version>1</version><packaging>pom</packaging><dependencies>");
    for (String gav : missing) {
      String[] c = gav.split(":");
      sb.append("<dependency><groupId>").append(c[0]).append("</groupId><artifactId>").append(c[1])
        .append("</artifactId><version>").append(c[2]).append("</version><type>pom</type>")
        .append("<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>");
    }
    sb.append("</dependencies></project>");
    Files.createDirectories(work);
    Path tmp = work.resolve("fetch-pom.xml");
    Files.writeString(tmp, sb);
    Process pr = new ProcessBuilder("mvn", "-q", "-B", "-f", tmp.toString(), "dependency:resolve")
        .inheritIO().start();
    if (pr.waitFor() != 0 && missing.size() > 1) {
      // one POM the registry does not serve (an old KMP root such as foundation:1.6.8) fails the
      // whole batch: fetch one by one, and let the higher version of that node stand in for it
      for (String gav : missing) fetch(List.of(gav), work);
    }
  }

  static int cmp(String x, String y) {
    String[] a = x.split("[.-]"), b = y.split("[.-]");
    for (int i = 0; i < Math.max(a.length, b.length); i++) {
      String p = i < a.length ? a[i] : "", q = i < b.length ? b[i] : "";
      boolean pn = p.matches("\\d+"), qn = q.matches("\\d+");
      int c;
      if (pn && qn) c = Long.compare(Long.parseLong(p), Long.parseLong(q));
      else if (p.isEmpty()) c = qn ? -1 : 1;      // 1.0 > 1.0-rc01
      else if (q.isEmpty()) c = pn ? 1 : -1;
      else if (pn) c = 1; else if (qn) c = -1; else c = p.compareTo(q);
      if (c != 0) return c;
    }
    return 0;
  }

  public static void main(String[] args) throws Exception {
    Path base = Paths.get(".").toAbsolutePath().normalize();
    Path work = base.resolve("target/android-deps");
    // roots: "<scope> g:a:v"
    Map<String, String> rootScope = new LinkedHashMap<>();
    List<String[]> roots = new ArrayList<>();
    Set<String> globalExcl = new HashSet<>();
    for (String line : Files.readAllLines(base.resolve("android-deps.txt"))) {
      line = line.replaceAll("#.*", "").trim();
      if (line.isEmpty()) continue;
      String[] p = line.split("\\s+");
      if (p[0].equals("exclude")) globalExcl.add(p[1]); else roots.add(p);
    }
    // Resolve compile closure first, then test closure; anything already in compile stays compile.
    Map<String, String> version = new TreeMap<>();   // g:a -> highest version
    Map<String, String> scopeOf = new TreeMap<>();
    Map<String, Set<String>> exclOf = new HashMap<>();
    for (String scope : List.of("compile", "test")) {
      Deque<Dep> queue = new ArrayDeque<>();
      for (String[] r : roots) if (r[0].equals(scope)) {
        String[] c = r[1].split(":");
        queue.add(new Dep(c[0], c[1], c[2], "aar", scope, Set.of()));
      }
      // iterate to a fixpoint: re-walk when a higher version of a node is found
      while (!queue.isEmpty()) {
        List<Dep> level = new ArrayList<>(queue);
        queue.clear();
        Set<String> gavs = new LinkedHashSet<>();
        for (Dep d : level) gavs.add(d.g() + ":" + d.a() + ":" + d.v());
        fetch(gavs, work);
        for (Dep d : level) {
          String ga = d.g() + ":" + d.a();
          String have = version.get(ga);
          boolean newer = have == null || cmp(d.v(), have) > 0;
          Set<String> pathEx = new HashSet<>(d.excl());
          if (!newer && exclOf.containsKey(ga)) pathEx.retainAll(exclOf.get(ga));
          boolean wider = !newer && exclOf.containsKey(ga) && !d.excl().containsAll(exclOf.get(ga));
          if (!newer && !wider && !(scope.equals("compile") && "test".equals(scopeOf.get(ga)))) continue;
          if (newer) version.put(ga, d.v());
          if (!"compile".equals(scopeOf.get(ga))) scopeOf.put(ga, scope);
          exclOf.put(ga, pathEx);
          if (!Files.exists(pomPath(d.g(), d.a(), version.get(ga)))) continue;
          Pom pom = parse(pomPath(d.g(), d.a(), version.get(ga)));
          if (!pom.packaging.equals("aar")) continue; // plain jar: Maven resolves its closure
          for (Dep c : pom.deps) {
            if (pathEx.contains(c.g() + ":" + c.a()) || pathEx.contains("*:*")) continue;
            if (globalExcl.contains(c.g() + ":" + c.a())) continue;
            Set<String> ex = new HashSet<>(pathEx);
            ex.addAll(c.excl());
            queue.add(new Dep(c.g(), c.a(), c.v(), c.type(), scope, ex));
          }
        }
      }
    }
    // Emit. Skip anything the hand-written part of pom.xml declares itself (e.g. kotlin-stdlib).
    Path pomFile = base.resolve("pom.xml");
    String pomText = Files.readString(pomFile);
    int s = pomText.indexOf("    <!-- BEGIN ANDROID-DEPS");
    int t = pomText.indexOf("<!-- END ANDROID-DEPS -->");
    if (s < 0 || t < 0) throw new IllegalStateException("markers not found in pom.xml");
    t = pomText.indexOf('\n', t) + 1;
    Set<String> handWritten = new HashSet<>();
    java.util.regex.Matcher m = java.util.regex.Pattern
        .compile("<dependency>\\s*<groupId>([^<]+)</groupId>\\s*<artifactId>([^<]+)</artifactId>")
        .matcher(pomText.substring(0, s) + pomText.substring(t));
    while (m.find()) handWritten.add(m.group(1) + ":" + m.group(2));
    StringBuilder out = new StringBuilder();
    out.append("    <!-- BEGIN ANDROID-DEPS: generated by `java tools/AndroidDeps.java` from android-deps.txt; do not edit -->\n");
    int aars = 0, jars = 0, roots2 = 0;
    for (Map.Entry<String, String> e : version.entrySet()) {
      String[] ga = e.getKey().split(":");
      if (!Files.exists(pomPath(ga[0], ga[1], e.getValue()))) continue; // not served: see fetch
      Pom pom = parse(pomPath(ga[0], ga[1], e.getValue()));
      String scope = scopeOf.get(e.getKey());
      boolean aar = pom.packaging.equals("aar");
      // KMP root publication (packaging aar, but the code lives in <a>-android): nothing to put on a class path.
      boolean kmpRoot = aar && pom.deps.stream().anyMatch(d -> d.g().equals(ga[0]) && d.a().equals(ga[1] + "-android"));
      if (kmpRoot) { roots2++; continue; }
      if (handWritten.contains(e.getKey())) continue;
      out.append("    <dependency><groupId>").append(ga[0]).append("</groupId><artifactId>").append(ga[1])
         .append("</artifactId><version>").append(e.getValue()).append("</version>");
      if (aar) out.append("<type>aar</type>");
      if (!scope.equals("compile")) out.append("<scope>").append(scope).append("</scope>");
      if (aar) out.append("<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>");
      out.append("</dependency>\n");
      if (aar) aars++; else jars++;
    }
    out.append("    <!-- END ANDROID-DEPS -->\n");
    Files.writeString(pomFile, pomText.substring(0, s) + out + pomText.substring(t));
    System.out.printf("AndroidDeps: %d aar, %d jar entries written (%d KMP root POMs skipped)%n", aars, jars, roots2);
  }
}
