#!/usr/bin/env python3
"""Build step run by Maven (generate-sources), from the project root.

1. Unpacks the AARs (copied to target/aar by Maven) and puts each one's classes.jar (and libs/*.jar) into target/classes, so that it is on the
   compile and test class path (Maven puts no AAR on a class path).
2. Copies the AARs' res folders (less those for API levels above 29) with three rewrites that Debian's aapt (v1) needs, then runs aapt:
   R for the app and for every library with resources, compiled to target/classes, and
   target/resources.ap_ for Robolectric.
3. Copies src/main/java and stubs/ to target/src, the folder that compiles.
4. Builds the native library kidsmap-lib (src/main/cpp) into target/native.
"""
import glob
import os
import re
import shutil
import subprocess
import zipfile

TARGET = "target"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
SRC = os.path.join(TARGET, "src")
R_SRC = os.path.join(TARGET, "r")


def aar_classes():
    for aar in glob.glob(os.path.join(TARGET, "aar", "*.aar")):
        folder = aar[:-len(".aar")]
        if not os.path.isdir(folder):
            with zipfile.ZipFile(aar) as z:
                z.extractall(folder)
    out = os.path.join(TARGET, "classes")
    os.makedirs(out, exist_ok=True)
    # A class a stand-in under stubs/ defines is not taken from an AAR (play-services-base ships
    # Google Sign-In's classes): otherwise a build whose javac has nothing to recompile would keep
    # the AAR's copy over the stand-in's.
    stubbed = {os.path.splitext(os.path.relpath(f, "stubs"))[0]
               for f in glob.glob(os.path.join("stubs", "**", "*.*"), recursive=True)}
    for aar in sorted(glob.glob(os.path.join(TARGET, "aar", "*", ""))):
        for jar in [os.path.join(aar, "classes.jar")] + glob.glob(os.path.join(aar, "libs", "*.jar")):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for name in z.namelist():
                        # .kotlin_module files let kotlinc find a library's top-level functions
                        if name.endswith((".class", ".kotlin_module")) and name[:-len(".class")].split("$")[0] not in stubbed:
                            z.extract(name, out)


def rewrite(text, layout):
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    if layout:
        text = text.replace('="@id/', '="@+id/')
    def attr(m):
        tag = m.group(0)
        return re.sub(r'\s+format="[^"]*"', "", tag) if 'name="android:' in tag else tag
    def styleable(m):
        return re.sub(r"<attr\b[^>]*>", attr, m.group(0))
    return re.sub(r"<declare-styleable.*?</declare-styleable>", styleable, text, flags=re.S)


def library_resources():
    dirs, packages = [], []
    for aar in sorted(glob.glob(os.path.join(TARGET, "aar", "*", ""))):
        aar = aar.rstrip("/")
        res = os.path.join(aar, "res")
        manifest = open(os.path.join(aar, "AndroidManifest.xml"), encoding="utf-8").read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        if not os.path.isdir(res) or not os.listdir(res):
            continue
        out = os.path.join(TARGET, "aar-res", os.path.basename(aar))
        shutil.rmtree(out, ignore_errors=True)
        for folder in os.listdir(res):
            version = re.search(r"-v(\d+)", folder)
            if version and int(version.group(1)) > 29:  # newer than the framework aapt builds against
                continue
            for name in os.listdir(os.path.join(res, folder)):
                src = os.path.join(res, folder, name)
                dst = os.path.join(out, folder, name)
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                if name.endswith(".xml"):
                    text = open(src, encoding="utf-8").read()
                    open(dst, "w", encoding="utf-8").write(rewrite(text, folder.startswith("layout")))
                else:
                    shutil.copy(src, dst)
        dirs.append(out)
        packages.append(package)
    return dirs, packages


def sources():
    shutil.rmtree(SRC, ignore_errors=True)
    shutil.copytree("src/main/java", SRC)
    if os.path.isdir("stubs"):  # stand-ins for outside code and services, a source root of their own
        shutil.copytree("stubs", SRC, dirs_exist_ok=True, ignore=lambda d, names: [
            n for n in names if os.path.isfile(os.path.join(d, n)) and not n.endswith((".java", ".kt"))])


def resources():
    dirs, packages = library_resources()
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", "src/main/AndroidManifest.xml",
               "-I", FRAMEWORK, "-J", R_SRC, "-F", os.path.join(TARGET, "resources.ap_"),
               "--extra-packages", ":".join(sorted(set(packages)))]
    for folder in ["src/main/res"] + dirs:
        command += ["-S", folder]
    shutil.rmtree(R_SRC, ignore_errors=True)
    os.makedirs(R_SRC)
    subprocess.run(command, check=True)
    # R is compiled here, not beside the sources: kotlinc cannot find a library's nested classes
    # (RecyclerView.LayoutManager) once the library's package prefix also holds a source file.
    subprocess.run(["javac", "-nowarn", "-d", os.path.join(TARGET, "classes")]
                   + glob.glob(os.path.join(R_SRC, "**", "R.java"), recursive=True), check=True)


def native():
    cpp = "src/main/cpp"
    if not os.path.isdir(cpp):
        return
    java_home = os.environ.get("JAVA_HOME") or os.path.dirname(os.path.dirname(os.path.realpath(shutil.which("javac"))))
    os.makedirs(os.path.join(TARGET, "native"), exist_ok=True)
    subprocess.run(["gcc", "-shared", "-fPIC", "-O2", "-I", os.path.join(java_home, "include"),
                    "-I", os.path.join(java_home, "include", "linux"), "-o",
                    os.path.join(TARGET, "native", "libkidsmap-lib.so")] + glob.glob(os.path.join(cpp, "*.c")),
                   check=True)


if __name__ == "__main__":
    aar_classes()
    sources()
    resources()
    native()
