#!/usr/bin/env python3
"""Build step run by Maven in generate-sources (see pom.xml).

1. Unzips the classes.jar of every AAR that Maven resolved (target/aars.txt, target/aars-test.txt)
   into target/classes, or target/test-classes for test-only AARs: Maven puts no AAR on a class path.
2. Links src/main/res with the AARs' res/ through Debian's aapt against framework-res.apk: the app's
   R with final ids, one R per library package (--extra-packages), and target/app.ap_, the resource
   apk that Robolectric loads (named in com/android/tools/test_config.properties).
3. Copies src/main/java and stubs/, less the paths that pom.xml's build.excludes lists, and the R
   classes into target/build-src, the one source root that kotlinc and javac both compile; and the
   tests of what is in the build into target/build-test-src.
Arguments: the excludes (one path or glob a line; a trailing / for a folder; the last line that
matches decides, and a line starting with ! takes a path back in) and the build directory.
"""
import fnmatch
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.abspath(sys.argv[2]) if len(sys.argv) > 2 else os.path.join(ROOT, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
SOURCE_ROOTS = [os.path.join(ROOT, "src/main/java"), os.path.join(ROOT, "stubs")]


def read_paths(name):
    path = os.path.join(TARGET, name)
    if not os.path.exists(path):
        return []
    text = open(path).read().strip()
    return [p for p in text.split(os.pathsep) if p]


def unpack_aar(aar, classes_dir):
    """Unpacks one AAR under target/aars; returns (its folder, its package)."""
    name = os.path.basename(aar)[:-4]
    out = os.path.join(TARGET, "aars", name)
    stamp = os.path.join(out, ".done")
    if not os.path.exists(stamp):
        shutil.rmtree(out, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        # aapt reads ids only in the <item type="id"> form, not as the newer <id> tag, and
        # takes an @id/ in a layout only after its @+id/.
        for folder, _, names in os.walk(os.path.join(out, "res")):
            kind = folder.rsplit(os.sep, 1)[-1]
            for name in names:
                if not name.endswith(".xml") or not kind.startswith(("values", "layout")):
                    continue
                path = os.path.join(folder, name)
                text = open(path, encoding="utf-8").read()
                if kind.startswith("values"):
                    fixed = re.sub(r"<id name=", '<item type="id" name=', text)
                else:
                    fixed = re.sub(r'="@id/', '="@+id/', text)
                if fixed != text:
                    open(path, "w", encoding="utf-8").write(fixed)
        open(stamp, "w").close()
    jar = os.path.join(out, "classes.jar")
    if os.path.exists(jar):
        with zipfile.ZipFile(jar) as z:
            for entry in z.namelist():
                # Kotlin finds a library's top-level functions through its .kotlin_module file.
                if entry.endswith(".class") and not entry.startswith("META-INF/") or entry.endswith(".kotlin_module"):
                    dest = os.path.join(classes_dir, entry)
                    if not os.path.exists(dest):
                        os.makedirs(os.path.dirname(dest), exist_ok=True)
                        with open(dest, "wb") as f:
                            f.write(z.read(entry))
    manifest = open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8").read()
    package = re.search(r'package="([^"]+)"', manifest).group(1)
    return out, package


def link_resources(library_dirs, packages):
    gen = os.path.join(TARGET, "generated-sources/r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    args = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
            "-M", os.path.join(ROOT, "src/main/AndroidManifest.xml"),
            "-I", FRAMEWORK, "-J", gen, "-F", os.path.join(TARGET, "app.ap_"),
            "-S", os.path.join(ROOT, "src/main/res")]
    for d in library_dirs:
        res = os.path.join(d, "res")
        if os.path.isdir(res) and os.listdir(res):
            args += ["-S", res]
    assets = os.path.join(ROOT, "src/main/assets")
    if os.path.isdir(assets):
        args += ["-A", assets]
    if packages:
        args += ["--extra-packages", ":".join(sorted(set(packages)))]
    subprocess.run(args, check=True)
    config = os.path.join(TARGET, "test-classes/com/android/tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=" + os.path.join(TARGET, "app.ap_") + "\n")


def excluded(rel, patterns):
    """The last pattern that matches decides; a pattern that starts with ! takes a path back in."""
    out = False
    for p in patterns:
        back = p.startswith("!")
        p = p.lstrip("!")
        if (p.endswith("/") and rel.startswith(p)) or rel == p or fnmatch.fnmatch(rel, p):
            out = not back
    return out


def copy_sources(out, roots, keep):
    wanted = set()
    for root in roots:
        if not os.path.isdir(root):
            continue
        for folder, _, names in os.walk(root):
            for name in names:
                if not name.endswith((".java", ".kt")):
                    continue
                src = os.path.join(folder, name)
                rel = os.path.relpath(src, root)
                if not keep(root, rel):
                    continue
                wanted.add(rel)
                dest = os.path.join(out, rel)
                data = open(src, "rb").read()
                if os.path.exists(dest) and open(dest, "rb").read() == data:
                    continue
                os.makedirs(os.path.dirname(dest), exist_ok=True)
                with open(dest, "wb") as f:
                    f.write(data)
    for folder, _, names in os.walk(out):
        for name in names:
            path = os.path.join(folder, name)
            if os.path.relpath(path, out) not in wanted:
                os.remove(path)


def main():
    patterns = [l.strip() for l in (sys.argv[1] if len(sys.argv) > 1 else "").splitlines() if l.strip()]
    main_aars = read_paths("aars.txt")
    test_aars = [a for a in read_paths("aars-test.txt") if a not in main_aars]
    dirs, packages = [], []
    for aar, classes in [(a, "classes") for a in main_aars] + [(a, "test-classes") for a in test_aars]:
        d, package = unpack_aar(aar, os.path.join(TARGET, classes))
        if classes == "classes":
            dirs.append(d)
            packages.append(package)
    link_resources(dirs, packages)
    main_roots = SOURCE_ROOTS + [os.path.join(TARGET, "generated-sources/r")]
    copy_sources(os.path.join(TARGET, "build-src"), main_roots,
                 lambda root, rel: root not in SOURCE_ROOTS or not excluded(rel, patterns))
    # A test FooTest runs only while the Foo it tests is in the build.
    def subject_in_build(root, rel):
        base = re.sub(r"Test\.(java|kt)$", "", rel)
        return base == rel or not any(os.path.exists(os.path.join(r, base + ext)) and excluded(base + ext, patterns)
                                      for r in SOURCE_ROOTS for ext in (".java", ".kt"))
    copy_sources(os.path.join(TARGET, "build-test-src"), [os.path.join(ROOT, "src/test/java")],
                 subject_in_build)


if __name__ == "__main__":
    main()
